/*
 * Takes the table id from a generic server message into a serializable object. It is built only by
 * getInstance.
 */
package com.melsaro.mobilepoker.communication.server.messages.serverMessage.data;

import com.melsaro.mobilepoker.communication.server.messages.data.ServerMessageData;

import java.io.Serializable;

/**
 * Asks the local player whether to show the cards at the end of a hand.
 */
public class AskShowCardData implements Serializable {

    private int tableId;

    public int getTableId() {
        return tableId;
    }

    /**
     * Reads only getIdTable. The rest of data is ignored, so the instance knows nothing about
     * which cards are involved.
     */
    public static AskShowCardData getInstance(ServerMessageData data) {
        final AskShowCardData instance = new AskShowCardData();
        instance.tableId = data.getIdTable();
        return instance;
    }
}
