/*
 * Extracts one bet-style action from a generic server message: the table and player ids plus two
 * amounts, kept as long so chip counts beyond int range fit. getInstance is the only code that
 * writes the fields.
 */
package com.melsaro.mobilepoker.communication.server.messages.serverMessage.data;

import com.melsaro.mobilepoker.communication.server.messages.data.ServerMessageData;

import java.io.Serializable;

/**
 * A player's bet, blind, check, fold and the like; value is the player's bet in the round and
 * value2 the stack after it.
 */
public class PlayerBidActionData implements Serializable {

    private int tableId;
    private int playerId;
    private long moneyBet;
    private long playerBalance;

    public int getTableId() {
        return tableId;
    }

    public int getPlayerId() {
        return playerId;
    }

    public long getMoneyBet() {
        return moneyBet;
    }

    public long getPlayerBalance() {
        return playerBalance;
    }

    public static PlayerBidActionData getInstance(ServerMessageData data) {
        final PlayerBidActionData instance = new PlayerBidActionData();
        instance.tableId = data.getIdTable();
        instance.playerId = data.getIdPlayer();
        // value goes to moneyBet and value2 to playerBalance; swapping the two would show the
        // stack as the bet.
        instance.moneyBet = data.getValue();
        instance.playerBalance = data.getValue2();
        return instance;
    }
}
