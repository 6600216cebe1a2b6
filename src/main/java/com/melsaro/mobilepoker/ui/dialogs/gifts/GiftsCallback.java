/*
 * Callback for gift updates: a new gift list with its currency and points balance, a confirmed
 * unlock, and a change to the points balance.
 */
package com.melsaro.mobilepoker.ui.dialogs.gifts;

import androidx.annotation.NonNull;

import com.melsaro.mobilepoker.communication.server.messages.data.CurrencyData;
import com.melsaro.mobilepoker.communication.server.messages.data.GiftData;
import com.melsaro.mobilepoker.communication.server.messages.data.GiftUnlockedData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.CurrencyBalanceData;
import com.melsaro.mobilepoker.ui.service.controlers.Callback;

import java.util.List;

public interface GiftsCallback extends Callback {

    /**
     * `pointBalanceData` may be null. `GiftsFragment` treats a null balance as zero points.
     */
    void updateGifts(@NonNull List<GiftData> gifts, @NonNull CurrencyData defaultCurrency, CurrencyBalanceData pointBalanceData);

    void giftUnlocked(GiftUnlockedData giftUnlockedData);

    void playerBalanceChanged(CurrencyBalanceData pointsBalanceData);
}
