/*
 * Builds the jump-to-table message: the factory maps true to 1 and false to 0, the only values
 * Value can hold, and the private constructor tags it with the SET_JUMP_TO_TABLE type code.
 */
package com.melsaro.mobilepoker.communication.server.messages.requests;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsaro.mobilepoker.communication.server.MessageRequest;
import com.melsaro.mobilepoker.communication.server.messages.RequestType;

/**
 * Turns jump to table on (Value 1) or off (Value 0).
 */
public class SetJumpToTableRequest extends MessageRequest {

    @JsonProperty("Value")
    private final int on;

    public static MessageRequest create(boolean on) {
        return new SetJumpToTableRequest(on ? 1 : 0);
    }

    private SetJumpToTableRequest(int on) {
        super(RequestType.SET_JUMP_TO_TABLE.getValue());
        this.on = on;
    }
}
