/*
 * Builds the logout message; the static factory calls the private constructor, which only sets the
 * LOGOUT type code through MessageRequest.
 */
package com.melsaro.mobilepoker.communication.server.messages.requests;

import com.melsaro.mobilepoker.communication.server.MessageRequest;
import com.melsaro.mobilepoker.communication.server.messages.RequestType;

/**
 * Logs the member out; carries no payload.
 */
public class LogoutRequest extends MessageRequest {

    public static MessageRequest create() {
        return new LogoutRequest();
    }

    private LogoutRequest() {
        super(RequestType.LOGOUT.getValue());
    }
}
