/*
 * Bundles a seat-taken event from a generic server message: table id, player id, the seated
 * player's data and a buy-in countdown. getInstance is the only code that writes these fields.
 */
package com.melsaro.mobilepoker.communication.server.messages.serverMessage.data;

import com.melsaro.mobilepoker.communication.server.messages.data.ServerMessageData;

import java.io.Serializable;

/**
 * A player sat down; the player data's rank is the seat and value the seconds left to buy chips.
 */
public class PlayerTakeSeatData implements Serializable {

    private int idTable;
    private int idPlayer;
    private PlayerData playerData;
    private int secondsToBuyChips;

    public int getIdTable() {
        return idTable;
    }

    public int getIdPlayer() {
        return idPlayer;
    }

    public PlayerData getPlayerData() {
        return playerData;
    }

    public int getSecondsToBuyChips() {
        return secondsToBuyChips;
    }

    public static PlayerTakeSeatData getInstance(ServerMessageData data) {
        final PlayerTakeSeatData instance = new PlayerTakeSeatData();
        instance.idTable = data.getIdTable();
        instance.idPlayer = data.getIdPlayer();
        instance.playerData = data.getPlayerData();
        // The countdown arrives in the long value slot and is narrowed to int; for example, a
        // value of 30 gives 30 seconds.
        instance.secondsToBuyChips = (int) data.getValue();
        return instance;
    }
}
