/*
 * Holds the outcome of a tip request as a Serializable bean, built from a generic server message
 * by the static factory getInstance; the accessors only store and return values.
 */
package com.melsaro.mobilepoker.communication.messages.serverMessage.data;

import com.melsaro.mobilepoker.communication.server.messages.data.ServerMessageData;

import java.io.Serializable;

public class TipResponseData implements Serializable {
    private boolean isSuccessful;
    private long amountTipped;
    private long playerBalance;
    private int idPlayer;
    private int idTable;

    public boolean isSuccessful() {
        return isSuccessful;
    }

    public void setSuccessful(boolean successful) {
        isSuccessful = successful;
    }

    public long getAmountTipped() {
        return amountTipped;
    }

    public void setAmountTipped(long amountTipped) {
        this.amountTipped = amountTipped;
    }

    public long getPlayerBalance() {
        return playerBalance;
    }

    public void setPlayerBalance(long playerBalance) {
        this.playerBalance = playerBalance;
    }

    public int getIdPlayer() {
        return idPlayer;
    }

    public void setIdPlayer(int idPlayer) {
        this.idPlayer = idPlayer;
    }

    public int getIdTable() {
        return idTable;
    }

    public void setIdTable(int idTable) {
        this.idTable = idTable;
    }

    public static TipResponseData getInstance(ServerMessageData data) {
        TipResponseData tipResponseData = new TipResponseData();
        // Success is true only when value is exactly 1; 0, 2 or any other number, negative ones
        // included, yields false.
        tipResponseData.setSuccessful(data.getValue() == 1);
        // value2 carries the amount tipped and value3 the player's balance reported with the
        // response; player and table ids are copied unchanged.
        tipResponseData.setAmountTipped(data.getValue2());
        tipResponseData.setPlayerBalance(data.getValue3());
        tipResponseData.setIdPlayer(data.getIdPlayer());
        tipResponseData.setIdTable(data.getIdTable());
        return tipResponseData;
    }
}
