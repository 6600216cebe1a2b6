/*
 * Builds the tournament registration message; register and unregister are the only ways in, so
 * Value is always 1 or 0, and both go through the private constructor, which sets the
 * TOURNAMENT_REGISTRATION type code.
 */
package com.melsaro.mobilepoker.communication.server.messages.requests;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsaro.mobilepoker.communication.server.MessageRequest;
import com.melsaro.mobilepoker.communication.server.messages.RequestType;

/**
 * Registers (Value 1) or unregisters (Value 0) for a tournament.
 */
public class TournamentRegistrationRequest extends MessageRequest {

    /**
     * Sent under IdTournament, the same property name the tournament-view request uses.
     */
    @JsonProperty("IdTournament")
    private final int tournamentId;

    @JsonProperty("Value")
    private final int register;

    public static MessageRequest register(int tournamentId) {
        return new TournamentRegistrationRequest(tournamentId, 1);
    }

    public static MessageRequest unregister(int tournamentId) {
        return new TournamentRegistrationRequest(tournamentId, 0);
    }

    private TournamentRegistrationRequest(int tournamentId, int register) {
        super(RequestType.TOURNAMENT_REGISTRATION.getValue());
        this.tournamentId = tournamentId;
        this.register = register;
    }
}
