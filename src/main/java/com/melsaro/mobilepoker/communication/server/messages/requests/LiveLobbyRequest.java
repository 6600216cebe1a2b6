/*
 * Builds the live-lobby message; the two named factories are the only way to make one, so Value is
 * always 1 or 0, and the constructor tags it with the SUBSCRIBE_LIVE_LOBBY type code.
 */
package com.melsaro.mobilepoker.communication.server.messages.requests;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsaro.mobilepoker.communication.server.MessageRequest;
import com.melsaro.mobilepoker.communication.server.messages.RequestType;

/**
 * Starts (Value 1) or stops (Value 0) the live lobby updates.
 */
public class LiveLobbyRequest extends MessageRequest {

    @JsonProperty("Value")
    private final int subscribe;

    public static MessageRequest subscribe() {
        return new LiveLobbyRequest(1);
    }

    public static MessageRequest unsubscribe() {
        return new LiveLobbyRequest(0);
    }

    private LiveLobbyRequest(int subscribe) {
        super(RequestType.SUBSCRIBE_LIVE_LOBBY.getValue());
        this.subscribe = subscribe;
    }
}
