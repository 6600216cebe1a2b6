/*
 * Keeps hand history current by requesting it at the start of every hand and passing any hand
 * history data that arrives to each callback.
 */
package com.melsaro.mobilepoker.ui.service.controlers;

import com.melsaro.mobilepoker.communication.MessageHandlerProvider;
import com.melsaro.mobilepoker.communication.server.messages.data.HandHistoryData;
import com.melsaro.mobilepoker.communication.server.messages.requests.HandHistoryRequest;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.HandStartData;

public class HandHistoryController extends DefaultController<HandHistoryCallback> {

    @Override
    protected void handleHandHistoryData(HandHistoryData handHistoryData) {
        HandHistoryCallback callback;
        while ((callback = super.iterate()) != null) {
            callback.updateHandHistory(handHistoryData);
        }

    }

    /**
     * Ignores the hand start contents. Each hand start sends one HandHistoryRequest through the
     * server message handler.
     */
    @Override
    protected void handleHandStart(HandStartData handStartData) {
        MessageHandlerProvider.getMessageHandler().sendMessage(HandHistoryRequest.create());
    }

}
