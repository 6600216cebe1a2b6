/*
 * Converts the status number in a member profile message into a MemberStatus and hands it to each
 * registered VerifyCallback; the rest of the profile is not passed on.
 */
package com.melsaro.mobilepoker.ui.service.controlers;

import com.melsaro.mobilepoker.communication.server.messages.data.MemberProfileMessageData;
import com.melsaro.mobilepoker.communication.server.messages.enums.MemberStatus;
import com.melsaro.mobilepoker.ui.lobby.cashier.VerifyCallback;

public class VerifyController extends DefaultController<VerifyCallback> {

    /**
     * Handle member profile.
     *
     * @param memberProfileMessageData the member profile message data
     */
    @Override
    protected void handleMemberProfile(MemberProfileMessageData memberProfileMessageData) {
        VerifyCallback verifyCallback;
        while ((verifyCallback = super.iterate()) != null) {
            // The conversion runs once per callback; what getByValue returns for an unmatched
            // number is decided in MemberStatus.
            verifyCallback.updateMemberStatus(MemberStatus.getByValue(memberProfileMessageData.getStatus()));
        }
    }
}
