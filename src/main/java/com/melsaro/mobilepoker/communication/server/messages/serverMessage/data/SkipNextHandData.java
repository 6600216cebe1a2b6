/*
 * Reduces a generic server message to the table id at which the local player skips a hand;
 * getInstance writes the only field, and nothing changes it afterward.
 */
package com.melsaro.mobilepoker.communication.server.messages.serverMessage.data;

import com.melsaro.mobilepoker.communication.server.messages.data.ServerMessageData;

import java.io.Serializable;

/**
 * The local player sits out the next hand.
 */
public class SkipNextHandData implements Serializable {

    private int idTable;

    public int getIdTable() {
        return idTable;
    }

    public static SkipNextHandData getInstance(ServerMessageData data) {
        final SkipNextHandData instance = new SkipNextHandData();
        instance.idTable = data.getIdTable();
        return instance;
    }
}
