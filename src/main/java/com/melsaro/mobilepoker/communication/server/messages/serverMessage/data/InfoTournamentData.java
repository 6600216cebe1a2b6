/*
 * Wraps the tournament id taken from a generic server message; getInstance is the only code that
 * writes the field, so each instance stays fixed after creation.
 */
package com.melsaro.mobilepoker.communication.server.messages.serverMessage.data;

import com.melsaro.mobilepoker.communication.server.messages.data.ServerMessageData;

import java.io.Serializable;

/**
 * Tournament id of a replayed hand.
 */
public class InfoTournamentData implements Serializable {

    private int tournamentId;

    public int getTournamentId() {
        return tournamentId;
    }

    public static InfoTournamentData getInstance(ServerMessageData data) {
        final InfoTournamentData instance = new InfoTournamentData();
        instance.tournamentId = data.getIdTournament();
        return instance;
    }
}
