/*
 * Gathers a table's board cards from a generic server message into three lists. The object is
 * serializable and is built only by getInstance, with no setters.
 */
package com.melsaro.mobilepoker.communication.server.messages.serverMessage.data;

import com.melsaro.mobilepoker.communication.server.messages.data.ServerMessageData;

import java.io.Serializable;
import java.util.List;

/**
 * Board cards: the whole board and, when the hand is run twice, the cards of each run.
 */
public class CommunityCardsData implements Serializable {

    private int idTable;
    private List<CardData> cardsShared;
    private List<CardData> cardsFirstSeries;
    private List<CardData> cardsSecondSeries;

    public int getIdTable() {
        return idTable;
    }

    public List<CardData> getCardsShared() {
        return cardsShared;
    }

    public List<CardData> getCardsFirstSeries() {
        return cardsFirstSeries;
    }

    public List<CardData> getCardsSecondSeries() {
        return cardsSecondSeries;
    }

    /**
     * Each list is stored as returned by its accessor: getAllCardDataList for the whole board,
     * then getCommunityCardsR2T1 and getCommunityCardsR2T2 for the two runs. Nothing here checks
     * whether the hand was run twice. Callers must judge that from the series lists themselves.
     */
    public static CommunityCardsData getInstance(ServerMessageData data) {
        final CommunityCardsData instance = new CommunityCardsData();
        instance.idTable = data.getIdTable();
        instance.cardsShared = data.getAllCardDataList();
        instance.cardsFirstSeries = data.getCommunityCardsR2T1();
        instance.cardsSecondSeries = data.getCommunityCardsR2T2();
        return instance;
    }
}
