/*
 * Turns a generic server message into a hand phase change. It pairs the table id with a decoded
 * GameStatus and two card lists, and is built only by getInstance.
 */
package com.melsaro.mobilepoker.communication.server.messages.serverMessage.data;

import com.melsaro.mobilepoker.communication.server.messages.data.ServerMessageData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.enums.GameStatus;

import java.io.Serializable;
import java.util.List;

/**
 * Next phase of a hand; value is the GameStatus code, cards the new board cards and all cards the
 * whole board.
 */
public class GameStatusChangedData implements Serializable {

    private int idTable;
    private GameStatus gameStatus;
    /**
     * Holds getCardDataList, the cards new in this phase. allCardsList holds getAllCardDataList,
     * the same accessor CommunityCardsData uses for the whole board.
     */
    private List<CardData> cardsList;
    private List<CardData> allCardsList;

    public int getIdTable() {
        return idTable;
    }

    public GameStatus getGameStatus() {
        return gameStatus;
    }

    public List<CardData> getCardsList() {
        return cardsList;
    }

    public List<CardData> getAllCardsList() {
        return allCardsList;
    }

    public static GameStatusChangedData getInstance(ServerMessageData data) {
        final GameStatusChangedData instance = new GameStatusChangedData();
        instance.idTable = data.getIdTable();
        // The long value is narrowed to int before lookup. The resulting status is whatever
        // GameStatus.getByValue returns for that code, and is stored without a check.
        instance.gameStatus = GameStatus.getByValue((int) data.getValue());
        instance.cardsList = data.getCardDataList();
        instance.allCardsList = data.getAllCardDataList();
        // Both lists are stored as returned, without copying, so they share whatever references
        // data handed out.
        return instance;
    }
}
