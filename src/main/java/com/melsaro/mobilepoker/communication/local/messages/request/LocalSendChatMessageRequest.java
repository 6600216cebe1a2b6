/*
 * Builds a LOCAL_SEND_CHAT_MESSAGE local message whose payload is the chat text in
 * LocalChatMessageData.
 */
package com.melsaro.mobilepoker.communication.local.messages.request;

import com.melsaro.mobilepoker.communication.local.LocalMessageRequest;
import com.melsaro.mobilepoker.communication.local.messages.data.LocalChatMessageData;
import com.melsaro.mobilepoker.communication.server.messages.ResponseType;

public class LocalSendChatMessageRequest extends LocalMessageRequest {

    /**
     * The text is wrapped as given; empty or null strings are not filtered here.
     */
    public static LocalMessageRequest create(String message) {
        return new LocalSendChatMessageRequest(ResponseType.LOCAL_SEND_CHAT_MESSAGE, message);
    }

    private LocalSendChatMessageRequest(ResponseType localMessageType, String message) {
        super(localMessageType, new LocalChatMessageData(message));
    }
}
