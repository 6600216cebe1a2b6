/*
 * Copies the player, new table, old table and tournament ids out of a generic server message into
 * an object that has getters only; getInstance fills every field in one step.
 */
package com.melsaro.mobilepoker.communication.server.messages.serverMessage.data;

import com.melsaro.mobilepoker.communication.server.messages.data.ServerMessageData;

import java.io.Serializable;

/**
 * A tournament player was moved to a table; value is the old table id.
 */
public class MTTTableAssignedData implements Serializable {

    private int idPlayer;
    private int idTable;
    private int idTableOld;
    private int idTournament;

    public int getIdPlayer() {
        return idPlayer;
    }

    public int getIdTable() {
        return idTable;
    }

    public int getIdTableOld() {
        return idTableOld;
    }

    public int getIdTournament() {
        return idTournament;
    }

    public static MTTTableAssignedData getInstance(ServerMessageData data) {
        final MTTTableAssignedData instance = new MTTTableAssignedData();
        instance.idPlayer = data.getIdPlayer();
        instance.idTable = data.getIdTable();
        // The old table id travels in the long value slot, so it is narrowed to int here; a value
        // within int range, such as 42, passes through unchanged.
        instance.idTableOld = (int) data.getValue();
        instance.idTournament = data.getIdTournament();
        return instance;
    }
}
