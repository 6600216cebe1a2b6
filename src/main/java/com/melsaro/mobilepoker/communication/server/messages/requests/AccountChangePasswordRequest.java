/*
 * Built only through create, since the constructor is private; the superclass receives the
 * CHANGE_PASSWORD type code and Jackson writes the final field under its annotated key.
 */
package com.melsaro.mobilepoker.communication.server.messages.requests;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsaro.mobilepoker.communication.server.MessageRequest;
import com.melsaro.mobilepoker.communication.server.messages.RequestType;

/**
 * Sets a new password for the logged-in account; the password goes out under Str1.
 */
public class AccountChangePasswordRequest extends MessageRequest {

    @JsonProperty("Str1")
    private final String password;

    /**
     * Passes the password through unchanged; no check for null or empty is made here.
     */
    public static MessageRequest create(String password) {
        return new AccountChangePasswordRequest(password);
    }

    private AccountChangePasswordRequest(String password) {
        super(RequestType.CHANGE_PASSWORD.getValue());
        this.password = password;
    }
}
