/*
 * Holds the table and player ids of a rabbit hunt that has begun. getInstance copies them from a
 * generic server message and is the only code that sets them.
 */
package com.melsaro.mobilepoker.communication.server.messages.serverMessage.data;

import com.melsaro.mobilepoker.communication.server.messages.data.ServerMessageData;

import java.io.Serializable;

/**
 * A player started rabbit hunting.
 */
public class StartedRabbitHuntingData implements Serializable {

    private int tableId;
    private int playerId;

    public int getTableId() {
        return tableId;
    }

    public int getPlayerId() {
        return playerId;
    }

    public static StartedRabbitHuntingData getInstance(ServerMessageData data) {
        final StartedRabbitHuntingData instance = new StartedRabbitHuntingData();
        instance.tableId = data.getIdTable();
        instance.playerId = data.getIdPlayer();
        return instance;
    }
}
