/*
 * Converts an open-recent-table message into a local switch-table request for the recent table id,
 * sent through the local message handler. No listeners are called.
 */
package com.melsaro.mobilepoker.ui.service.controlers;

import com.melsaro.mobilepoker.communication.MessageHandlerProvider;
import com.melsaro.mobilepoker.communication.local.messages.data.LocalOpenRecentTableData;
import com.melsaro.mobilepoker.communication.local.messages.request.LocalSwitchTableRequest;

public class OpenRecentTableController extends DefaultController<Callback> {
    @Override
    protected void handleOpenRecentTableMessage(LocalOpenRecentTableData openRecentTableData) {
        MessageHandlerProvider.getLocalMessageHandler().sendMessage(LocalSwitchTableRequest.create(openRecentTableData.getRecentTableId()));
    }
}
