/*
 * Builds the hand-history message; both factories funnel into the private constructor, which tags
 * it with the HAND_HISTORY type code, and the long hand id is the only payload.
 */
package com.melsaro.mobilepoker.communication.server.messages.requests;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsaro.mobilepoker.communication.server.MessageRequest;
import com.melsaro.mobilepoker.communication.server.messages.RequestType;

/**
 * Asks for the hand history; Value is the hand searched for, 0 for the latest hands.
 */
public class HandHistoryRequest extends MessageRequest {

    @JsonProperty("Value")
    private final long handId;

    /**
     * The no-argument form is the same as create(0).
     */
    public static MessageRequest create() {
        return new HandHistoryRequest(0);
    }

    public static MessageRequest create(long handId) {
        return new HandHistoryRequest(handId);
    }

    private HandHistoryRequest(long handId) {
        super(RequestType.HAND_HISTORY.getValue());
        this.handId = handId;
    }
}
