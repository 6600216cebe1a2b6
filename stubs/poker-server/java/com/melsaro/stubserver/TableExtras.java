package com.melsaro.stubserver;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import org.java_websocket.WebSocket;

import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * The stand-in's table extras besides the plain hand: show or muck after a hand won by folds, pay the big
 * blind instead of waiting, straddle, dealer tips, rabbit hunting, the draw table, the settings and player
 * notes kept on the server, the hand history of the hands a user played and their replays.
 * <p>
 * Rules: at a ring table a player who gets ready while a hand runs sits out the next hand (SkipNextHand)
 * unless he pays a big blind for it; a straddler in the seat after the big blind posts two big blinds
 * (three players or more); a tip is taken from the stack; rabbit hunting shows the board the hand would
 * have had; a draw table ("Variant2" 17) deals five cards and has three drawing rounds, the plain
 * showdown rule still looks at the first two cards; "Bots" of a table are extra house players seated when
 * it is first opened; with "FoldToRaise" the house players fold to more than the big blind. The state is
 * kept per user and per table object, so each server has its own.
 */
final class TableExtras {

    private static final int DRAW = 17, BET_1 = 9, REPLACE_1 = 11, BET_4 = 16;

    /** One hand as a user may look back on it. */
    static class Hand {
        int id, table, variant, currency;
        String date;
        final List<ObjectNode> events = new ArrayList<>();
        final Map<Integer, List<int[]>> cards = new HashMap<>();
        final List<int[]> board = new ArrayList<>(), rest = new ArrayList<>();
        StubPokerServer.Seat winner;
    }

    private static final Map<StubPokerServer.User, ObjectNode> PREFS = new WeakHashMap<>();
    private static final Map<StubPokerServer.User, List<Hand>> HISTORY = new WeakHashMap<>();
    private static final Map<StubPokerServer.Table, Hand> CURRENT = new WeakHashMap<>(), LAST = new WeakHashMap<>();
    private static final Map<StubPokerServer.Table, Set<StubPokerServer.User>> STRADDLE = new WeakHashMap<>();
    private static final Map<StubPokerServer.Table, List<StubPokerServer.Seat>> REPLACING = new WeakHashMap<>();
    private static final Set<StubPokerServer.Seat> SKIP = Collections.newSetFromMap(new WeakHashMap<>()),
            PAID = Collections.newSetFromMap(new WeakHashMap<>());
    private static final Set<StubPokerServer.Table> BOTS = Collections.newSetFromMap(new WeakHashMap<>());

    private TableExtras() {
    }

    static boolean handle(StubPokerServer server, WebSocket conn, StubPokerServer.User user, StubPokerServer.Table t,
                          int code, JsonNode r) {
        if (code == 601 || code == 602 || code == 16 && r.path("IdTable").asInt() == 0) {
            preferences(user).put(code == 601 ? "AutoMuck" : code == 602 ? "JumpToTable" : "RunItTwice",
                    r.path("Value").asInt() == 1);
            StubPokerServer.send(conn, "MemberPreference", preferences(user));
        } else if (code == 603) {
            ObjectNode notes = (ObjectNode) preferences(user).get("PlayerNotes");
            notes.put(r.path("IdPlayer").asText(), r.path("Str1").asText());
            StubPokerServer.send(conn, "MemberPreference", preferences(user));
        } else if (code == 402) {
            ArrayNode hands = StubPokerServer.JSON.createArrayNode();
            for (Hand hand : HISTORY.getOrDefault(user, new ArrayList<>())) {
                if (r.path("Value").asLong() == 0 || r.path("Value").asLong() == hand.id) {
                    hands.insert(0, StubPokerServer.JSON.createObjectNode().put("HandNumber", hand.id)
                            .put("Date", hand.date).put("Variant", hand.variant)
                            .set("Cards", StubPokerServer.cards(hand.cards.get(user.id))));
                }
            }
            StubPokerServer.send(conn, "HandHistory", StubPokerServer.JSON.createObjectNode().set("Hands", hands));
        } else if (code == 401) {
            replay(conn, user, r.path("Value").asInt());
        } else if (t == null) {
            return false;
        } else if (code == 103 || code == 104) {
            seatBots(server, t);
            if (t.row.path("CanTip").asBoolean()) {
                server.later(1, () -> StubPokerServer.serverMsg(conn, tipStatus(t)));
            }
            return false;
        } else if (code == 607) {
            boolean on = r.path("Value").asInt() == 1;
            Set<StubPokerServer.User> set = STRADDLE.computeIfAbsent(t, k -> new HashSet<>());
            if (on) {
                set.add(user);
            } else {
                set.remove(user);
            }
            StubPokerServer.serverMsg(conn, StubPokerServer.item(49, t).put("Value", on ? 1 : 0));
        } else if (code == 16) {
            server.toTable(t, StubPokerServer.item(47, t).put("IdPlayer", user.id)
                    .put("Value", r.path("Value").asInt()));
        } else {
            return seatAction(server, conn, StubPokerServer.seatOf(t, user), t, code, r);
        }
        return true;
    }

