/*
 * Reports security code login results to callbacks: a member profile message counts as success,
 * and any of nine login rejection errors counts as failure.
 */
package com.melsaro.mobilepoker.ui.service.controlers;

import com.melsaro.mobilepoker.communication.server.messages.data.MemberProfileMessageData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.ErrorData;
import com.melsaro.mobilepoker.communication.server.websocket.ErrorType;

public class SecurityCodeLoginController extends DefaultController<SecurityCodeLoginCallback> {

    @Override
    protected void handleError(ErrorData data) {
        final ErrorType errorType = ErrorType.getByValue(data.getErrorCode());
        // Any other error type, LOGIN_SELF_EXCLUSION among them, matches no case and notifies
        // nobody.
        switch (errorType) {
            case ACCOUNT_NOT_VERIFIED:
            case LOGIN_CONNECTION_DETECTED_IN_ANOTHER_DEVICE:
            case LOGIN_BLACK_LIST:
            case LOGIN_USER_NOT_FOUND:
            case LOGIN_WRONG_PASSWORD:
            case LOGIN_EMAIL_NOT_CONFIRMED:
            case LOGIN_ACCOUNT_LOCKED:
            case LOGIN_RESTRICTED_ACCOUNT:
            case CONNECTION_FROM_ANOTHER_DEVICE:
                SecurityCodeLoginCallback callback;
                while ((callback = iterate()) != null) {
                    callback.securityCodeLoginFailed();
                }
                break;
        }
    }

    @Override
    protected void handleMemberProfile(MemberProfileMessageData memberData) {
        SecurityCodeLoginCallback callback;
        while ((callback = iterate()) != null) {
            callback.securityCodeLoginSuccess();
        }
    }
}
