/*
 * Callback through which profile data reaches the profile drawer: the member profile with its
 * verification flags, the per-currency balances with the selected currency, the level status, an
 * avatar upload result, and a trigger to refresh gifts.
 */
package com.melsaro.mobilepoker.ui.lobby;

import com.melsaro.mobilepoker.communication.server.messages.data.AvatarUploadData;
import com.melsaro.mobilepoker.communication.server.messages.data.CurrencyData;
import com.melsaro.mobilepoker.communication.server.messages.data.MemberProfileMessageData;
import com.melsaro.mobilepoker.communication.server.messages.data.PlayerLevelStatusData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.CurrencyBalanceData;
import com.melsaro.mobilepoker.ui.service.controlers.Callback;

import java.util.List;

public interface ProfileDrawerCallback extends Callback {

    void updateMemberProfile(
            final MemberProfileMessageData memberProfile,
            final boolean isVerificationProcess,
            final boolean isAgeVerified);

    void updatePlayerBalance(
            final List<CurrencyBalanceData> currencyBalanceList,
            final CurrencyData selectedCurrency);

    void updatePlayerLevelStatus(
            final PlayerLevelStatusData playerLevelStatus);

    void updateAvatarImage(
            final AvatarUploadData avatarUploadData);

    /**
     * Takes no arguments, unlike the other updates, so it carries no gift data.
     */
    void updatePlayerGifts();
}
