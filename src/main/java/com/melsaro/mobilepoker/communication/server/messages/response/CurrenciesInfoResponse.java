/*
 * Wraps an incoming MessageResponse whose currency list Jackson binds into a List field; the
 * getter hands back that same list, not a copy, so callers also check for null.
 */
package com.melsaro.mobilepoker.communication.server.messages.response;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsaro.mobilepoker.communication.server.MessageResponse;
import com.melsaro.mobilepoker.communication.server.messages.data.CurrencyData;

import java.util.List;

/**
 * Read from the "CurrenciesInfo" property; stays null if that property is absent.
 */
public class CurrenciesInfoResponse extends MessageResponse {

    @JsonProperty("CurrenciesInfo")
    private List<CurrencyData> data;

    public List<CurrencyData> getCurrenciesInfoList() {
        return data;
    }
}
