/*
 * Carries a list of game event entries. Unlike its siblings it has a setter, so code can replace
 * the batch after Jackson has built it.
 */
package com.melsaro.mobilepoker.communication.server.messages.response;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsaro.mobilepoker.communication.server.MessageResponse;
import com.melsaro.mobilepoker.communication.server.messages.data.ServerMessageData;

import java.util.List;

/**
 * A batch of game events read from the "ServerMsg" property, handled in list order.
 */
public class ServerMessageResponse extends MessageResponse {

    /**
     * The field stays null when the key is absent. It is an empty list when the key holds an empty
     * array.
     */
    @JsonProperty("ServerMsg")
    private List<ServerMessageData> data;

    public List<ServerMessageData> getData() {
        return data;
    }

    /**
     * Stores the given list reference as is, with no copy or null check.
     */
    public void setData(List<ServerMessageData> data) {
        this.data = data;
    }
}
