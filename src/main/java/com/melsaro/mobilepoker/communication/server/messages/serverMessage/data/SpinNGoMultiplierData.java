/*
 * Converts a spin tournament message into the tournament id, the drawn multiplier and the list of
 * multipliers it was drawn from, narrowing every long value to int. getInstance builds a fresh
 * list, so the result does not share that list with the message.
 */
package com.melsaro.mobilepoker.communication.server.messages.serverMessage.data;

import com.melsaro.mobilepoker.communication.server.messages.data.ServerMessageData;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Prize multiplier of a spin tournament; value is the multiplier and values the possible ones.
 */
public class SpinNGoMultiplierData implements Serializable {

    private int tournamentId;
    private int multiplier;
    private ArrayList<Integer> possibleMultipliers;

    public int getTournamentId() {
        return tournamentId;
    }

    public int getMultiplier() {
        return multiplier;
    }

    public ArrayList<Integer> getPossibleMultipliers() {
        return possibleMultipliers;
    }

    public static SpinNGoMultiplierData getInstance(ServerMessageData data) {
        final SpinNGoMultiplierData instance = new SpinNGoMultiplierData();
        instance.tournamentId = data.getIdTournament();
        instance.multiplier = (int) data.getValue();
        instance.possibleMultipliers = new ArrayList<>();
        // Iteration keeps the source order and unboxes each Long, so a null list or a null element
        // throws NullPointerException.
        for (Long multiplier : data.getValues()) {
            instance.possibleMultipliers.add(multiplier.intValue());
        }
        return instance;
    }
}
