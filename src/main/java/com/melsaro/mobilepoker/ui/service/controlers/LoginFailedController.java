/*
 * Filters incoming error messages and passes only the listed login-related failures to each
 * registered LoginFailedCallback, with the raw error code and text.
 */
package com.melsaro.mobilepoker.ui.service.controlers;

import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.ErrorData;
import com.melsaro.mobilepoker.communication.server.websocket.ErrorType;

public class LoginFailedController extends DefaultController<LoginFailedCallback> {

    @Override
    protected void handleError(ErrorData errorData) {
        // Any error type not in this case list matches no branch and reaches no listener. To
        // report a new login error, add its type to this list.
        switch (ErrorType.getByValue(errorData.getErrorCode())) {
            case ACCOUNT_NOT_VERIFIED:
            case LOGIN_CONNECTION_DETECTED_IN_ANOTHER_DEVICE:
            case LOGIN_BLACK_LIST:
            case LOGIN_USER_NOT_FOUND:
            case LOGIN_WRONG_PASSWORD:
            case LOGIN_EMAIL_NOT_CONFIRMED:
            case LOGIN_ACCOUNT_LOCKED:
            case LOGIN_RESTRICTED_ACCOUNT:
            case LOGIN_SELF_EXCLUSION:
            case CONNECTION_FROM_ANOTHER_DEVICE:
            case DEVICE_USED_WITH_ANOTHER_ACCOUNT:
                LoginFailedCallback callback;
                while ((callback = super.iterate()) != null)
                    callback.onLoginFailed(errorData.getErrorCode(), errorData.getErrorText());
                break;
        }
    }
}
