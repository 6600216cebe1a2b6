/*
 * Holds one chat message for JSON output, with Jackson mapping the message to "Str1" and the table
 * id to "IdTable".
 */
package com.melsaro.mobilepoker.communication.server.messages.data;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

public class ChatData implements Serializable {

    @JsonProperty("Str1")
    private String message;

    @JsonProperty("IdTable")
    private int tableId;

    public ChatData(String message, int tableId) {
        this.message = message;
        this.tableId = tableId;
    }

    /**
     * Leaves tableId at its int default of 0.
     */
    public ChatData(String message) {
        this.message = message;
    }
}
