/*
 * Carries the tournament information payload. Jackson sets the private field from its annotated
 * key, and the getter exposes it unchanged.
 */
package com.melsaro.mobilepoker.communication.server.messages.response;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsaro.mobilepoker.communication.server.MessageResponse;
import com.melsaro.mobilepoker.communication.server.messages.data.TournamentInformationData;

/**
 * Read from the "TournamentInformation" property; stays null if that property is absent.
 */
public class TournamentInformationResponse extends MessageResponse {

    @JsonProperty("TournamentInformation")
    private TournamentInformationData data;

    /**
     * Returns the same instance Jackson created. Nothing here copies or validates it.
     */
    public TournamentInformationData getData() {
        return data;
    }
}
