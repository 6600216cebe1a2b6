/*
 * Reduces a generic server message to the table and player ids that say whose turn it is to swap
 * cards. getInstance copies only these two ids from the message, and the fields have no setters.
 */
package com.melsaro.mobilepoker.communication.server.messages.serverMessage.data;

import com.melsaro.mobilepoker.communication.server.messages.data.ServerMessageData;

import java.io.Serializable;

/**
 * A player's turn to replace cards in a draw game.
 */
public class PlayerReplaceCardsTurnChangeData implements Serializable {

    private int tableId;
    private int playerId;

    public int getTableId() {
        return tableId;
    }

    public int getPlayerId() {
        return playerId;
    }

    public static PlayerReplaceCardsTurnChangeData getInstance(ServerMessageData data) {
        final PlayerReplaceCardsTurnChangeData instance = new PlayerReplaceCardsTurnChangeData();
        instance.tableId = data.getIdTable();
        instance.playerId = data.getIdPlayer();
        return instance;
    }
}
