/*
 * Turns a generic server message into a tournament blind level. The level and amounts can be
 * changed after construction through setters.
 */
package com.melsaro.mobilepoker.communication.server.messages.serverMessage.data;

import com.melsaro.mobilepoker.communication.server.messages.data.ServerMessageData;

import java.io.Serializable;

/**
 * Tournament blind level; value is the level, value2 the small blind and value3 the ante.
 */
public class BlindLevelData implements Serializable {

    private int idTable;
    private int idTournament;
    /**
     * This field has no getter. In the shown code it is read only by toString.
     */
    private long blindLevel;
    private long smallBlindAmount;
    private long anteAmount;

    public int getIdTable() {
        return idTable;
    }

    public int getIdTournament() {
        return idTournament;
    }

    public void setBlindLevel(long blindLevel) {
        this.blindLevel = blindLevel;
    }

    public long getSmallBlindAmount() {
        return smallBlindAmount;
    }

    public void setSmallBlindAmount(long smallBlindAmount) {
        this.smallBlindAmount = smallBlindAmount;
    }

    public long getAnteAmount() {
        return anteAmount;
    }

    public void setAnteAmount(long anteAmount) {
        this.anteAmount = anteAmount;
    }

    /**
     * The text of the blind change in the table history.
     */
    @Override
    public String toString() {
        // The big blind is not stored but computed as twice the small blind. For example, level 3,
        // small blind 50 and ante 10 give "3: 50/100 (10)". An ante of 0 or less drops the
        // bracket, giving "3: 50/100".
        return blindLevel + ": " + smallBlindAmount + "/" + smallBlindAmount * 2 + (anteAmount > 0 ? " (" + anteAmount + ")" : "");
    }

    /**
     * The ids are copied as ints, and the three amounts are read as longs without narrowing.
     */
    public static BlindLevelData getInstance(ServerMessageData data) {
        final BlindLevelData instance = new BlindLevelData();
        instance.idTable = data.getIdTable();
        instance.idTournament = data.getIdTournament();
        instance.blindLevel = data.getValue();
        instance.smallBlindAmount = data.getValue2();
        instance.anteAmount = data.getValue3();
        return instance;
    }
}
