/*
 * Copies a tournament id and a pause end time from a generic server message into a serializable
 * object. It is built only by getInstance.
 */
package com.melsaro.mobilepoker.communication.server.messages.serverMessage.data;

import com.melsaro.mobilepoker.communication.server.messages.data.ServerMessageData;

import java.io.Serializable;

/**
 * Tournament pause; value is the end of the pause in epoch milliseconds.
 */
public class GamePauseData implements Serializable {

    private int idTournament;
    private long gamePauseEndTimestamp;

    public int getIdTournament() {
        return idTournament;
    }

    public long getGamePauseEndTimestamp() {
        return gamePauseEndTimestamp;
    }

    /**
     * The timestamp keeps the full long from getValue, with no cast, so millisecond epoch values
     * are not truncated the way int fields are elsewhere.
     */
    public static GamePauseData getInstance(ServerMessageData data) {
        final GamePauseData instance = new GamePauseData();
        instance.idTournament = data.getIdTournament();
        instance.gamePauseEndTimestamp = data.getValue();
        return instance;
    }
}
