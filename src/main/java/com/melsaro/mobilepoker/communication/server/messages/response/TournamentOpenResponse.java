/*
 * Holds one tournament summary. The type name is plural, but the field is a single object, not a
 * list.
 */
package com.melsaro.mobilepoker.communication.server.messages.response;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsaro.mobilepoker.communication.server.MessageResponse;
import com.melsaro.mobilepoker.communication.server.messages.data.TournamentSummaries;

/**
 * Read from the "TournamentSummary" property; stays null if that property is absent.
 */
public class TournamentOpenResponse extends MessageResponse {

    @JsonProperty("TournamentSummary")
    private TournamentSummaries data;

    /**
     * Returns the stored reference. It is null whenever the key was missing from the payload.
     */
    public TournamentSummaries getData() {
        return data;
    }
}
