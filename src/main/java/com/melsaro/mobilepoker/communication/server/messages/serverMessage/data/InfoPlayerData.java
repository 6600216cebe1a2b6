/*
 * Pairs a table id with a player record taken from a generic server message. The object is
 * serializable and is built only by getInstance.
 */
package com.melsaro.mobilepoker.communication.server.messages.serverMessage.data;

import com.melsaro.mobilepoker.communication.server.messages.data.ServerMessageData;

import java.io.Serializable;

/**
 * A player's data at a table.
 */
public class InfoPlayerData implements Serializable {

    private int tableId;
    private PlayerData playerData;

    public int getTableId() {
        return tableId;
    }

    public PlayerData getPlayerData() {
        return playerData;
    }

    /**
     * The PlayerData reference from getPlayerData is stored directly, so this object and data
     * point to the same record.
     */
    public static InfoPlayerData getInstance(ServerMessageData data) {
        final InfoPlayerData instance = new InfoPlayerData();
        instance.tableId = data.getIdTable();
        instance.playerData = data.getPlayerData();
        return instance;
    }
}
