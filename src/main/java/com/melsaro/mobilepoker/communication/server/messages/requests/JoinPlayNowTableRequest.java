/*
 * Builds the play-now join message: the static factory calls the private constructor, which tags
 * it with the JOIN_PLAY_NOW_TABLE type code and keeps the table id that Jackson writes under
 * IdTable.
 */
package com.melsaro.mobilepoker.communication.server.messages.requests;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsaro.mobilepoker.communication.server.MessageRequest;
import com.melsaro.mobilepoker.communication.server.messages.RequestType;

/**
 * Joins a play-now table.
 */
public class JoinPlayNowTableRequest extends MessageRequest {

    @JsonProperty("IdTable")
    private final int tableId;

    public static MessageRequest create(int tableId) {
        return new JoinPlayNowTableRequest(tableId);
    }

    private JoinPlayNowTableRequest(int tableId) {
        super(RequestType.JOIN_PLAY_NOW_TABLE.getValue());
        this.tableId = tableId;
    }
}
