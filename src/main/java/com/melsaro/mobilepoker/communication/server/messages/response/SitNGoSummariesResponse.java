/*
 * Wraps a list of sit-and-go tournament summaries. Jackson fills the private list field from the
 * annotated key.
 */
package com.melsaro.mobilepoker.communication.server.messages.response;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsaro.mobilepoker.communication.server.MessageResponse;
import com.melsaro.mobilepoker.communication.server.messages.data.TournamentSummaries;

import java.util.List;

/**
 * Read from the "SitNGoSummaries" property; stays null if that property is absent.
 */
public class SitNGoSummariesResponse extends MessageResponse {

    /**
     * A JSON empty array gives an empty list, while a missing key leaves null. Callers must check
     * for both.
     */
    @JsonProperty("SitNGoSummaries")
    private List<TournamentSummaries> data;

    public List<TournamentSummaries> getData() {
        return data;
    }
}