    /** The requests of a seated player. */
    private static boolean seatAction(StubPokerServer server, WebSocket conn, StubPokerServer.Seat seat,
                                      StubPokerServer.Table t, int code, JsonNode r) {
        if (seat == null) {
            return false;
        }
        Hand last = LAST.get(t);
        boolean lastHand = last != null && last.id == r.path("Value2").asInt() && t.hand == last.id && !t.running;
        if (code == 11 && r.path("Value").asInt() == 1 && t.running && !t.players.contains(seat)
                && t.row.path("Type").asInt() == 1) {
            SKIP.add(seat);
            StubPokerServer.serverMsg(conn, StubPokerServer.item(39, t));
            return false;
        } else if (code == 15) {
            if (SKIP.remove(seat)) {
                PAID.add(seat);
            }
            server.toTable(t, StubPokerServer.item(44, t).put("IdPlayer", seat.id).put("Value", seat.status)
                    .put("Value2", seat.stack));
        } else if (code == 14 && lastHand && last.winner == seat && r.path("Value").asInt() == 1) {
            server.toTable(t, (ObjectNode) StubPokerServer.item(24, t).put("IdPlayer", seat.id)
                    .set("Cards", StubPokerServer.cards(last.cards.get(seat.id))));
        } else if (code == 28 && lastHand && t.row.path("IsRabbitHunting").asBoolean()) {
            List<int[]> board = new ArrayList<>(last.board);
            board.addAll(last.rest.subList(0, 5 - board.size()));
            ObjectNode cards = StubPokerServer.item(29, t);
            cards.set("AllCards", StubPokerServer.cards(board));
            server.toTable(t, StubPokerServer.item(72, t).put("IdPlayer", seat.id), cards);
        } else if ((code == 24 || code == 25) && r.path("Value").asLong() > 0
                && r.path("Value").asLong() <= seat.stack && t.row.path("CanTip").asBoolean()) {
            seat.stack -= r.path("Value").asLong();
            server.toTable(t, StubPokerServer.item(code == 24 ? 1224 : 1225, t).put("IdPlayer", seat.id).put("Value", 1)
                    .put("Value2", r.path("Value").asLong()).put("Value3", seat.stack), tipStatus(t));
            server.balances(seat.user);
        } else if (code == 27 && t.running && r.path("Value2").asInt() == t.hand
                && !REPLACING.getOrDefault(t, new ArrayList<>()).isEmpty() && REPLACING.get(t).get(0) == seat) {
            replace(server, t, seat, r.path("Str1").asText(""));
        } else {
            return false;
        }
        return true;
    }

    static ObjectNode preferences(StubPokerServer.User user) {
        return PREFS.computeIfAbsent(user, u -> {
            ObjectNode p = StubPokerServer.JSON.createObjectNode().put("AutoMuck", false).put("JumpToTable", false)
                    .put("RunItTwice", false).put("Type", 0);
            p.putObject("PlayerNotes");
            return p;
        });
    }

    private static ObjectNode tipStatus(StubPokerServer.Table t) {
        return StubPokerServer.item(62, t).put("Text", t.row.path("DealerImage").asText(""))
                .put("Value2", t.row.path("TipUpgrade").asLong()).put("Value3", t.row.path("TipReplace").asLong());
    }

    private static void seatBots(StubPokerServer server, StubPokerServer.Table t) {
        if (!t.row.has("Bots") || !BOTS.add(t)) {
            return;
        }
        for (JsonNode b : t.row.get("Bots")) {
            StubPokerServer.Seat bot = new StubPokerServer.Seat();
            bot.id = b.get("Id").asInt();
            bot.name = b.get("Name").asText();
            bot.avatar = "";
            bot.rank = b.get("Rank").asInt();
            bot.stack = b.get("Stack").asLong();
            bot.status = StubPokerServer.READY;
            t.seats[bot.rank] = bot;
        }
        server.maybeStartHand(t);
    }

    /** Whether the house players of the table fold when facing more than the big blind ("FoldToRaise"). */
    static boolean foldsToRaise(StubPokerServer.Table t) {
        return t.row.path("FoldToRaise").asBoolean() && t.highest > t.bigBlind();
    }

