/*
 * Unpacks five lobby counters from the positional values list of a generic server message into
 * named long fields, so callers read counts by name instead of by index.
 */
package com.melsaro.mobilepoker.communication.server.messages.serverMessage.data;

import com.melsaro.mobilepoker.communication.server.messages.data.ServerMessageData;

import java.io.Serializable;

/**
 * Players online; values hold connected, ring, tournament and idle counts, then the tables in play,
 * in that order.
 */
public class StatsPlayerOnlineData implements Serializable {

    private long playersConnected;
    private long playersRing;
    private long playersTournament;
    private long playersIdles;
    private long tablesInPlay;

    public long getPlayersConnected() {
        return playersConnected;
    }

    public long getPlayersRing() {
        return playersRing;
    }

    public long getPlayersTournament() {
        return playersTournament;
    }

    public long getPlayersIdles() {
        return playersIdles;
    }

    public long getTablesInPlay() {
        return tablesInPlay;
    }

    public static StatsPlayerOnlineData getInstance(ServerMessageData data) {
        final StatsPlayerOnlineData instance = new StatsPlayerOnlineData();
        // The list must hold at least five entries, because a shorter one fails on the first
        // missing index, and any extra entries are ignored. Each Long is unboxed, so a null entry
        // throws NullPointerException.
        instance.playersConnected = data.getValues().get(0);
        instance.playersRing = data.getValues().get(1);
        instance.playersTournament = data.getValues().get(2);
        instance.playersIdles = data.getValues().get(3);
        instance.tablesInPlay = data.getValues().get(4);
        return instance;
    }
}
