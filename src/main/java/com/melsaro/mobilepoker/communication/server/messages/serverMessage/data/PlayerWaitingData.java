/*
 * Turns a waiting-list message into a table id, a player id and a flag; getInstance copies the ids
 * and derives the flag from the numeric value.
 */
package com.melsaro.mobilepoker.communication.server.messages.serverMessage.data;

import com.melsaro.mobilepoker.communication.server.messages.data.ServerMessageData;

import java.io.Serializable;

/**
 * A player joined or left a waiting list; value 1 means waiting.
 */
public class PlayerWaitingData implements Serializable {

    private int tableId;
    private int playerId;
    private boolean playerWaiting;

    public int getTableId() {
        return tableId;
    }

    public int getPlayerId() {
        return playerId;
    }

    public boolean isPlayerWaiting() {
        return playerWaiting;
    }

    public static PlayerWaitingData getInstance(ServerMessageData data) {
        final PlayerWaitingData instance = new PlayerWaitingData();
        instance.tableId = data.getIdTable();
        instance.playerId = data.getIdPlayer();
        // Only a value of exactly 1 sets the flag; 0 or any other number means not waiting.
        instance.playerWaiting = data.getValue() == 1;
        return instance;
    }
}
