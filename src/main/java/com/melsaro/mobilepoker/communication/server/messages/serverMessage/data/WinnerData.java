/*
 * Carries a pot win for one player: the table and player ids, the amount won and the resulting
 * stack. getInstance copies them from a generic server message, and the class has no setters.
 */
package com.melsaro.mobilepoker.communication.server.messages.serverMessage.data;

import com.melsaro.mobilepoker.communication.server.messages.data.ServerMessageData;

import java.io.Serializable;

/**
 * A player won a pot; value is the amount won and value2 the stack after it.
 */
public class WinnerData implements Serializable {

    private int idTable;
    private int idPlayer;
    private long moneyWin;
    private long balance;

    public int getIdTable() {
        return idTable;
    }

    public int getIdPlayer() {
        return idPlayer;
    }

    public long getMoneyWin() {
        return moneyWin;
    }

    public long getBalance() {
        return balance;
    }

    public static WinnerData getInstance(ServerMessageData data) {
        final WinnerData instance = new WinnerData();
        instance.idTable = data.getIdTable();
        instance.idPlayer = data.getIdPlayer();
        // Both amounts stay long; moneyWin and balance come from value and value2 in that order,
        // as in the bet and refund messages.
        instance.moneyWin = data.getValue();
        instance.balance = data.getValue2();
        return instance;
    }
}
