/*
 * Builds the straddle message: the factory maps the boolean to 1 or 0, so Value holds nothing
 * else, and the private constructor tags it with the SET_STRADDLE type code alongside the table
 * id.
 */
package com.melsaro.mobilepoker.communication.server.messages.requests;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsaro.mobilepoker.communication.server.MessageRequest;
import com.melsaro.mobilepoker.communication.server.messages.RequestType;

/**
 * Turns the straddle at a table on (Value 1) or off (Value 0).
 */
public class SetStraddleRequest extends MessageRequest {

    @JsonProperty("IdTable")
    private final int tableId;

    @JsonProperty("Value")
    private final int on;

    public static MessageRequest create(int tableId, boolean on) {
        return new SetStraddleRequest(tableId, on ? 1 : 0);
    }

    private SetStraddleRequest(int tableId, int on) {
        super(RequestType.SET_STRADDLE.getValue());
        this.tableId = tableId;
        this.on = on;
    }
}
