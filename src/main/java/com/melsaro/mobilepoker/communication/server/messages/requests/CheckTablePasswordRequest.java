/*
 * Immutable password check typed PRIVATE_TABLE_PASSWORD; create turns the boolean kind into an
 * integer flag before the private constructor stores it.
 */
package com.melsaro.mobilepoker.communication.server.messages.requests;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsaro.mobilepoker.communication.server.MessageRequest;
import com.melsaro.mobilepoker.communication.server.messages.RequestType;

/**
 * Checks the password of a private table; Value is 1 for a tournament or sit-n-go, else 0.
 */
public class CheckTablePasswordRequest extends MessageRequest {

    @JsonProperty("IdTable")
    private final int tableId;

    /**
     * The password is sent as passed in, with no encoding applied here.
     */
    @JsonProperty("Str1")
    private final String password;

    @JsonProperty("Value")
    private final int tournament;

    /**
     * Unlike the other request factories here, it returns the concrete CheckTablePasswordRequest
     * type; for example, tournament true sends Value 1.
     */
    public static CheckTablePasswordRequest create(int tableId, String password, boolean tournament) {
        return new CheckTablePasswordRequest(tableId, password, tournament ? 1 : 0);
    }

    private CheckTablePasswordRequest(int tableId, String password, int tournament) {
        super(RequestType.PRIVATE_TABLE_PASSWORD.getValue());
        this.tableId = tableId;
        this.password = password;
        this.tournament = tournament;
    }
}
