/*
 * Relays each message-info response unchanged to every registered MessageInfoCallback as a
 * broadcast. Listeners are pulled from iterate() until it returns null.
 */
package com.melsaro.mobilepoker.ui.service.controlers;

import com.melsaro.mobilepoker.communication.server.messages.data.MessageInfoData;

public class MessageInfoController extends DefaultController<MessageInfoCallback> {

    @Override
    protected void handleMessageInfoResponse(MessageInfoData messageInfo) {
        MessageInfoCallback callback;
        while ((callback = super.iterate()) != null)
            callback.onBroadcastMessage(messageInfo);

    }
}
