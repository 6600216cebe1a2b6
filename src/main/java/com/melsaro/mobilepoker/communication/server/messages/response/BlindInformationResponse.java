/*
 * Wraps an incoming MessageResponse whose blind information Jackson binds into one field; the
 * getter returns that object as it is, so callers must handle null.
 */
package com.melsaro.mobilepoker.communication.server.messages.response;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsaro.mobilepoker.communication.server.MessageResponse;
import com.melsaro.mobilepoker.communication.server.messages.data.BlindInformationData;

/**
 * Read from the "BlindInformation" property; stays null if that property is absent.
 */
public class BlindInformationResponse extends MessageResponse {

    @JsonProperty("BlindInformation")
    private BlindInformationData data;

    public BlindInformationData getBlindInformationData() {
        return data;
    }
}
