/*
 * Wraps an incoming MessageResponse whose hand history Jackson binds into one HandHistoryData
 * field; getData returns that object directly, so callers must handle null.
 */
package com.melsaro.mobilepoker.communication.server.messages.response;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsaro.mobilepoker.communication.server.MessageResponse;
import com.melsaro.mobilepoker.communication.server.messages.data.HandHistoryData;

/**
 * Read from the "HandHistory" property; stays null if that property is absent.
 */
public class HandHistoryResponse extends MessageResponse {

    @JsonProperty("HandHistory")
    private HandHistoryData data;

    public HandHistoryData getData() {
        return data;
    }
}
