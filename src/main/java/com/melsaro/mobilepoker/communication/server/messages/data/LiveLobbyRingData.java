/*
 * Jackson treats every field as optional: an absent flag reads false, absent counts read 0 and an
 * absent Table reads null. So an update that only changes counts carries no summary.
 */
package com.melsaro.mobilepoker.communication.server.messages.data;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

/**
 * A live change of one ring table: removed, new (with its summary) or new player numbers.
 */
public class LiveLobbyRingData implements Serializable {

    @JsonProperty("IdTable")
    private int idTable;
    @JsonProperty("IsRemoved")
    private boolean removed;
    @JsonProperty("IsNewTable")
    private boolean newTable;
    /**
     * Null unless the JSON carries a Table object.
     */
    @JsonProperty("Table")
    private RingSummariesData ringSummariesData;
    @JsonProperty("PlayerCount")
    private int numberOfPlayers;
    /**
     * A long, like the other chip amounts, while the player and rate counts are ints.
     */
    @JsonProperty("AveragePot")
    private long averagePot;
    @JsonProperty("PlayerFlop")
    private int playerFlop;
    @JsonProperty("HandPerHour")
    private int handPerHour;
    /**
     * Only a count; the names on a waiting list come separately in LiveLobbySelectedData.
     */
    @JsonProperty("WaitingList")
    private int numberOfPlayersInWaitingList;

    public int getIdTable() {
        return idTable;
    }

    public boolean isRemoved() {
        return removed;
    }

    public boolean isNewTable() {
        return newTable;
    }

    public RingSummariesData getRingSummariesData() {
        return ringSummariesData;
    }

    public int getNumberOfPlayers() {
        return numberOfPlayers;
    }

    public long getAveragePot() {
        return averagePot;
    }

    public int getPlayerFlop() {
        return playerFlop;
    }

    public int getHandPerHour() {
        return handPerHour;
    }

    public int getNumberOfPlayersInWaitingList() {
        return numberOfPlayersInWaitingList;
    }
}
