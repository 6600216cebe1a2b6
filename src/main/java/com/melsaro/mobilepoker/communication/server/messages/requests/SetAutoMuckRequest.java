/*
 * Builds the auto-muck message: the factory turns the boolean into 1 or 0, so Value never holds
 * anything else, and the constructor tags it with the SET_AUTO_MUCK type code.
 */
package com.melsaro.mobilepoker.communication.server.messages.requests;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsaro.mobilepoker.communication.server.MessageRequest;
import com.melsaro.mobilepoker.communication.server.messages.RequestType;

/**
 * Turns auto muck on (Value 1) or off (Value 0).
 */
public class SetAutoMuckRequest extends MessageRequest {

    @JsonProperty("Value")
    private final int on;

    public static MessageRequest create(boolean on) {
        return new SetAutoMuckRequest(on ? 1 : 0);
    }

    private SetAutoMuckRequest(int on) {
        super(RequestType.SET_AUTO_MUCK.getValue());
        this.on = on;
    }
}
