/*
 * Wraps an incoming MessageResponse whose casino list Jackson binds into a List field; the getter
 * returns that same list, so changes to it show in this response.
 */
package com.melsaro.mobilepoker.communication.server.messages.response;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsaro.mobilepoker.communication.server.MessageResponse;
import com.melsaro.mobilepoker.communication.server.messages.data.CasinoInfoData;

import java.util.List;

/**
 * Read from the "CasinosInfo" property; stays null if that property is absent.
 */
public class CasinosInfoResponse extends MessageResponse {

    @JsonProperty("CasinosInfo")
    private List<CasinoInfoData> data;

    public List<CasinoInfoData> getCasinoInfoList() {
        return data;
    }
}
