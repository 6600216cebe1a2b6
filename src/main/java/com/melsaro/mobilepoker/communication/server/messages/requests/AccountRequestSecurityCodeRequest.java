/*
 * Builds the request that asks the server for a security code for an email address, and Jackson
 * writes the address under the JSON key Str1.
 */
package com.melsaro.mobilepoker.communication.server.messages.requests;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsaro.mobilepoker.communication.server.MessageRequest;
import com.melsaro.mobilepoker.communication.server.messages.RequestType;

public class AccountRequestSecurityCodeRequest extends MessageRequest {

    /**
     * Email to send the code to.
     */
    @JsonProperty("Str1")
    private String email;

    /**
     * Fixes the type to ACCOUNT_REQUEST_CODE, while the public constructor accepts any type code.
     */
    public static MessageRequest create(String email) {
        return new AccountRequestSecurityCodeRequest(RequestType.ACCOUNT_REQUEST_CODE.getValue(), email);
    }

    public AccountRequestSecurityCodeRequest(int requestType, String email) {
        super(requestType);
        this.email = email;
    }
}
