/*
 * Wraps an incoming MessageResponse whose gateway data Jackson binds into one GatewaysInfoData
 * field; the getter returns that object directly, so callers must handle null.
 */
package com.melsaro.mobilepoker.communication.server.messages.response;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsaro.mobilepoker.communication.server.MessageResponse;
import com.melsaro.mobilepoker.communication.server.messages.data.GatewaysInfoData;

/**
 * Read from the "GatewaysInfo" property; stays null if that property is absent.
 */
public class GatewaysInfoResponse extends MessageResponse {

    @JsonProperty("GatewaysInfo")
    private GatewaysInfoData data;

    public GatewaysInfoData getGatewaysInfoData() {
        return data;
    }
}
