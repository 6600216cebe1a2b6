/*
 * Turns a generic server message into a rebuy offer holding a table id, a player id list and a
 * pause length. It is built only through getInstance.
 */
package com.melsaro.mobilepoker.communication.server.messages.serverMessage.data;

import com.melsaro.mobilepoker.communication.server.messages.data.ServerMessageData;

import java.io.Serializable;
import java.util.List;

/**
 * Rebuy offer at a tournament table; values hold the ids of the prompted players and value the
 * pause duration in seconds.
 */
public class AskPlayerRebuyData implements Serializable {

    private int idTable;
    /**
     * The element type is Long, while the other data classes hold player ids as int.
     */
    private List<Long> playerIdList;
    private long pauseDuration;

    public int getIdTable() {
        return idTable;
    }

    public List<Long> getPlayerIdList() {
        return playerIdList;
    }

    public long getPauseDuration() {
        return pauseDuration;
    }

    /**
     * The list is whatever getValues returns, stored without a copy here. The pause comes from
     * getValue as a long with no cast.
     */
    public static AskPlayerRebuyData getInstance(ServerMessageData data) {
        final AskPlayerRebuyData instance = new AskPlayerRebuyData();
        instance.idTable = data.getIdTable();
        instance.playerIdList = data.getValues();
        instance.pauseDuration = data.getValue();
        return instance;
    }
}
