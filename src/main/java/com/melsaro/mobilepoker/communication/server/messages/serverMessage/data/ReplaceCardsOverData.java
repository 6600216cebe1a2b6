/*
 * Extracts the table id, player id and replaced-card count from a generic server message so
 * handlers can update a draw game after a player's discard. getInstance writes all three fields.
 */
package com.melsaro.mobilepoker.communication.server.messages.serverMessage.data;

import com.melsaro.mobilepoker.communication.server.messages.data.ServerMessageData;

import java.io.Serializable;

/**
 * A player's card replacement is over; value is the number of cards replaced.
 */
public class ReplaceCardsOverData implements Serializable {

    private int tableId;
    private int playerId;
    private int replacedCount;

    public int getTableId() {
        return tableId;
    }

    public int getPlayerId() {
        return playerId;
    }

    public int getReplacedCount() {
        return replacedCount;
    }

    public static ReplaceCardsOverData getInstance(ServerMessageData data) {
        final ReplaceCardsOverData instance = new ReplaceCardsOverData();
        instance.tableId = data.getIdTable();
        instance.playerId = data.getIdPlayer();
        // The count comes from the long value slot and is narrowed to int; for example, 3 stays 3.
        instance.replacedCount = (int) data.getValue();
        return instance;
    }
}
