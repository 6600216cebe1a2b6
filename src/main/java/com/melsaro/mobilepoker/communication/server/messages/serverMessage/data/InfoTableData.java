/*
 * Wraps the table id taken from a generic server message; getInstance is the only code that sets
 * the field, so an instance never changes after it is built.
 */
package com.melsaro.mobilepoker.communication.server.messages.serverMessage.data;

import com.melsaro.mobilepoker.communication.server.messages.data.ServerMessageData;

import java.io.Serializable;

/**
 * Table id of a replayed hand.
 */
public class InfoTableData implements Serializable {

    private int tableId;

    public int getTableId() {
        return tableId;
    }

    public static InfoTableData getInstance(ServerMessageData data) {
        final InfoTableData instance = new InfoTableData();
        instance.tableId = data.getIdTable();
        return instance;
    }
}
