/*
 * Built only through create, since the constructor is private; the superclass takes the
 * GET_BLIND_INFORMATION code, and the only payload is the tournament id.
 */
package com.melsaro.mobilepoker.communication.server.messages.requests;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsaro.mobilepoker.communication.server.MessageRequest;
import com.melsaro.mobilepoker.communication.server.messages.RequestType;

/**
 * Asks for the blind structure of a tournament.
 */
public class BlindInformationRequest extends MessageRequest {

    @JsonProperty("IdTournament")
    private final int tournamentId;

    public static MessageRequest create(int tournamentId) {
        return new BlindInformationRequest(tournamentId);
    }

    private BlindInformationRequest(int tournamentId) {
        super(RequestType.GET_BLIND_INFORMATION.getValue());
        this.tournamentId = tournamentId;
    }
}
