/*
 * Builds the hand-replay message through a static factory; the private constructor tags it with
 * the HAND_REPLAY type code and stores the number as a long, passed through without checks, for
 * Jackson to write.
 */
package com.melsaro.mobilepoker.communication.server.messages.requests;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsaro.mobilepoker.communication.server.MessageRequest;
import com.melsaro.mobilepoker.communication.server.messages.RequestType;

/**
 * Asks for the replay of one hand, whose number goes out under Value.
 */
public class HandReplayRequest extends MessageRequest {

    @JsonProperty("Value")
    private final long handNumber;

    public static MessageRequest create(long handNumber) {
        return new HandReplayRequest(handNumber);
    }

    private HandReplayRequest(long handNumber) {
        super(RequestType.HAND_REPLAY.getValue());
        this.handNumber = handNumber;
    }
}
