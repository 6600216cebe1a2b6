/*
 * Hooks into the main server's request chain. handle returns false for anything but request 107 at
 * a table whose Type is 8, so the next handler can try it. The seat search keeps the first free
 * rank it finds but still checks every matching table for the user. A missing seat or a short
 * balance is only logged.
 */
package com.melsaro.stubserver;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;

import org.java_websocket.WebSocket;

/**
 * The stand-in's Play Now: the data file's "PlayNowTables" are ring tables of the play-now type (8), listed
 * in a TableSummaries frame of their own. Joining one (request 107) seats the user at the first table with a
 * free seat among those of the same game, blinds, seat count and currency, with the table's default buy-in
 * (TakeSeatDefault big blinds) taken from his balance and ready to play; it answers the table's summary
 * (TableSummary), then the table information. A user already seated at such a table gets the error
 * PLAY_NOW_ALREADY_SITTING_ON_TABLE_FOR_FILTERS. An Omaha table ("Variant2" 10) deals four hole cards; the
 * plain showdown rule still looks at the first two.
 */
final class PlayNow {

    static final int TYPE = 8;
    private static final int OMAHA = 10, ALREADY_SITTING = 33;

    private PlayNow() {
    }

    static boolean handle(StubPokerServer server, WebSocket conn, StubPokerServer.User user, StubPokerServer.Table t,
                          int code, JsonNode r) {
        if (code != 107 || t == null || t.row.path("Type").asInt() != TYPE) {
            return false;
        }
        StubPokerServer.Table free = null;
        int rank = -1;
        for (StubPokerServer.Table other : server.tables.values()) {
            if (!same(other, t)) {
                continue;
            }
            if (StubPokerServer.seatOf(other, user) != null) {
                StubPokerServer.serverMsg(conn, StubPokerServer.msg(1300).put("Value", ALREADY_SITTING)
                        .put("Text", "Already seated at such a table"));
                return true;
            }
            for (int i = 0; free == null && i < other.max; i++) {
                if (other.seats[i] == null) {
                    free = other;
                    rank = i;
                }
            }
        }
        long buyIn = t.row.path("TakeSeatDefault").asLong() * t.bigBlind();
        if (free == null || user.balance < buyIn) {
            System.out.println("Play now: no seat or not enough money for " + user.name + " at table " + t.id);
            return true;
        }
        StubPokerServer.Seat seat = new StubPokerServer.Seat();
        seat.rank = rank;
        seat.user = user;
        seat.id = user.id;
        seat.name = user.name;
        seat.avatar = user.avatar;
        seat.status = StubPokerServer.READY;
        seat.stack = buyIn;
        user.balance -= buyIn;
        free.seats[rank] = seat;
        free.watchers.remove(conn);
        server.toTable(free, StubPokerServer.item(46, free).put("IdPlayer", seat.id).put("Value", 0)
                .set("PlayerData", server.player(free, seat, null)));
        free.watchers.add(conn);
        StubPokerServer.send(conn, "TableSummary", server.summary(free));
        StubPokerServer.serverMsg(conn, StubPokerServer.item(0, free).set("Info", server.info(free, user)));
        server.balances(user);
        server.lobbyUpdate();
        server.maybeStartHand(free);
        return true;
    }

    private static boolean same(StubPokerServer.Table a, StubPokerServer.Table b) {
        for (String key : new String[]{"Type", "Variant2", "IsHiLo", "Blind", "MaxPlayers", "TakeSeatDefault", "Currency"}) {
            if (!a.row.path(key).equals(b.row.path(key))) {
                return false;
            }
        }
        return true;
    }

    /** Sends the play-now tables' summaries, when there are any. */
    static void lists(StubPokerServer server, WebSocket conn) {
        ArrayNode list = server.summaries(TYPE);
        if (list.size() > 0) {
            StubPokerServer.send(conn, "TableSummaries", list);
        }
    }

    static int holeCards(StubPokerServer.Table t) {
        return t.row.path("Variant2").asInt() == OMAHA ? 4 : 2;
    }
}
