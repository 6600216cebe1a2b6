/*
 * Reduces a generic server message to the table id at which the offer applies; getInstance is the
 * only code that writes that field, so it never changes afterward.
 */
package com.melsaro.mobilepoker.communication.server.messages.serverMessage.data;

import com.melsaro.mobilepoker.communication.server.messages.data.ServerMessageData;

import java.io.Serializable;

/**
 * Rabbit hunting is offered at a table.
 */
public class RabbitHuntingData implements Serializable {

    private int tableId;

    public int getTableId() {
        return tableId;
    }

    public static RabbitHuntingData getInstance(ServerMessageData data) {
        final RabbitHuntingData instance = new RabbitHuntingData();
        instance.tableId = data.getIdTable();
        return instance;
    }
}