    /** Whether a seat sits this hand out while waiting (see the class rules). */
    static boolean skips(StubPokerServer.Seat seat) {
        return SKIP.contains(seat);
    }

    /** Keeps each item sent to a table during a hand for the hand's history. */
    static void record(StubPokerServer.Table t, ObjectNode... items) {
        for (ObjectNode item : items) {
            if (item.path("MsgType").asInt() == 3) {
                Hand hand = new Hand();
                hand.id = t.hand;
                hand.table = t.id;
                hand.variant = t.row.path("Variant2").asInt();
                hand.currency = t.row.path("Currency").asInt();
                hand.date = Instant.now().truncatedTo(ChronoUnit.SECONDS).toString();
                CURRENT.put(t, hand);
            }
            if (CURRENT.containsKey(t)) {
                CURRENT.get(t).events.add(item.deepCopy());
            }
        }
    }

    /** After the blinds and the deal: skipping and paid big blinds, straddle, the draw table's cards. */
    static void handStarted(StubPokerServer server, StubPokerServer.Table t) {
        SKIP.removeIf(seat -> seat.user != null && StubPokerServer.seatOf(t, seat.user) == seat
                && !t.players.contains(seat));
        for (StubPokerServer.Seat seat : t.players) {
            if (PAID.remove(seat) && seat.bet < t.bigBlind()) {
                server.toTable(t, server.post(t, seat, t.bigBlind(), 13));
            }
        }
        int n = t.players.size();
        StubPokerServer.Seat utg = t.players.get((t.turn + 1) % n);
        if (n >= 3 && utg.user != null && STRADDLE.getOrDefault(t, new HashSet<>()).contains(utg.user)
                && utg.stack > 2 * t.bigBlind()) {
            server.toTable(t, server.post(t, utg, 2 * t.bigBlind(), 45));
            t.highest = 2 * t.bigBlind();
            t.turn = (t.turn + 1) % n;
        }
        for (StubPokerServer.Seat seat : t.players) {
            if (CURRENT.containsKey(t)) {
                CURRENT.get(t).events.add(0, (ObjectNode) StubPokerServer.msg(9902).put("IdTable", t.id)
                        .set("PlayerData", server.player(t, seat, null)));
            }
            while (isDraw(t) && seat.cards.size() < 5) {
                seat.cards.add(t.deck.remove(0));
            }
            deal(server, t, seat);
        }
        if (isDraw(t)) {
            t.status = BET_1;
            server.toTable(t, server.status(t, 0));
        }
    }

    private static boolean isDraw(StubPokerServer.Table t) {
        return t.row.path("Variant2").asInt() == DRAW;
    }

    /** Sends a player's cards to each watcher as he may see them, and keeps them face up in the history. */
    private static void deal(StubPokerServer server, StubPokerServer.Table t, StubPokerServer.Seat seat) {
        if (isDraw(t)) {
            for (WebSocket conn : t.watchers) {
                StubPokerServer.serverMsg(conn, (ObjectNode) StubPokerServer.item(22, t).put("IdPlayer", seat.id)
                        .set("Cards", StubPokerServer.cards(seat, conn.getAttachment())));
            }
        }
        if (CURRENT.containsKey(t)) {
            CURRENT.get(t).events.add((ObjectNode) StubPokerServer.item(22, t).put("IdPlayer", seat.id)
                    .set("Cards", StubPokerServer.cards(seat.cards)));
        }
    }

    /**
     * At the end of a betting round of the draw table: a drawing round, or the showdown after the last one.
     * Returns false for the other tables.
     */
    static boolean drawRound(StubPokerServer server, StubPokerServer.Table t, List<StubPokerServer.Seat> live) {
        if (!isDraw(t)) {
            return false;
        }
        if (t.status >= BET_4) {
            server.showdown(t, live);
            return true;
        }
        t.status = t.status == BET_1 ? REPLACE_1 : t.status + 1;
        server.toTable(t, server.status(t, 0));
        List<StubPokerServer.Seat> queue = new ArrayList<>();
        int dealer = t.players.indexOf(StubPokerServer.seatAt(t, t.dealer));
        for (int i = 1; i <= t.players.size(); i++) {
            StubPokerServer.Seat seat = t.players.get((dealer + i) % t.players.size());
            if (!seat.folded) {
                queue.add(seat);
            }
        }
        REPLACING.put(t, queue);
        nextReplace(server, t);
        return true;
    }

