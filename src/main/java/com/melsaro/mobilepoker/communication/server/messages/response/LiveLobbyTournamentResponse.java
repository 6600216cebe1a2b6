/*
 * Carries the tournament lobby payload of a server message. Jackson writes the private field
 * through its annotation, and the getter hands it out unchanged.
 */
package com.melsaro.mobilepoker.communication.server.messages.response;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsaro.mobilepoker.communication.server.MessageResponse;
import com.melsaro.mobilepoker.communication.server.messages.data.LiveLobbyTournamentData;

/**
 * Read from the "LiveLobbyTournament" property; stays null if that property is absent.
 */
public class LiveLobbyTournamentResponse extends MessageResponse {

    /**
     * The same payload type is used by TournamentSummaryUpdatedResponse under a different key.
     */
    @JsonProperty("LiveLobbyTournament")
    private LiveLobbyTournamentData data;

    public LiveLobbyTournamentData getData() {
        return data;
    }
}
