/*
 * Copies the table id and hand id of a finished hand out of a generic server message. It is built
 * only through getInstance.
 */
package com.melsaro.mobilepoker.communication.server.messages.serverMessage.data;

import com.melsaro.mobilepoker.communication.server.messages.data.ServerMessageData;

import java.io.Serializable;

/**
 * End of a hand; value is the hand id.
 */
public class EndOfHandData implements Serializable {

    private int idTable;
    private int idHand;

    public int getIdTable() {
        return idTable;
    }

    public int getIdHand() {
        return idHand;
    }

    public static EndOfHandData getInstance(ServerMessageData data) {
        final EndOfHandData instance = new EndOfHandData();
        instance.idTable = data.getIdTable();
        // Narrowing the long to int keeps only the low 32 bits. For example, 4294967301 (2^32 + 5)
        // becomes 5.
        instance.idHand = (int) data.getValue();
        return instance;
    }
}
