/*
 * Reduces a generic server message to the table and player ids of the marked player. getInstance
 * copies both, nothing else from the message is kept, and the ids have no setters.
 */
package com.melsaro.mobilepoker.communication.server.messages.serverMessage.data;

import com.melsaro.mobilepoker.communication.server.messages.data.ServerMessageData;

import java.io.Serializable;

/**
 * A player is marked as a rock.
 */
public class RockPlayerData implements Serializable {

    private int tableId;
    private int playerId;

    public int getTableId() {
        return tableId;
    }

    public int getPlayerId() {
        return playerId;
    }

    public static RockPlayerData getInstance(ServerMessageData data) {
        final RockPlayerData instance = new RockPlayerData();
        instance.tableId = data.getIdTable();
        instance.playerId = data.getIdPlayer();
        return instance;
    }
}
