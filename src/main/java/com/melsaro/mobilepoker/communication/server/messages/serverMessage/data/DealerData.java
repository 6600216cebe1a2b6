/*
 * Copies the table id and the button player's id out of a generic server message. The object is
 * serializable and is built only through getInstance.
 */
package com.melsaro.mobilepoker.communication.server.messages.serverMessage.data;

import com.melsaro.mobilepoker.communication.server.messages.data.ServerMessageData;

import java.io.Serializable;

/**
 * New dealer button position.
 */
public class DealerData implements Serializable {

    private int idTable;
    private int idPlayer;

    public int getIdTable() {
        return idTable;
    }

    public int getIdPlayer() {
        return idPlayer;
    }

    /**
     * The player id comes from getIdPlayer. No seat number is read, so callers find the seat from
     * the player.
     */
    public static DealerData getInstance(ServerMessageData data) {
        final DealerData instance = new DealerData();
        instance.idTable = data.getIdTable();
        instance.idPlayer = data.getIdPlayer();
        return instance;
    }
}
