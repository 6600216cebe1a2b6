/*
 * Reads the table id, player id and chip amount from a generic server message into a holder whose
 * fields are written only by getInstance and never change afterward.
 */
package com.melsaro.mobilepoker.communication.server.messages.serverMessage.data;

import com.melsaro.mobilepoker.communication.server.messages.data.ServerMessageData;

import java.io.Serializable;

/**
 * A player bought chips; value is the new stack.
 */
public class PlayerBuyChipsData implements Serializable {

    private int tableId;
    private int playerId;
    private long chips;

    public int getTableId() {
        return tableId;
    }

    public int getPlayerId() {
        return playerId;
    }

    public long getChips() {
        return chips;
    }

    public static PlayerBuyChipsData getInstance(ServerMessageData data) {
        final PlayerBuyChipsData instance = new PlayerBuyChipsData();
        instance.tableId = data.getIdTable();
        instance.playerId = data.getIdPlayer();
        // Kept as long with no cast, so the full range of the value slot is preserved.
        instance.chips = data.getValue();
        return instance;
    }
}
