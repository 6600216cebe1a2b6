/*
 * Wraps an incoming MessageResponse whose replay Jackson binds into one HandReplayData field;
 * getData returns that object directly, with no copy, so callers must handle null.
 */
package com.melsaro.mobilepoker.communication.server.messages.response;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsaro.mobilepoker.communication.server.MessageResponse;
import com.melsaro.mobilepoker.communication.server.messages.data.HandReplayData;

/**
 * Read from the "HandReplayData" property; stays null if that property is absent.
 */
public class HandReplayResponse extends MessageResponse {

    @JsonProperty("HandReplayData")
    private HandReplayData data;

    public HandReplayData getData() {
        return data;
    }
}
