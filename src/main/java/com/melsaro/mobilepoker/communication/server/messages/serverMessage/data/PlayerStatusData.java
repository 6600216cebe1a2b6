/*
 * Converts a status-change message into a table id, a player id, a PlayerStatus enum and the
 * stack; getInstance decodes the numeric status code through the enum's lookup table.
 */
package com.melsaro.mobilepoker.communication.server.messages.serverMessage.data;

import com.melsaro.mobilepoker.communication.server.messages.data.ServerMessageData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.enums.PlayerStatus;

import java.io.Serializable;

/**
 * A player's new status; value is the PlayerStatus code and value2 the stack.
 */
public class PlayerStatusData implements Serializable {

    private int idTable;
    private int idPlayer;
    private PlayerStatus playerStatus;
    private long chips;

    public int getIdTable() {
        return idTable;
    }

    public int getIdPlayer() {
        return idPlayer;
    }

    public PlayerStatus getPlayerStatus() {
        return playerStatus;
    }

    public long getChips() {
        return chips;
    }

    public static PlayerStatusData getInstance(ServerMessageData data) {
        final PlayerStatusData instance = new PlayerStatusData();
        instance.idTable = data.getIdTable();
        instance.idPlayer = data.getIdPlayer();
        // The long value is narrowed to int before the lookup, and an unrecognised code yields
        // null, so callers must handle a null status; for example 3 gives SIT_OUT_NEXT_HAND and 9
        // gives null.
        instance.playerStatus = PlayerStatus.getByValue((int) data.getValue());
        instance.chips = data.getValue2();
        return instance;
    }
}
