/*
 * Holds the local player's per-table settings decoded from a generic server message; getInstance
 * reads the table id and turns the numeric value into a boolean.
 */
package com.melsaro.mobilepoker.communication.server.messages.serverMessage.data;

import com.melsaro.mobilepoker.communication.server.messages.data.ServerMessageData;

import java.io.Serializable;

/**
 * The local player's own settings at a table; value 1 means straddle on.
 */
public class PlayerPrivateData implements Serializable {

    private int tableId;
    private boolean straddleOn;

    public int getTableId() {
        return tableId;
    }

    public boolean isStraddleOn() {
        return straddleOn;
    }

    public static PlayerPrivateData getInstance(ServerMessageData data) {
        final PlayerPrivateData instance = new PlayerPrivateData();
        instance.tableId = data.getIdTable();
        // Only exactly 1 gives true; 0, 2 or any other number gives false.
        instance.straddleOn = data.getValue() == 1;
        return instance;
    }
}
