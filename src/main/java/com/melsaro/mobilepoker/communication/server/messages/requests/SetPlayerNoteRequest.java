/*
 * Builds the player-note message: the static factory calls the private constructor, which tags it
 * with the SET_PLAYER_NOTE type code and stores the player id under IdPlayer with the note text.
 */
package com.melsaro.mobilepoker.communication.server.messages.requests;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsaro.mobilepoker.communication.server.MessageRequest;
import com.melsaro.mobilepoker.communication.server.messages.RequestType;

/**
 * Saves the note on another player; the note goes out under Str1.
 */
public class SetPlayerNoteRequest extends MessageRequest {

    @JsonProperty("IdPlayer")
    private final int playerId;

    /**
     * Passed through as given; no length limit or trimming happens here.
     */
    @JsonProperty("Str1")
    private final String note;

    public static MessageRequest create(int playerId, String note) {
        return new SetPlayerNoteRequest(playerId, note);
    }

    private SetPlayerNoteRequest(int playerId, String note) {
        super(RequestType.SET_PLAYER_NOTE.getValue());
        this.playerId = playerId;
        this.note = note;
    }
}
