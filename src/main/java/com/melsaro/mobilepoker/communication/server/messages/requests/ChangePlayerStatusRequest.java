/*
 * Immutable table request built through create and typed CHANGE_PLAYER_STATUS; the table id and
 * status integer go out under their annotated keys.
 */
package com.melsaro.mobilepoker.communication.server.messages.requests;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsaro.mobilepoker.communication.server.MessageRequest;
import com.melsaro.mobilepoker.communication.server.messages.RequestType;

/**
 * Sets the player's status at a table; Value is a PlayerStatus value.
 */
public class ChangePlayerStatusRequest extends MessageRequest {

    @JsonProperty("IdTable")
    private final int tableId;

    @JsonProperty("Value")
    private final int status;

    /**
     * The status is taken as a raw int, so any value is accepted here without being checked
     * against a known set.
     */
    public static MessageRequest create(int tableId, int status) {
        return new ChangePlayerStatusRequest(tableId, status);
    }

    private ChangePlayerStatusRequest(int tableId, int status) {
        super(RequestType.CHANGE_PLAYER_STATUS.getValue());
        this.tableId = tableId;
        this.status = status;
    }
}
