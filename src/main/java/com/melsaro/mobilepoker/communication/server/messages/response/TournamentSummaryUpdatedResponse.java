/*
 * Wraps an updated tournament payload. The key differs from the class used for the tournament
 * lobby payload, but the type is the same.
 */
package com.melsaro.mobilepoker.communication.server.messages.response;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsaro.mobilepoker.communication.server.MessageResponse;
import com.melsaro.mobilepoker.communication.server.messages.data.LiveLobbyTournamentData;

/**
 * An updated tournament summary, read from the "TournamentSummaryUpdated" property; only its
 * summary is used.
 */
public class TournamentSummaryUpdatedResponse extends MessageResponse {

    /**
     * The declared type is LiveLobbyTournamentData, shared with LiveLobbyTournamentResponse, so
     * both messages are handled as one shape.
     */
    @JsonProperty("TournamentSummaryUpdated")
    private LiveLobbyTournamentData data;

    public LiveLobbyTournamentData getData() {
        return data;
    }
}
