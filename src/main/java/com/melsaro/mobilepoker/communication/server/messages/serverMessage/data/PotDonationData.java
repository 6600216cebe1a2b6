/*
 * Pulls the table id and donated amount from a generic server message; getInstance copies both,
 * and the object exposes them through getters only.
 */
package com.melsaro.mobilepoker.communication.server.messages.serverMessage.data;

import com.melsaro.mobilepoker.communication.server.messages.data.ServerMessageData;

import java.io.Serializable;

/**
 * Pot donation at a table; value is the amount.
 */
public class PotDonationData implements Serializable {

    private int tableId;
    private long value;

    public int getTableId() {
        return tableId;
    }

    public long getValue() {
        return value;
    }

    public static PotDonationData getInstance(ServerMessageData data) {
        final PotDonationData instance = new PotDonationData();
        instance.tableId = data.getIdTable();
        // Stored as long without a cast, so no range is lost.
        instance.value = data.getValue();
        return instance;
    }
}
