/*
 * Wraps a list of ring-table summaries. Jackson fills the private list field, and the getter
 * returns it unchanged.
 */
package com.melsaro.mobilepoker.communication.server.messages.response;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsaro.mobilepoker.communication.server.MessageResponse;
import com.melsaro.mobilepoker.communication.server.messages.data.RingSummariesData;

import java.util.List;

/**
 * Read from the "TableSummaries" property; stays null if that property is absent.
 */
public class TableSummariesResponse extends MessageResponse {

    /**
     * An empty array gives an empty list and a missing key gives null. Both must be handled by
     * callers.
     */
    @JsonProperty("TableSummaries")
    private List<RingSummariesData> data;

    public List<RingSummariesData> getData() {
        return data;
    }
}
