/*
 * Payload-free request whose only content is the CASINO_INVALIDATE_AUTH_TOKEN code given to the
 * superclass; each create call builds a new instance.
 */
package com.melsaro.mobilepoker.communication.server.messages.requests;

import com.melsaro.mobilepoker.communication.server.MessageRequest;
import com.melsaro.mobilepoker.communication.server.messages.RequestType;

/**
 * Drops the casino login token; carries no payload.
 */
public class CasinoInvalidateAuthTokenRequest extends MessageRequest {

    public static MessageRequest create() {
        return new CasinoInvalidateAuthTokenRequest();
    }

    private CasinoInvalidateAuthTokenRequest() {
        super(RequestType.CASINO_INVALIDATE_AUTH_TOKEN.getValue());
    }
}
