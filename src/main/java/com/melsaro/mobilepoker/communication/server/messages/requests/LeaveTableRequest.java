/*
 * Builds the leave-table message: its static factory calls the private constructor, which tags it
 * with the LEAVE_TABLE type code and keeps the table id that Jackson writes under IdTable.
 */
package com.melsaro.mobilepoker.communication.server.messages.requests;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsaro.mobilepoker.communication.server.MessageRequest;
import com.melsaro.mobilepoker.communication.server.messages.RequestType;

/**
 * Leaves a table.
 */
public class LeaveTableRequest extends MessageRequest {

    @JsonProperty("IdTable")
    private final int tableId;

    public static MessageRequest create(int tableId) {
        return new LeaveTableRequest(tableId);
    }

    private LeaveTableRequest(int tableId) {
        super(RequestType.LEAVE_TABLE.getValue());
        this.tableId = tableId;
    }
}
