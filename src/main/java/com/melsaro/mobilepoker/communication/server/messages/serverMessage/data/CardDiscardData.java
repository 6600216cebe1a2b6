/*
 * Copies the table and player ids of a discard event out of a generic server message. The object
 * is serializable and is built only through getInstance.
 */
package com.melsaro.mobilepoker.communication.server.messages.serverMessage.data;

import com.melsaro.mobilepoker.communication.server.messages.data.ServerMessageData;

import java.io.Serializable;

/**
 * A player discarded the cards.
 */
public class CardDiscardData implements Serializable {

    private int idTable;
    private int idPlayer;

    public int getIdTable() {
        return idTable;
    }

    public int getIdPlayer() {
        return idPlayer;
    }

    /**
     * Only the two ids are read. Nothing in data about the cards themselves is kept.
     */
    public static CardDiscardData getInstance(ServerMessageData data) {
        final CardDiscardData instance = new CardDiscardData();
        instance.idTable = data.getIdTable();
        instance.idPlayer = data.getIdPlayer();
        return instance;
    }
}
