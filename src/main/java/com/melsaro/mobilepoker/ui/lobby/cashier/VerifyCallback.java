/*
 * Callback that passes a listener the member's new status.
 */
package com.melsaro.mobilepoker.ui.lobby.cashier;

import com.melsaro.mobilepoker.communication.server.messages.enums.MemberStatus;
import com.melsaro.mobilepoker.ui.service.controlers.Callback;

public interface VerifyCallback extends Callback {
    void updateMemberStatus(MemberStatus status);
}
