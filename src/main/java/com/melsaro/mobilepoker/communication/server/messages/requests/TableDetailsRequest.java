/*
 * Builds the table-details message: the static factory calls the private constructor, which tags
 * it with the GET_TABLE_DETAILS type code and keeps the table id that Jackson writes under
 * IdTable.
 */
package com.melsaro.mobilepoker.communication.server.messages.requests;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsaro.mobilepoker.communication.server.MessageRequest;
import com.melsaro.mobilepoker.communication.server.messages.RequestType;

/**
 * Asks for the details of a table.
 */
public class TableDetailsRequest extends MessageRequest {

    @JsonProperty("IdTable")
    private final int tableId;

    public static MessageRequest create(int tableId) {
        return new TableDetailsRequest(tableId);
    }

    private TableDetailsRequest(int tableId) {
        super(RequestType.GET_TABLE_DETAILS.getValue());
        this.tableId = tableId;
    }
}
