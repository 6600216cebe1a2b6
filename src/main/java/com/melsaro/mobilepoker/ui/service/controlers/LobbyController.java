/*
 * Forwards profile-related updates to each registered ProfileDrawerCallback, drawing settings,
 * balances and level status from the shared PokerData. Each handler pulls listeners one at a time
 * from the inherited iterate() until it returns null. It then calls the matching update method on
 * each one.
 */
package com.melsaro.mobilepoker.ui.service.controlers;

import com.melsaro.mobilepoker.communication.server.messages.data.AvatarUploadData;
import com.melsaro.mobilepoker.communication.server.messages.data.MemberProfileMessageData;
import com.melsaro.mobilepoker.communication.server.messages.data.PlayerLevelStatusData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerBalanceData;
import com.melsaro.mobilepoker.ui.lobby.ProfileDrawerCallback;
import com.melsaro.mobilepoker.ui.service.data.PokerData;

public class LobbyController extends DefaultController<ProfileDrawerCallback> {

    private final PokerData pokerData;

    public LobbyController(PokerData pokerData) {
        this.pokerData = pokerData;
    }

    /**
     * Besides the profile message itself, each listener gets two verification flags, read fresh
     * from the current settings on every call.
     */
    @Override
    protected void handleMemberProfile(MemberProfileMessageData messageData) {
        ProfileDrawerCallback callback;
        while ((callback = super.iterate()) != null)
            callback.updateMemberProfile(messageData, pokerData.getSettings().isWithdrawalRequireVerification(), pokerData.getSettings().shouldShowVerifiedStatus());
    }

    @Override
    protected void handleAvatarUpload(AvatarUploadData avatarUploadData) {
        ProfileDrawerCallback callback;
        while ((callback = super.iterate()) != null)
            callback.updateAvatarImage(avatarUploadData);
    }

    /**
     * The incoming balance message is not read. Listeners receive the full currency balance list
     * and default currency as PokerData holds them at call time.
     */
    @Override
    protected void handlePlayerBalance(PlayerBalanceData playerBalanceData) {
        ProfileDrawerCallback callback;
        while ((callback = super.iterate()) != null)
            callback.updatePlayerBalance(pokerData.getCurrencyBalanceList(), pokerData.getDefaultCurrency());
    }

    /**
     * This handler also ignores its argument. It looks up the level status by the default
     * currency's id in PokerData and passes that on.
     */
    @Override
    protected void handlePlayerLevelStatus(PlayerLevelStatusData playerLevelStatusData) {
        ProfileDrawerCallback callback;
        while ((callback = super.iterate()) != null)
            callback.updatePlayerLevelStatus(pokerData.getPlayerLevelStatusForCurrency(pokerData.getDefaultCurrency().getId()));
    }
}
