/*
 * Collects the table id and the list of pot details from a generic server message, giving handlers
 * one object that describes the pots after the bets were moved.
 */
package com.melsaro.mobilepoker.communication.server.messages.serverMessage.data;

import com.melsaro.mobilepoker.communication.server.messages.data.ServerMessageData;

import java.io.Serializable;
import java.util.List;

/**
 * Bets moved into the pots.
 */
public class MoveToPotData implements Serializable {

    private int idTable;
    private List<PotDetailData> pots;

    public int getIdTable() {
        return idTable;
    }

    public List<PotDetailData> getPots() {
        return pots;
    }

    public static MoveToPotData getInstance(ServerMessageData data) {
        final MoveToPotData instance = new MoveToPotData();
        instance.idTable = data.getIdTable();
        // The list reference is stored as the getter returns it, with no copy made here, so it is
        // shared with the source message.
        instance.pots = data.getPotDetailsList();
        return instance;
    }
}
