/*
 * Carries one pot's winners and losers with their hands, filled by Jackson from the JSON keys,
 * plus a table id that stays 0 until setTableId is called. The copy constructor gives a caller a
 * snapshot whose lists can change independently.
 */
package com.melsaro.mobilepoker.communication.server.messages.serverMessage.data;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Result of one pot, mapped by Jackson from the "Pot" key of a server message; the table id is
 * not in the JSON, the message handler sets it.
 */
public class PotData implements Serializable {

    @JsonProperty("IndexPot")
    private int indexPot;
    @JsonProperty("Winners")
    private List<PlayerHandResultData> winnersResult;
    @JsonProperty("Losers")
    private List<PlayerHandResultData> losersResult;
    private int tableId;

    /**
     * An explicit no-arg constructor is needed because declaring the copy constructor removes the
     * default one, and Jackson builds instances through the no-arg constructor.
     */
    public PotData() {
    }

    /**
     * The copy gets its own lists; the PlayerHandResultData elements are shared.
     */
    public PotData(PotData potData) {
        this.indexPot = potData.indexPot;
        // A null source list stays null instead of becoming empty.
        this.winnersResult = potData.winnersResult == null ? null : new ArrayList<>(potData.winnersResult);
        this.losersResult = potData.losersResult == null ? null : new ArrayList<>(potData.losersResult);
        this.tableId = potData.tableId;
    }

    public int getIndexPot() {
        return indexPot;
    }

    public List<PlayerHandResultData> getWinnersResult() {
        return winnersResult;
    }

    public List<PlayerHandResultData> getLosersResult() {
        return losersResult;
    }

    public int getTableId() {
        return tableId;
    }

    public void setTableId(int tableId) {
        this.tableId = tableId;
    }
}
