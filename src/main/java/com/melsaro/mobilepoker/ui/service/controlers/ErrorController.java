/*
 * Turns server error data into an ErrorType and reports it to callbacks, quietly dropping
 * connection-state codes.
 */
package com.melsaro.mobilepoker.ui.service.controlers;

import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.ErrorData;
import com.melsaro.mobilepoker.communication.server.websocket.ErrorType;

public class ErrorController extends DefaultController<ErrorCallback> {

    /**
     * A code that getByValue cannot map (null) is reported as UNKNOWN. CONNECTION_LOST,
     * RECONNECTED and DISCONNECTED_BY_SERVER return before any callback is called. Every other
     * known type falls out of the switch and is delivered with the original error text.
     */
    @Override
    protected void handleError(ErrorData errorData) {
        ErrorType errorType = ErrorType.getByValue(errorData.getErrorCode());
        if (errorType != null) {
            switch(errorType) {
                case CONNECTION_LOST:
                case RECONNECTED:
                case DISCONNECTED_BY_SERVER:
                    return;
            }
        } else {
            errorType = ErrorType.UNKNOWN;
        }

        ErrorCallback callback;
        while ((callback = super.iterate()) != null) {
            callback.error(errorType, errorData.getErrorText());
        }
    }

}
