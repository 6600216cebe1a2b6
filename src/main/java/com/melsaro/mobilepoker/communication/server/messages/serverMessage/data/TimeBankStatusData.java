/*
 * Holds a table id and the remaining time-bank seconds taken from a generic server message;
 * getInstance copies both, and the fields have no setters.
 */
package com.melsaro.mobilepoker.communication.server.messages.serverMessage.data;

import com.melsaro.mobilepoker.communication.server.messages.data.ServerMessageData;

import java.io.Serializable;

/**
 * A player's time bank; value is the time left in seconds.
 */
public class TimeBankStatusData implements Serializable {

    private int tableId;
    private long timeBalance;

    public int getTableId() {
        return tableId;
    }

    public long getTimeBalance() {
        return timeBalance;
    }

    public static TimeBankStatusData getInstance(ServerMessageData data) {
        final TimeBankStatusData instance = new TimeBankStatusData();
        instance.tableId = data.getIdTable();
        // Kept as long with no cast, matching the slot's type.
        instance.timeBalance = data.getValue();
        return instance;
    }
}
