/*
 * Keeps gift views up to date from PokerData. All three handlers work in terms of the default
 * currency. Gift list arrivals push that currency's gifts and its points balance. Unlock events
 * are passed through unchanged. Balance changes push only the recomputed points balance.
 */
package com.melsaro.mobilepoker.ui.service.controlers;

import com.melsaro.mobilepoker.communication.server.messages.data.GiftData;
import com.melsaro.mobilepoker.communication.server.messages.data.GiftUnlockedData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerBalanceData;
import com.melsaro.mobilepoker.ui.dialogs.gifts.GiftsCallback;
import com.melsaro.mobilepoker.ui.service.data.PokerData;

import java.util.ArrayList;

public class GiftsController extends DefaultController<GiftsCallback> {

    private final PokerData pokerData;

    public GiftsController(PokerData pokerData) {
        this.pokerData = pokerData;
    }

    /**
     * The gift list is read from PokerData by the default currency's id rather than taken from the
     * argument. The default currency is fetched several times per callback, and each call reads it
     * again.
     */
    @Override
    protected void handleGiftsData(ArrayList<GiftData> giftList) {
        GiftsCallback callback;
        while ((callback = super.iterate()) != null) {
            callback.updateGifts(pokerData.getGiftsForCurrency(pokerData.getDefaultCurrency().getId()), pokerData.getDefaultCurrency(), pokerData.getPointsCurrencyBalance(pokerData.getDefaultCurrency()));
        }
    }

    /**
     * The unlock data goes to callbacks as received, with no lookup in PokerData.
     */
    @Override
    protected void handleGiftUnlocked(GiftUnlockedData giftUnlocked) {
        GiftsCallback callback;
        while ((callback = super.iterate()) != null) {
            callback.giftUnlocked(giftUnlocked);
        }
    }

    /**
     * Whatever the balance event contains, callbacks get the points balance for the default
     * currency as PokerData reports it.
     */
    @Override
    protected void handlePlayerBalance(PlayerBalanceData playerBalance) {
        GiftsCallback callback;
        while ((callback = super.iterate()) != null) {
            callback.playerBalanceChanged(pokerData.getPointsCurrencyBalance(pokerData.getDefaultCurrency()));
        }
    }
}
