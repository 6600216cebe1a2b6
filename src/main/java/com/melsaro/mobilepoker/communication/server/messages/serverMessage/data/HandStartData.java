/*
 * Holds the start-of-hand details for a table, decoded by getInstance from the generic message's
 * numbered slots. The hand id and the player count come from the two scalar values, and the
 * optional straddle flag and ring bounty come from the value list.
 */
package com.melsaro.mobilepoker.communication.server.messages.serverMessage.data;

import com.melsaro.mobilepoker.communication.server.messages.data.ServerMessageData;

import java.io.Serializable;

public class HandStartData implements Serializable {

    private int idTable;
    private int idHand;
    private int playerNumber;
    private long ringBounty;
    private boolean isStraddle;

    public int getPlayerNumber() {
        return playerNumber;
    }

    public void setPlayerNumber(int playersNumber) {
        this.playerNumber = playersNumber;
    }

    public int getIdTable() {
        return idTable;
    }

    public void setIdTable(int idTable) {
        this.idTable = idTable;
    }

    public int getIdHand() {
        return idHand;
    }

    public void setIdHand(int idHand) {
        this.idHand = idHand;
    }

    public long getRingBounty() {
        return ringBounty;
    }

    public void setRingBounty(long ringBounty) {
        this.ringBounty = ringBounty;
    }

    public boolean isStraddle() {
        return isStraddle;
    }

    public void setStraddle(boolean straddle) {
        isStraddle = straddle;
    }

    public static HandStartData getInstance(ServerMessageData data) {
        HandStartData instance = new HandStartData();
        instance.setIdTable(data.getIdTable());
        instance.setIdHand((int) data.getValue());
        instance.setPlayerNumber((int) data.getValue2());

        // The list may hold fewer than five entries. With four entries the bounty keeps 0 but the
        // straddle is still read, and entry 3 counts as a straddle only when it is above zero. For
        // example, values [a, b, c, 1, 250] give a straddle and a bounty of 250.
        if (data.getValues() != null && data.getValues().size() >= 5) {
            instance.setRingBounty(data.getValues().get(4));
        }

        if (data.getValues() != null && data.getValues().size() >= 4) {
            instance.setStraddle(data.getValues().get(3) > 0);
        }

        return instance;
    }
}
