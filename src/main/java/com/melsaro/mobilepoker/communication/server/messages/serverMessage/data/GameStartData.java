/*
 * Extracts a tournament id and its start time from a generic server message. The object is
 * serializable and is built only through getInstance.
 */
package com.melsaro.mobilepoker.communication.server.messages.serverMessage.data;

import com.melsaro.mobilepoker.communication.server.messages.data.ServerMessageData;

import java.io.Serializable;

/**
 * Tournament start; value is the start time in epoch milliseconds.
 */
public class GameStartData implements Serializable {

    private int tournamentId;
    private long gameStartTimestamp;

    public int getTournamentId() {
        return tournamentId;
    }

    public long getGameStartTimestamp() {
        return gameStartTimestamp;
    }

    /**
     * getValue is stored as a long without narrowing. The tournament id comes from
     * getIdTournament, while the table id is not read.
     */
    public static GameStartData getInstance(ServerMessageData data) {
        final GameStartData instance = new GameStartData();
        instance.tournamentId = data.getIdTournament();
        instance.gameStartTimestamp = data.getValue();
        return instance;
    }
}
