/*
 * Builds a chat request carrying a message, with or without a lobby id. Because the field is
 * @JsonUnwrapped, Jackson writes the ChatData fields beside the base request fields rather than in
 * a nested object.
 */
package com.melsaro.mobilepoker.communication.server.messages.requests;

import com.fasterxml.jackson.annotation.JsonUnwrapped;
import com.melsaro.mobilepoker.communication.server.MessageRequest;
import com.melsaro.mobilepoker.communication.server.messages.RequestType;
import com.melsaro.mobilepoker.communication.server.messages.data.ChatData;

public class ChatRequest extends MessageRequest {

    @JsonUnwrapped
    private ChatData data;

    public static MessageRequest create(String message, int lobbyId) {
        return new ChatRequest(RequestType.CHAT.getValue(), message, lobbyId);
    }

    public static MessageRequest create(String message) {
        return new ChatRequest(RequestType.CHAT.getValue(), message);
    }

    public ChatRequest(int requestType, String message, int lobbyId) {
        super(requestType);

        data = new ChatData(message, lobbyId);
    }

    /**
     * Without a lobby id, the one-argument ChatData constructor decides what lobby value, if any,
     * goes into the message.
     */
    public ChatRequest(int requestType, String message) {
        super(requestType);

        data = new ChatData(message);
    }
}
