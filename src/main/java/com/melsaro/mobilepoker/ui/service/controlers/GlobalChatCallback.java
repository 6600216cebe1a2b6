/*
 * A Callback sub-interface with a single method that takes a List of ChatData.
 */
package com.melsaro.mobilepoker.ui.service.controlers;

import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.ChatData;

import java.util.List;

/**
 * Receives the whole stored lobby chat each time a lobby message arrives.
 */
public interface GlobalChatCallback extends Callback {

    void onChatMessage(List<ChatData> messages);
}
