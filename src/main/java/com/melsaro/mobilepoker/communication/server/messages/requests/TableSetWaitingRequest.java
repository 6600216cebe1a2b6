/*
 * Builds the waiting-list message: the factory maps the boolean to 1 or 0, the only values Value
 * can hold, and the constructor tags it with the TABLE_SET_WAITING type code.
 */
package com.melsaro.mobilepoker.communication.server.messages.requests;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsaro.mobilepoker.communication.server.MessageRequest;
import com.melsaro.mobilepoker.communication.server.messages.RequestType;

/**
 * Joins (Value 1) or leaves (Value 0) the waiting list of a table.
 */
public class TableSetWaitingRequest extends MessageRequest {

    @JsonProperty("Value")
    private final int waiting;

    @JsonProperty("IdTable")
    private final int tableId;

    /**
     * Takes the flag first and the table id second, the reverse of the other table requests.
     */
    public static MessageRequest create(boolean waiting, int tableId) {
        return new TableSetWaitingRequest(waiting ? 1 : 0, tableId);
    }

    private TableSetWaitingRequest(int waiting, int tableId) {
        super(RequestType.TABLE_SET_WAITING.getValue());
        this.waiting = waiting;
        this.tableId = tableId;
    }
}
