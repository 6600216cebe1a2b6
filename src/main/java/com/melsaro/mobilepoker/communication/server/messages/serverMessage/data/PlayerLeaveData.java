/*
 * Captures which player left which table, together with that player's data object. getInstance
 * copies the three fields from a generic server message.
 */
package com.melsaro.mobilepoker.communication.server.messages.serverMessage.data;

import com.melsaro.mobilepoker.communication.server.messages.data.ServerMessageData;

import java.io.Serializable;

/**
 * A player left a seat.
 */
public class PlayerLeaveData implements Serializable {

    private int idTable;
    private int idPlayer;
    private PlayerData playerData;

    public int getIdTable() {
        return idTable;
    }

    public int getIdPlayer() {
        return idPlayer;
    }

    public PlayerData getPlayerData() {
        return playerData;
    }

    public static PlayerLeaveData getInstance(ServerMessageData data) {
        final PlayerLeaveData instance = new PlayerLeaveData();
        instance.idTable = data.getIdTable();
        instance.idPlayer = data.getIdPlayer();
        // The PlayerData reference is kept as the message returns it, so both objects point to the
        // same player data.
        instance.playerData = data.getPlayerData();
        return instance;
    }
}
