/*
 * Wraps a list of tournament summaries. The key spells "Tournaments" in the plural, like the class
 * name.
 */
package com.melsaro.mobilepoker.communication.server.messages.response;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsaro.mobilepoker.communication.server.MessageResponse;
import com.melsaro.mobilepoker.communication.server.messages.data.TournamentSummaries;

import java.util.List;

/**
 * Read from the "TournamentsSummaries" property; stays null if that property is absent.
 */
public class TournamentsSummariesResponse extends MessageResponse {

    /**
     * An empty array gives an empty list and a missing key leaves null. The getter returns either
     * as is.
     */
    @JsonProperty("TournamentsSummaries")
    private List<TournamentSummaries> data;

    public List<TournamentSummaries> getData() {
        return data;
    }
}
