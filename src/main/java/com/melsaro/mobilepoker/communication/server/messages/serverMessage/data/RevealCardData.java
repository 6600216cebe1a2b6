/*
 * Carries the cards a player turned over at a table. getInstance copies them from a generic server
 * message together with the table and player ids.
 */
package com.melsaro.mobilepoker.communication.server.messages.serverMessage.data;

import com.melsaro.mobilepoker.communication.server.messages.data.ServerMessageData;

import java.io.Serializable;
import java.util.List;

/**
 * A player's cards shown face up.
 */
public class RevealCardData implements Serializable {

    private int idTable;
    private int idPlayer;
    private List<CardData> cardDataList;

    public int getIdTable() {
        return idTable;
    }

    public int getIdPlayer() {
        return idPlayer;
    }

    public List<CardData> getCardDataList() {
        return cardDataList;
    }

    public static RevealCardData getInstance(ServerMessageData data) {
        final RevealCardData instance = new RevealCardData();
        instance.idTable = data.getIdTable();
        instance.idPlayer = data.getIdPlayer();
        // The card list reference is stored directly, with no copy made here, so it is shared with
        // the source message.
        instance.cardDataList = data.getCardDataList();
        return instance;
    }
}
