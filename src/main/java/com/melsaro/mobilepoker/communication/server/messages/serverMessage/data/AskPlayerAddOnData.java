/*
 * Copies the table and player ids out of a generic server message into a small serializable
 * object. Instances come only from getInstance, since the fields have no setters.
 */
package com.melsaro.mobilepoker.communication.server.messages.serverMessage.data;

import com.melsaro.mobilepoker.communication.server.messages.data.ServerMessageData;

import java.io.Serializable;

/**
 * Add-on offer to a player at a tournament table.
 */
public class AskPlayerAddOnData implements Serializable {

    private int idTable;
    private int playerId;

    public int getIdTable() {
        return idTable;
    }

    public int getPlayerId() {
        return playerId;
    }

    /**
     * Reads getIdPlayer into playerId. Both values are int copies taken at call time, so later
     * changes to data do not reach the instance.
     */
    public static AskPlayerAddOnData getInstance(ServerMessageData data) {
        final AskPlayerAddOnData instance = new AskPlayerAddOnData();
        instance.idTable = data.getIdTable();
        instance.playerId = data.getIdPlayer();
        return instance;
    }
}
