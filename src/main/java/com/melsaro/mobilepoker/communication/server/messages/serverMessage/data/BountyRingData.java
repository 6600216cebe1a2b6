/*
 * Maps a generic server message onto a ring bounty event. It holds table and player ids plus three
 * long amounts, and is built only by getInstance.
 */
package com.melsaro.mobilepoker.communication.server.messages.serverMessage.data;

import com.melsaro.mobilepoker.communication.server.messages.data.ServerMessageData;

import java.io.Serializable;

/**
 * Ring bounty collected or awarded; value is the amount, value2 the player's stack and value3 the
 * bounty pot after it.
 */
public class BountyRingData implements Serializable {

    private int tableId;
    private int playerId;
    private long amount;
    private long playerMoney;
    private long bountyPot;

    public int getTableId() {
        return tableId;
    }

    public int getPlayerId() {
        return playerId;
    }

    public long getAmount() {
        return amount;
    }

    public long getPlayerMoney() {
        return playerMoney;
    }

    public long getBountyPot() {
        return bountyPot;
    }

    /**
     * The player id is read from getIdPlayer into playerId. The amounts keep the long values of
     * getValue, getValue2 and getValue3 without casting.
     */
    public static BountyRingData getInstance(ServerMessageData data) {
        final BountyRingData instance = new BountyRingData();
        instance.tableId = data.getIdTable();
        instance.playerId = data.getIdPlayer();
        instance.amount = data.getValue();
        instance.playerMoney = data.getValue2();
        instance.bountyPot = data.getValue3();
        return instance;
    }
}
