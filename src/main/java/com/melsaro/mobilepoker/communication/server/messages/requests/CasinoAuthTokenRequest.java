/*
 * Immutable token request created only through create; the superclass gets the
 * CASINO_GET_AUTH_TOKEN code, and Jackson writes the product string under its annotated key.
 */
package com.melsaro.mobilepoker.communication.server.messages.requests;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsaro.mobilepoker.communication.server.MessageRequest;
import com.melsaro.mobilepoker.communication.server.messages.RequestType;

/**
 * Asks for a casino login token for the given product, sent under Str1.
 */
public class CasinoAuthTokenRequest extends MessageRequest {

    @JsonProperty("Str1")
    private final String product;

    public static MessageRequest create(String product) {
        // The product name is passed through as given, with no check for null or empty.
        return new CasinoAuthTokenRequest(product);
    }

    private CasinoAuthTokenRequest(String product) {
        super(RequestType.CASINO_GET_AUTH_TOKEN.getValue());
        this.product = product;
    }
}
