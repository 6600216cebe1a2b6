/*
 * Extracts the tournament id from a generic server message into a serializable object. It is built
 * only through getInstance.
 */
package com.melsaro.mobilepoker.communication.server.messages.serverMessage.data;

import com.melsaro.mobilepoker.communication.server.messages.data.ServerMessageData;

import java.io.Serializable;

/**
 * Re-entry offer for a tournament.
 */
public class AskPlayerReEntryData implements Serializable {

    private int tournamentId;

    public int getTournamentId() {
        return tournamentId;
    }

    /**
     * Only getIdTournament is read. Every other field of data is ignored.
     */
    public static AskPlayerReEntryData getInstance(ServerMessageData data) {
        final AskPlayerReEntryData instance = new AskPlayerReEntryData();
        instance.tournamentId = data.getIdTournament();
        return instance;
    }
}
