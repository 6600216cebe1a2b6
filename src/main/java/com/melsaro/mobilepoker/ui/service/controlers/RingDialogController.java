/*
 * Passes each table information message, unchanged, to the handleTableInfo of every ring dialog
 * callback, looping until iterate() returns null.
 */
package com.melsaro.mobilepoker.ui.service.controlers;

import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.TableInformationData;

public class RingDialogController extends DefaultController<RingDialogCallback> {
    @Override
    protected void handleTableInfo(TableInformationData tableInformationData) {
        RingDialogCallback callback;
        while ((callback = iterate()) != null) {
            callback.handleTableInfo(tableInformationData);
        }
    }
}
