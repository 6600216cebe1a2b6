/*
 * Records which player at which table was dealt which cards, copied from a generic server message
 * by getInstance, so handlers can draw the cards for that seat.
 */
package com.melsaro.mobilepoker.communication.server.messages.serverMessage.data;

import com.melsaro.mobilepoker.communication.server.messages.data.ServerMessageData;

import java.io.Serializable;
import java.util.List;

/**
 * Cards dealt to a player, face down for the others.
 */
public class SendCardHiddenData implements Serializable {

    private int idTable;
    private int idPlayer;
    private List<CardData> cardList;

    public int getIdTable() {
        return idTable;
    }

    public int getIdPlayer() {
        return idPlayer;
    }

    public List<CardData> getCardList() {
        return cardList;
    }

    public static SendCardHiddenData getInstance(ServerMessageData data) {
        final SendCardHiddenData instance = new SendCardHiddenData();
        instance.idTable = data.getIdTable();
        instance.idPlayer = data.getIdPlayer();
        // Uses the same card-list field as the reveal message; the list reference is kept as
        // returned, with no copy made here.
        instance.cardList = data.getCardDataList();
        return instance;
    }
}
