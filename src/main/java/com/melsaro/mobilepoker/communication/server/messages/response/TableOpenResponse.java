/*
 * Holds a single ring-table summary. Jackson fills the private field through its annotation.
 */
package com.melsaro.mobilepoker.communication.server.messages.response;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsaro.mobilepoker.communication.server.MessageResponse;
import com.melsaro.mobilepoker.communication.server.messages.data.RingSummariesData;

/**
 * Read from the "TableSummary" property; stays null if that property is absent.
 */
public class TableOpenResponse extends MessageResponse {

    /**
     * The type is the same one that TableSummariesResponse lists. Here it is one object under a
     * singular key.
     */
    @JsonProperty("TableSummary")
    private RingSummariesData data;

    public RingSummariesData getData() {
        return data;
    }
}
