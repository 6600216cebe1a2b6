/*
 * Builds the take-seat message through a static factory; the private constructor tags it with the
 * TAKE_SEAT type code and stores the table id and seat position.
 */
package com.melsaro.mobilepoker.communication.server.messages.requests;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsaro.mobilepoker.communication.server.MessageRequest;
import com.melsaro.mobilepoker.communication.server.messages.RequestType;

/**
 * Takes a seat at a table; the seat position goes out under Value.
 */
public class TakeSeatRequest extends MessageRequest {

    @JsonProperty("IdTable")
    private final int tableId;

    /**
     * Sent as given; no range check against the table's seats is done here.
     */
    @JsonProperty("Value")
    private final int seatPosition;

    public static MessageRequest create(int tableId, int seatPosition) {
        return new TakeSeatRequest(tableId, seatPosition);
    }

    private TakeSeatRequest(int tableId, int seatPosition) {
        super(RequestType.TAKE_SEAT.getValue());
        this.tableId = tableId;
        this.seatPosition = seatPosition;
    }
}
