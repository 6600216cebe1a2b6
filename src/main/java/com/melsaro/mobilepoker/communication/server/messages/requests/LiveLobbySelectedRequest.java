/*
 * Builds the message for one table's live updates; only the two factories build it, so Value is
 * always 1 or 0, and every instance carries the SUBSCRIBE_LIVE_LOBBY_SELECTED type code.
 */
package com.melsaro.mobilepoker.communication.server.messages.requests;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsaro.mobilepoker.communication.server.MessageRequest;
import com.melsaro.mobilepoker.communication.server.messages.RequestType;

/**
 * Starts (Value 1) or stops (Value 0) the live updates of one table; unsubscribe sends IdTable 0.
 */
public class LiveLobbySelectedRequest extends MessageRequest {

    @JsonProperty("IdTable")
    private final int tableId;

    @JsonProperty("Value")
    private final int subscribe;

    public static MessageRequest subscribe(int tableId) {
        return new LiveLobbySelectedRequest(tableId, 1);
    }

    /**
     * Takes no argument, so a caller cannot name which table to stop.
     */
    public static MessageRequest unsubscribe() {
        return new LiveLobbySelectedRequest(0, 0);
    }

    private LiveLobbySelectedRequest(int tableId, int subscribe) {
        super(RequestType.SUBSCRIBE_LIVE_LOBBY_SELECTED.getValue());
        this.tableId = tableId;
        this.subscribe = subscribe;
    }
}
