/*
 * Callback through which code reacts to one ServerMessageData at a time.
 */
package com.melsaro.mobilepoker.communication.server.messages.serverMessage;

import com.melsaro.mobilepoker.communication.server.messages.data.ServerMessageData;

public interface ServerMessageHandler {

    void handleServerMessage(ServerMessageData data);
}
