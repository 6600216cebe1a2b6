/*
 * Builds the run-it-twice message; four factories cover on or off, for a named table or for none,
 * all through one private constructor that sets the SET_RUN_IT_TWICE type code, so Value is always
 * 1 or 0.
 */
package com.melsaro.mobilepoker.communication.server.messages.requests;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsaro.mobilepoker.communication.server.MessageRequest;
import com.melsaro.mobilepoker.communication.server.messages.RequestType;

/**
 * Turns run it twice on (Value 1) or off (Value 0), at one table or, with IdTable 0, as the
 * general setting.
 */
public class SetRunItTwiceRequest extends MessageRequest {

    @JsonProperty("IdTable")
    private final int tableId;

    @JsonProperty("Value")
    private final int on;

    public static MessageRequest createSetRunItTwiceOn(int tableId) {
        return new SetRunItTwiceRequest(tableId, 1);
    }

    public static MessageRequest createSetRunItTwiceOff(int tableId) {
        return new SetRunItTwiceRequest(tableId, 0);
    }

    /**
     * The no-argument forms send IdTable 0; for example createSetRunItTwiceOn() equals
     * createSetRunItTwiceOn(0).
     */
    public static MessageRequest createSetRunItTwiceOn() {
        return new SetRunItTwiceRequest(0, 1);
    }

    public static MessageRequest createSetRunItTwiceOff() {
        return new SetRunItTwiceRequest(0, 0);
    }

    private SetRunItTwiceRequest(int tableId, int on) {
        super(RequestType.SET_RUN_IT_TWICE.getValue());
        this.tableId = tableId;
        this.on = on;
    }
}
