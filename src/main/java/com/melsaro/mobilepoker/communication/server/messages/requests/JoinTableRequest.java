/*
 * Builds the join-table message through two factories that share one private constructor; it is
 * tagged with the JOIN_TABLE type code and carries the table id under IdTable plus an optional
 * password.
 */
package com.melsaro.mobilepoker.communication.server.messages.requests;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsaro.mobilepoker.communication.server.MessageRequest;
import com.melsaro.mobilepoker.communication.server.messages.RequestType;

/**
 * Joins (opens) a table; the password of a private table goes out under Str1, else null.
 */
public class JoinTableRequest extends MessageRequest {

    @JsonProperty("IdTable")
    private final int tableId;

    @JsonProperty("Str1")
    private final String password;

    /**
     * Same as create(tableId, null), for public tables.
     */
    public static MessageRequest create(int tableId) {
        return new JoinTableRequest(tableId, null);
    }

    /**
     * The password is stored as given; nothing here checks it for null or empty.
     */
    public static MessageRequest create(int tableId, String password) {
        return new JoinTableRequest(tableId, password);
    }

    private JoinTableRequest(int tableId, String password) {
        super(RequestType.JOIN_TABLE.getValue());
        this.tableId = tableId;
        this.password = password;
    }
}
