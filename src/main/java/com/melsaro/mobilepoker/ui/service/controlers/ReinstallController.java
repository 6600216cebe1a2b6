/*
 * Asks every callback to offer a reinstall, either from a reinstall message (with its url and
 * force flag) or from an UPGRADE_REQUIRED error.
 */
package com.melsaro.mobilepoker.ui.service.controlers;

import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.ErrorData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.ReinstallData;
import com.melsaro.mobilepoker.communication.server.websocket.ErrorType;

public class ReinstallController extends DefaultController<ReinstallCallback> {

    @Override
    protected void handleReinstall(ReinstallData data) {
        ReinstallCallback callback;
        while ((callback = iterate()) != null) {
            callback.onReinstall(data.getUrl(), data.isForce());
        }
    }

    @Override
    protected void handleError(ErrorData data) {
        ErrorType errorType = ErrorType.getByValue(data.getErrorCode());
        // For an upgrade error the error text is passed where the url goes and the reinstall is
        // never forced; any other error type is ignored.
        if (errorType == ErrorType.UPGRADE_REQUIRED) {
            ReinstallCallback callback;
            while ((callback = iterate()) != null) {
                callback.onReinstall(data.getErrorText(), false);
            }
        }
    }
}
