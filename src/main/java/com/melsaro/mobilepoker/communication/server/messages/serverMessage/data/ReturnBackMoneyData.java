/*
 * Carries an uncalled-bet refund: the table and player ids plus the refunded amount and the
 * resulting stack, both long. getInstance copies them from a generic server message, and the class
 * has no setters.
 */
package com.melsaro.mobilepoker.communication.server.messages.serverMessage.data;

import com.melsaro.mobilepoker.communication.server.messages.data.ServerMessageData;

import java.io.Serializable;

/**
 * Uncalled bet returned to a player; value is the amount and value2 the stack after it.
 */
public class ReturnBackMoneyData implements Serializable {

    private int idTable;
    private int idPlayer;
    private long returnedMoney;
    private long playerBalance;

    public int getIdTable() {
        return idTable;
    }

    public int getIdPlayer() {
        return idPlayer;
    }

    public long getReturnedMoney() {
        return returnedMoney;
    }

    public long getPlayerBalance() {
        return playerBalance;
    }

    public static ReturnBackMoneyData getInstance(ServerMessageData data) {
        final ReturnBackMoneyData instance = new ReturnBackMoneyData();
        instance.idTable = data.getIdTable();
        instance.idPlayer = data.getIdPlayer();
        // value goes to returnedMoney and value2 to playerBalance, the same slot order that the
        // bet and winner messages use.
        instance.returnedMoney = data.getValue();
        instance.playerBalance = data.getValue2();
        return instance;
    }
}
