/*
 * A Callback sub-interface; handleTableInfo passes one TableInformationData.
 */
package com.melsaro.mobilepoker.ui.service.controlers;

import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.TableInformationData;

/**
 * Receives table information for the ring table dialog.
 */
public interface RingDialogCallback extends Callback {

    void handleTableInfo(TableInformationData tableInformationData);
}
