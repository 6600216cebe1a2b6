/*
 * Builds the tournament-view message through two factories over one private constructor, tagged
 * with the MTT_VIEW type code; it sends the tournament id, an int passed through as Value, and an
 * optional password.
 */
package com.melsaro.mobilepoker.communication.server.messages.requests;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsaro.mobilepoker.communication.server.MessageRequest;
import com.melsaro.mobilepoker.communication.server.messages.RequestType;

/**
 * Opens the view of a tournament; the password of a private one goes out under Str1, else null.
 */
public class MTTViewRequest extends MessageRequest {

    @JsonProperty("IdTournament")
    private final int tournamentId;

    /**
     * Its meaning is not set here; callers choose it and it is sent unchanged.
     */
    @JsonProperty("Value")
    private final int value;

    @JsonProperty("Str1")
    private final String password;

    /**
     * Same as the three-argument form with a null password.
     */
    public static MessageRequest create(int tournamentId, int value) {
        return new MTTViewRequest(tournamentId, value, null);
    }

    public static MessageRequest create(int tournamentId, int value, String password) {
        return new MTTViewRequest(tournamentId, value, password);
    }

    private MTTViewRequest(int tournamentId, int value, String password) {
        super(RequestType.MTT_VIEW.getValue());
        this.tournamentId = tournamentId;
        this.value = value;
        this.password = password;
    }
}
