/*
 * Holds one timing update for a player at a table: the table and player ids, two long time values
 * and a time-bank flag. The constructor sets all five, and each can then be read or replaced
 * through its getter and setter.
 */
package com.melsaro.mobilepoker.communication.server.messages.data;

import java.io.Serializable;

/**
 * Implements Serializable and every field is a non-transient primitive, so Java object
 * serialization writes all five values.
 */
public class UpdatePlayerTimeData implements Serializable {

    private int tableId;
    private int idPlayer;
    private long time;
    private long timeLeft;
    private boolean isTimeBank;

    public UpdatePlayerTimeData(int tableId, int idPlayer, long time, long timeLeft, boolean isTimeBank) {
        this.tableId = tableId;
        this.idPlayer = idPlayer;
        this.time = time;
        this.timeLeft = timeLeft;
        this.isTimeBank = isTimeBank;
    }

    public int getTableId() {
        return tableId;
    }

    public void setTableId(int tableId) {
        this.tableId = tableId;
    }

    public int getIdPlayer() {
        return idPlayer;
    }

    public void setIdPlayer(int idPlayer) {
        this.idPlayer = idPlayer;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public boolean isTimeBank() {
        return isTimeBank;
    }

    public void setTimeBank(boolean timeBank) {
        isTimeBank = timeBank;
    }

    public long getTimeLeft() {
        return timeLeft;
    }

    public void setTimeLeft(long timeLeft) {
        this.timeLeft = timeLeft;
    }
}