    private static void nextReplace(StubPokerServer server, StubPokerServer.Table t) {
        List<StubPokerServer.Seat> queue = REPLACING.get(t);
        if (queue.isEmpty()) {
            t.status++;
            server.toTable(t, server.status(t, 0));
            t.highest = 0;
            t.lastRaise = t.bigBlind();
            for (StubPokerServer.Seat seat : t.players) {
                seat.acted = false;
            }
            t.turn = t.players.indexOf(StubPokerServer.seatAt(t, t.dealer));
            server.advance(t);
            return;
        }
        StubPokerServer.Seat seat = queue.get(0);
        server.toTable(t, StubPokerServer.item(38, t).put("IdPlayer", seat.id));
        int hand = t.hand;
        long wait = seat.user == null ? server.data.path("HouseDelayMs").asLong(800)
                : server.data.get("Settings").path("TimeToPlayNormal").asLong(20) * 1000 + 1000;
        server.later(wait, () -> {
            if (t.running && t.hand == hand && !queue.isEmpty() && queue.get(0) == seat && REPLACING.get(t) == queue) {
                replace(server, t, seat, "");
            }
        });
    }

    /** Replaces the cards at the given indexes ("0,2"; "" keeps all). */
    private static void replace(StubPokerServer server, StubPokerServer.Table t, StubPokerServer.Seat seat,
                                String indexes) {
        int count = 0;
        for (String index : indexes.split(",")) {
            if (!index.trim().isEmpty() && Integer.parseInt(index.trim()) < seat.cards.size()) {
                seat.cards.set(Integer.parseInt(index.trim()), t.deck.remove(0));
                count++;
            }
        }
        if (count > 0) {
            server.toTable(t, StubPokerServer.item(25, t).put("IdPlayer", seat.id));
            deal(server, t, seat);
        }
        server.toTable(t, StubPokerServer.item(41, t).put("IdPlayer", seat.id).put("Value", count));
        REPLACING.get(t).remove(0);
        nextReplace(server, t);
    }

    /** After the end of a hand: keeps it in the players' history, offers show or muck and rabbit hunting. */
    static void handEnded(StubPokerServer server, StubPokerServer.Table t) {
        Hand hand = CURRENT.remove(t);
        REPLACING.remove(t);
        if (hand == null) {
            return;
        }
        LAST.put(t, hand);
        hand.board.addAll(t.board);
        hand.rest.addAll(t.deck);
        List<StubPokerServer.Seat> live = StubPokerServer.live(t);
        for (StubPokerServer.Seat seat : t.players) {
            hand.cards.put(seat.id, new ArrayList<>(seat.cards));
            if (seat.user != null) {
                HISTORY.computeIfAbsent(seat.user, u -> new ArrayList<>()).add(hand);
            }
            if (seat.user == null && seat != t.house && seat.stack < t.bigBlind() && t.row.has("Bots")) {
                for (JsonNode b : t.row.get("Bots")) {
                    seat.stack = b.get("Id").asInt() == seat.id ? b.get("Stack").asLong() : seat.stack;
                }
                server.toTable(t, StubPokerServer.item(42, t).put("IdPlayer", seat.id).put("Value", seat.stack));
            }
        }
        if (live.size() == 1 && live.get(0).user != null && live.get(0).user.conn != null) {
            hand.winner = live.get(0);
            StubPokerServer.serverMsg(live.get(0).user.conn, StubPokerServer.item(40, t));
        }
        if (live.size() == 1 && hand.board.size() < 5 && t.row.path("IsRabbitHunting").asBoolean()) {
            server.toTable(t, StubPokerServer.item(71, t));
        }
    }

    /** The events of a hand the user played, as he saw them, led by the currency, table and seats. */
    private static void replay(WebSocket conn, StubPokerServer.User user, int id) {
        Hand hand = null;
        for (Hand h : HISTORY.getOrDefault(user, new ArrayList<>())) {
            hand = h.id == id ? h : hand;
        }
        ObjectNode data = StubPokerServer.JSON.createObjectNode().put("Error", hand == null ? 1 : 0)
                .put("HandNumber", id);
        ArrayNode events = data.putArray("Events");
        if (hand != null) {
            events.add(StubPokerServer.msg(9903).put("Value", hand.currency));
            events.add(StubPokerServer.msg(9900).put("IdTable", hand.table));
            for (ObjectNode e : hand.events) {
                ObjectNode item = e.deepCopy();
                if (item.path("MsgType").asInt() == 22 && item.path("IdPlayer").asInt() != user.id) {
                    for (JsonNode card : item.get("Cards")) {
                        ((ObjectNode) card).removeAll().put("IsHidden", true);
                    }
                }
                events.add(item);
            }
        }
        StubPokerServer.send(conn, "HandReplayData", data);
    }
}
