/*
 * Receives broadcast server messages from MessageInfoController, one call for each message.
 */
package com.melsaro.mobilepoker.ui.service.controlers;

import com.melsaro.mobilepoker.communication.server.messages.data.MessageInfoData;

public interface MessageInfoCallback extends Callback {

    void onBroadcastMessage(MessageInfoData messageInfo);
}
