/*
 * Copies the local player's hand ranking and cards from a generic server message into a
 * serializable object. It is built only through getInstance.
 */
package com.melsaro.mobilepoker.communication.server.messages.serverMessage.data;

import com.melsaro.mobilepoker.communication.server.messages.data.ServerMessageData;

import java.io.Serializable;
import java.util.List;

/**
 * The local player's current hand; value is the HandType code.
 */
public class HandStrengthData implements Serializable {

    private int tableId;
    private int value;
    private List<CardData> cards;

    public int getTableId() {
        return tableId;
    }

    public int getValue() {
        return value;
    }

    public List<CardData> getCards() {
        return cards;
    }

    public static HandStrengthData getInstance(ServerMessageData data) {
        final HandStrengthData instance = new HandStrengthData();
        instance.tableId = data.getIdTable();
        // The long is narrowed to int, so only its low 32 bits survive. Hand type codes are
        // expected to fit that range.
        instance.value = (int) data.getValue();
        // The card list reference from getCardDataList is kept as is, with no copy.
        instance.cards = data.getCardDataList();
        return instance;
    }
}
