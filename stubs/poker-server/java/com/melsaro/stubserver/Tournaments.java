package com.melsaro.stubserver;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.melsaro.stubserver.StubPokerServer.Seat;
import com.melsaro.stubserver.StubPokerServer.Table;
import com.melsaro.stubserver.StubPokerServer.User;

import org.java_websocket.WebSocket;

import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.ScheduledFuture;

/**
 * The stand-in server's tournaments (Sit & Go, Spin & Go and scheduled ones) and the lobby parts
 * around them: private table passwords, mixed table details, clubs and the ring wait list. Data
 * file keys: "Tournaments" (lobby rows plus the server-only keys of {@link #SERVER_KEYS}),
 * "PrivateTables" (table id to password), "MixTables" (table id to rotation), "Clubs" (names) and
 * "Regulars" (table id to a house player who gives his seat up after the hand in which someone
 * started to wait for it).
 * <p>
 * Rules: a registration costs the entry fee plus the house fee (or a ticket); a Sit & Go or Spin &
 * Go starts when full, a scheduled one StartsInSeconds after its first player registers (cancelled,
 * fees back, below MinPlayers); one without StartsInSeconds is announced only. Entrants are dealt
 * round the tables; a short stack plays all in for what it has. The blinds follow
 * "Blinds" ([small blind, ante] per level, LevelSeconds each); after BreakAfterLevel levels every
 * table pauses BreakSeconds once and add-ons are offered (twice the starting chips). A player out of
 * chips is offered a rebuy until his table's break (one with at most ReBuyThreshold chips, plus the
 * starting chips where IsDoubleRebuy, may ask for one; chips bought during a hand come at its end);
 * a rebuy or add-on costs the RebuyFee plus the house fee. Then re-entry while late registration is
 * open; otherwise he is out and paid by "Payout" (percent per place) from the entry fees (times the
 * Spin & Go multiplier, at least the guarantee). A table left with one player is broken up when the
 * others have room for him.
 */
final class Tournaments {

    private static final Map<StubPokerServer, Tournaments> STATE = new WeakHashMap<>();
    private static final List<String> SERVER_KEYS = List.of("Password", "Bots", "Blinds", "Payout", "LevelSeconds",
            "StartsInSeconds", "BreakAfterLevel", "BreakSeconds", "Multipliers", "TicketHolders", "DepositRequired");
    private static final String[] LISTS = {"TournamentsSummaries", "SitNGoSummaries", "SpinNGoSummaries"};
    private static final int REBUY = 1, ADD_ON = 2, OFFER_SECONDS = 20;

    private final StubPokerServer server;
    private final Map<Integer, Tourney> tourneys = new LinkedHashMap<>();
    private final Map<User, String> clubs = new HashMap<>();
    private final Map<Integer, List<User>> waiting = new HashMap<>();
    private final Map<User, Integer> selected = new HashMap<>();
    private final Set<Seat> regulars = new LinkedHashSet<>();

    static class Entry {
        User user;
        int id, position, rebuys, offer;
        String name;
        Table table;
        long prize;
        ScheduledFuture<?> offerTimer;
    }

    static class Tourney {
        JsonNode spec;
        ObjectNode row;
        int id, status, level, rebuys, addOns, multiplier = 1;
        long startedAt;
        final List<Entry> entries = new ArrayList<>();
        final List<Table> tables = new ArrayList<>();
        final Set<WebSocket> viewers = new LinkedHashSet<>();
        final Set<Table> hadBreak = new LinkedHashSet<>();
    }

    private Tournaments(StubPokerServer server) {
        this.server = server;
        for (JsonNode spec : server.data.path("Tournaments")) {
            Tourney tr = new Tourney();
            tr.spec = spec;
            tr.row = spec.deepCopy();
            tr.row.remove(SERVER_KEYS);
            tr.id = spec.get("Id").asInt();
            tr.status = spec.get("Status2").asInt();
            for (int n = 1; n <= spec.path("Bots").asInt(); n++) {
                tr.entries.add(entry(tr.id * 100 + n, "Bot " + n, null));
            }
            tourneys.put(tr.id, tr);
        }
        server.data.path("Regulars").fields().forEachRemaining(e -> {
            Table t = server.tables.get(Integer.parseInt(e.getKey()));
            regulars.add(seat(t, e.getValue().get("Rank").asInt(), e.getValue().get("Id").asInt(), e.getValue().get("Name").asText(),
                    null, e.getValue().get("Stack").asLong()));
            server.maybeStartHand(t);
        });
    }

    private static Tournaments of(StubPokerServer server) {
        return STATE.computeIfAbsent(server, Tournaments::new);
    }

    static boolean handle(StubPokerServer server, WebSocket conn, User user, Table t, int code, JsonNode r) {
        return of(server).take(conn, user, t, code, r);
    }

    /** Sends the tournament lists as the user sees them (after the ring list). */
    static void lists(StubPokerServer server, WebSocket conn, User user) {
        Tournaments part = of(server);
        for (int type : new int[]{4, 2, 16}) {
            part.list(conn, user, type);
        }
    }

    /** At login, a club member's Settings name his club, as they do after the join. */
    static void loggedIn(StubPokerServer server, WebSocket conn, User user) {
        Tournaments part = of(server);
        if (part.clubs.containsKey(user)) {
            part.settings(conn, user);
        }
    }

    /** Called when a hand has ended, before the next one is planned. */
    static void handEnded(StubPokerServer server, Table t) {
        of(server).afterHand(t);
    }

    /** Called when a seat has been freed: the first user waiting for it gets it. */
    static void seatFreed(StubPokerServer server, Table t) {
        of(server).offerSeat(t);
    }

    private boolean take(WebSocket conn, User user, Table t, int code, JsonNode r) {
        Tourney tr = tourneys.get(r.path("IdTournament").asInt());
        if (code == 120 && tr != null) {
            tr.viewers.add(conn);
            StubPokerServer.send(conn, "TournamentInformation", information(tr));
        } else if (code == 121 && tr != null) {
            register(user, tr, r.path("Value").asInt() == 1);
        } else if (code == 127 && tr != null) {
            StubPokerServer.send(conn, "BlindInformation", object().set("Blinds", blinds(tr)));
        } else if (code == 106) {
            checkPassword(conn, r);
        } else if (code == 128 && server.data.path("MixTables").has(r.path("IdTable").asText())) {
            ObjectNode details = object().put("IdTable", r.path("IdTable").asInt());
            details.setAll((ObjectNode) server.data.path("MixTables").get(r.path("IdTable").asText()));
            StubPokerServer.send(conn, "MixTablesDetails", details);
        } else if (code == 215) {
            club(conn, user, r.path("Str1").asText(""));
        } else if (code == 126) {
            selected.remove(user);
            if (r.path("Value").asInt() == 1 && t != null) {
                selected.put(user, t.id);
                StubPokerServer.send(conn, "LiveLobbyRingSelected", selection(t));
            }
        } else if (code == 21 && t != null && t.tournament < 0) {
            waitList(user, t, r.path("Value").asInt() == 1);
        } else if (code == 12 && tr != null && t != null) {
            answerOffer(tr, t, user, r.path("Value").asInt());
        } else if (t != null && t.tournament > 0 && (code == 105 || code == 11 && r.path("Value").asInt() == 5)) {
            // tournament chips stay on the table: leaving only stops watching
            t.watchers.remove(conn);
        } else {
            if (code == 104 && t != null && t.tournament > 0) {
                Tourney spin = tourneys.get(t.tournament);
                if (spin.spec.has("Multipliers")) {
                    server.later(0, () -> StubPokerServer.serverMsg(conn, multiplier(spin)));
                }
            }
            return false;
        }
        return true;
    }

    // ---- lobby rows and details ----

    private void list(WebSocket conn, User user, int type) {
        ArrayNode rows = StubPokerServer.JSON.createArrayNode();
        for (Tourney tr : tourneys.values()) {
            if (tr.spec.path("Type").asInt() == type) {
                rows.add(row(tr, user));
            }
        }
        if (rows.size() > 0) {
            StubPokerServer.send(conn, LISTS[type == 4 ? 0 : type == 2 ? 1 : 2], rows);
        }
    }

    private ObjectNode row(Tourney tr, User user) {
        return tr.row.deepCopy().put("Status2", tr.status).put("ImRegistered", active(tr, user) != null)
                .put("NbPlayerRegistered", tr.entries.size()).put("NbPlayersActive", active(tr).size())
                .put("NbRebuyUsed", tr.rebuys).put("NbAddonUsed", tr.addOns).put("SpinNGoMultiplier", tr.multiplier);
    }

    /**
     * Live update: every lobby user gets the changed list again, and once more after the lobby's
     * refresh period (the client shows one list update per period), the viewers the details.
     */
    private void changed(Tourney tr) {
        int type = tr.spec.path("Type").asInt();
        toLobby(type);
        server.later(server.data.path("LobbyRefreshMs").asLong(3100), () -> toLobby(type));
        for (Entry e : tr.entries) {
            if (e.user != null && e.user.conn != null) {
                tr.viewers.add(e.user.conn);
            }
        }
        tr.viewers.removeIf(conn -> !conn.isOpen());
        for (WebSocket conn : tr.viewers) {
            StubPokerServer.send(conn, "TournamentInformation", information(tr));
        }
    }

    private void toLobby(int type) {
        for (User user : server.users.values()) {
            if (user.conn != null && user.lobby) {
                list(user.conn, user, type);
            }
        }
    }

    private ObjectNode information(Tourney tr) {
        ObjectNode info = object().put("IdTournament", tr.id).put("NbPlayerRegistered", tr.entries.size())
                .put("NbRebuyUsed", tr.rebuys).put("NbAddonUsed", tr.addOns).put("TotalPrizePool", pool(tr));
        ArrayNode prizes = info.putArray("Prizes");
        JsonNode payout = tr.spec.path("Payout");
        for (int i = 0; i < payout.size(); i++) {
            prizes.addObject().put("Position", i + 1).put("Amount", prize(tr, i + 1)).put("Percentage", payout.get(i).asInt());
        }
        ArrayNode players = info.putArray("Players");
        for (Entry e : tr.entries) {
            Seat seat = e.table == null ? null : seatOf(e.table, e.id);
            long chips = e.position > 1 ? 0 : seat != null ? seat.stack : tr.spec.path("TournamentStartupChips").asLong();
            players.addObject().put("Name", e.name).put("IdPlayer", e.id).put("NbChips", chips)
                    .put("IdTable", e.table == null || e.position > 1 ? 0 : e.table.id).put("PositionEnded", e.position)
                    .put("EndingPrice", e.prize).put("Bounty", 0).put("BountyEarned", 0);
        }
        return info;
    }

    private static ArrayNode blinds(Tourney tr) {
        ArrayNode list = tr.row.arrayNode();
        JsonNode blinds = tr.spec.path("Blinds");
        for (int i = 0; i < blinds.size(); i++) {
            list.addObject().put("Blind", blinds.get(i).get(0).asLong()).put("Ante", blinds.get(i).get(1).asLong())
                    .put("PeriodStartMinutes", i * tr.spec.path("PeriodDuration").asInt());
        }
        return list;
    }

    private static ObjectNode object() {
        return StubPokerServer.JSON.createObjectNode();
    }

    // ---- registration ----

    private void register(User user, Tourney tr, boolean on) {
        Entry mine = active(tr, user);
        long fee = fee(tr);
        if (!on) {
            if (mine != null && tr.status == 1) {
                tr.entries.remove(mine);
                user.balance += fee;
                server.balances(user);
                changed(tr);
            }
            return;
        }
        boolean entered = false;
        for (Entry e : tr.entries) {
            entered |= e.user == user;
        }
        boolean open = tr.status == 1 || tr.status == 2 && (!entered || tr.spec.path("IsReEntry").asBoolean());
        if (mine != null || !open || tr.entries.size() >= tr.spec.path("MaxPlayers").asInt()) {
            System.out.println("Registration refused for " + user.name + " in " + tr.id);
            return;
        }
        JsonNode holders = tr.spec.path("TicketHolders");
        boolean ticket = false;
        for (JsonNode name : holders) {
            ticket |= name.asText().equals(user.name);
        }
        // TOURNAMENT_REGISTRATION_REQUIRES_TICKET 161, _DEPOSIT_REQUIRED 66, _NOT_ENOUGH_FUNDS 64
        int error = tr.spec.path("RegistrationOnlyTickets").asBoolean() && !ticket ? 161
                : tr.spec.path("DepositRequired").asBoolean() ? 66 : !ticket && user.balance < fee ? 64 : 0;
        if (error != 0) {
            StubPokerServer.serverMsg(user.conn, StubPokerServer.msg(1300).put("Value", error).put("Text", "Registration refused"));
            return;
        }
        if (ticket) {
            for (int i = 0; i < holders.size(); i++) {
                if (holders.get(i).asText().equals(user.name)) {
                    ((ArrayNode) holders).remove(i);
                    break;
                }
            }
        } else {
            user.balance -= fee;
            server.balances(user);
        }
        if (tr.status == 1 && tr.spec.has("StartsInSeconds") && active(tr).size() == tr.spec.path("Bots").asInt()) {
            long seconds = tr.spec.get("StartsInSeconds").asLong();
            tr.row.put("DateStarting", Instant.now().plusSeconds(seconds).truncatedTo(ChronoUnit.SECONDS).toString());
            server.later(seconds * 1000, () -> start(tr));
        }
        Entry e = entry(user.id, user.name, user);
        tr.entries.add(e);
        if (tr.status == 2) {
            place(tr, e, null, tr.spec.path("TournamentStartupChips").asLong(), 0);
        }
        changed(tr);
        if (tr.status == 1 && !tr.spec.has("StartsInSeconds") && tr.entries.size() == tr.spec.path("MaxPlayers").asInt()) {
            start(tr);
        }
    }

    /** The entry fee plus the house fee. */
    private static long fee(Tourney tr) {
        return fee(tr, "EntryFee");
    }

    /** The fee under this key (entry or rebuy) plus the house fee on it. */
    private static long fee(Tourney tr, String key) {
        long fee = tr.spec.path(key).asLong();
        return fee + Math.round(fee * tr.spec.path("HouseFeePercentage").asDouble());
    }

    private Entry entry(int id, String name, User user) {
        Entry e = new Entry();
        e.id = id;
        e.name = name;
        e.user = user;
        return e;
    }

    private static Entry active(Tourney tr, User user) {
        for (Entry e : tr.entries) {
            if (e.user == user && e.position == 0) {
                return e;
            }
        }
        return null;
    }

    private static List<Entry> active(Tourney tr) {
        List<Entry> list = new ArrayList<>();
        for (Entry e : tr.entries) {
            if (e.position == 0) {
                list.add(e);
            }
        }
        return list;
    }

    // ---- play ----

    private void start(Tourney tr) {
        if (tr.status != 1) {
            return;
        }
        if (tr.entries.size() < tr.spec.path("MinPlayers").asInt(2)) {
            tr.status = 5;
            for (Entry e : tr.entries) {
                if (e.user != null) {
                    e.user.balance += fee(tr);
                    server.balances(e.user);
                    StubPokerServer.serverMsg(e.user.conn, StubPokerServer.msg(50).put("IdTournament", tr.id));
                }
            }
            changed(tr);
            return;
        }
        tr.status = tr.spec.path("LateRegistrationDuration").asInt() > 0 ? 2 : 3;
        tr.startedAt = System.currentTimeMillis();
        JsonNode multipliers = tr.spec.path("Multipliers");
        if (multipliers.size() > 0) {
            tr.multiplier = multipliers.get((int) (Math.random() * multipliers.size())).asInt();
        }
        int perTable = tr.spec.path("MaxSeatsPerTable").asInt();
        for (int k = 0; k < (tr.entries.size() + perTable - 1) / perTable; k++) {
            Table t = new Table();
            t.id = tr.id * 10 + k + 1;
            t.tournament = tr.id;
            t.max = perTable;
            t.seats = new Seat[perTable];
            t.smallBlind = blind(tr, 0);
            t.row = tr.row;
            tr.tables.add(t);
            server.tables.put(t.id, t);
        }
        List<Entry> shuffled = new ArrayList<>(tr.entries);
        Collections.shuffle(shuffled);
        for (int i = 0; i < shuffled.size(); i++) {
            place(tr, shuffled.get(i), tr.tables.get(i % tr.tables.size()), tr.spec.path("TournamentStartupChips").asLong(), 0);
        }
        if (tr.status == 2) {
            server.later(tr.spec.path("LateRegistrationDuration").asLong() * 60000, () -> {
                tr.status = tr.status == 2 ? 3 : tr.status;
                changed(tr);
            });
        }
        changed(tr);
    }

    /** Seats an entrant at the given table, or the emptiest one, and tells him (moved from oldTable, 0 = none). */
    private void place(Tourney tr, Entry e, Table t, long chips, int oldTable) {
        if (t == null) {
            for (Table other : tr.tables) {
                t = t == null || count(other) < count(t) ? other : t;
            }
        }
        int rank = 0;
        while (t.seats[rank] != null) {
            rank++;
        }
        e.table = t;
        Seat seat = seat(t, rank, e.id, e.name, e.user, chips);
        server.toTable(t, (ObjectNode) StubPokerServer.item(46, t).put("IdPlayer", seat.id).put("Value", 0)
                .set("PlayerData", server.player(t, seat, null)));
        if (e.user != null && e.user.conn != null) {
            StubPokerServer.serverMsg(e.user.conn, StubPokerServer.msg(56).put("IdPlayer", e.id).put("IdTable", t.id)
                    .put("IdTournament", tr.id).put("Value", oldTable), blindLevel(tr, t));
        }
        server.maybeStartHand(t);
    }

    private static Seat seat(Table t, int rank, int id, String name, User user, long stack) {
        Seat seat = new Seat();
        seat.rank = rank;
        seat.id = id;
        seat.name = name;
        seat.avatar = "";
        seat.user = user;
        seat.status = 1;
        seat.stack = stack;
        t.seats[rank] = seat;
        return seat;
    }

    private static Seat seatOf(Table t, int id) {
        for (Seat seat : t.seats) {
            if (seat != null && seat.id == id) {
                return seat;
            }
        }
        return null;
    }

    private static int count(Table t) {
        int n = 0;
        for (Seat seat : t.seats) {
            n += seat == null ? 0 : 1;
        }
        return n;
    }

    private static long blind(Tourney tr, int level) {
        JsonNode blinds = tr.spec.path("Blinds");
        return blinds.get(Math.min(level, blinds.size() - 1)).get(0).asLong();
    }

    private static ObjectNode blindLevel(Tourney tr, Table t) {
        JsonNode blinds = tr.spec.path("Blinds");
        return StubPokerServer.item(52, t).put("IdTournament", tr.id).put("Value", tr.level + 1).put("Value2", t.smallBlind)
                .put("Value3", blinds.get(Math.min(tr.level, blinds.size() - 1)).get(1).asLong());
    }

    private void afterHand(Table t) {
        if (t.tournament < 0) {
            if (!waiting.getOrDefault(t.id, List.of()).isEmpty()) {
                regularLeaves(t);
            }
            return;
        }
        Tourney tr = tourneys.get(t.tournament);
        if (tr.status == 4) {
            return;
        }
        int level = (int) ((System.currentTimeMillis() - tr.startedAt) / (tr.spec.path("LevelSeconds").asLong(60) * 1000));
        tr.level = Math.max(tr.level, level);
        if (t.smallBlind != blind(tr, tr.level)) {
            t.smallBlind = blind(tr, tr.level);
            server.toTable(t, blindLevel(tr, t));
        }
        if (tr.spec.has("BreakAfterLevel") && tr.level >= tr.spec.get("BreakAfterLevel").asInt() && tr.hadBreak.add(t)) {
            long seconds = tr.spec.path("BreakSeconds").asLong(10);
            t.startPending = true;
            server.toTable(t, StubPokerServer.msg(53).put("IdTournament", tr.id).put("Value", System.currentTimeMillis() + seconds * 1000));
            // One offer at a time: the break comes before the busts, so a player out at this hand is
            // offered the add-on alone; one whose rebuy offer is open gets the add-on once he has rebought.
            for (Seat seat : t.seats) {
                if (seat != null && seat.user != null && entryOf(tr, seat).offer == 0) {
                    offerAddOn(tr, t, seat);
                }
            }
            server.later(seconds * 1000, () -> {
                t.startPending = false;
                server.maybeStartHand(t);
            });
        }
        for (Seat seat : t.seats) {
            if (seat != null && seat.stack == 0 && entryOf(tr, seat).offer == 0) {
                bust(tr, t, seat);
            }
        }
        if (tr.status == 4) {
            return;
        }
        for (Table other : new ArrayList<>(tr.tables)) {
            breakUp(tr, other);
        }
    }

    private Entry entryOf(Tourney tr, Seat seat) {
        for (Entry e : tr.entries) {
            if (e.id == seat.id && e.position == 0) {
                return e;
            }
        }
        return null;
    }

    private void bust(Tourney tr, Table t, Seat seat) {
        Entry e = entryOf(tr, seat);
        if (e.user != null && e.offer == 0 && e.rebuys < tr.spec.path("ReBuyNbLimit").asInt() && !tr.hadBreak.contains(t)) {
            ObjectNode ask = StubPokerServer.item(59, t).put("Value", OFFER_SECONDS);
            ask.putArray("Values").add(seat.id);
            offer(tr, t, seat, REBUY, ask);
            return;
        }
        e.position = active(tr).size();
        e.prize = prize(tr, e.position);
        t.seats[seat.rank] = null;
        server.toTable(t, (ObjectNode) StubPokerServer.item(43, t).put("IdPlayer", seat.id).set("PlayerData", server.player(t, seat, null)));
        if (e.user != null) {
            finished(tr, t, seat, e);
            if (tr.status == 2 && tr.spec.path("IsReEntry").asBoolean() && e.user.conn != null) {
                StubPokerServer.serverMsg(e.user.conn, StubPokerServer.msg(64).put("IdTournament", tr.id));
            }
        }
        List<Entry> left = active(tr);
        if (left.size() == 1) {
            Entry winner = left.get(0);
            winner.position = 1;
            winner.prize = prize(tr, 1);
            tr.status = 4;
            if (winner.user != null) {
                finished(tr, winner.table, seatOf(winner.table, winner.id), winner);
            }
        }
        changed(tr);
    }

    private void finished(Tourney tr, Table t, Seat seat, Entry e) {
        e.user.balance += e.prize;
        server.balances(e.user);
        if (e.user.conn != null) {
            StubPokerServer.serverMsg(e.user.conn, (ObjectNode) StubPokerServer.msg(51).put("IdPlayer", e.id).put("IdTournament", tr.id)
                    .put("Value", e.position).put("Value2", e.prize).set("PlayerData", server.player(t, seat, e.user)));
        }
    }

    private void offer(Tourney tr, Table t, Seat seat, int kind, ObjectNode ask) {
        Entry e = entryOf(tr, seat);
        e.offer = kind;
        if (e.user.conn != null) {
            StubPokerServer.serverMsg(e.user.conn, ask);
        }
        e.offerTimer = server.later(OFFER_SECONDS * 1000, () -> answerOffer(tr, t, e.user, 0));
    }

    private void offerAddOn(Tourney tr, Table t, Seat seat) {
        if (tr.spec.path("HasAddOn").asBoolean()) {
            offer(tr, t, seat, ADD_ON, StubPokerServer.item(61, t).put("IdPlayer", seat.id));
        }
    }

    private void answerOffer(Tourney tr, Table t, User user, int value) {
        Entry e = active(tr, user);
        Seat seat = e == null ? null : seatOf(t, e.id);
        long startupChips = tr.spec.path("TournamentStartupChips").asLong();
        long limit = tr.spec.path("ReBuyThreshold").asLong() + (tr.spec.path("IsDoubleRebuy").asBoolean() ? startupChips : 0);
        boolean manual = seat != null && e.offer == 0 && value > 0 && !tr.hadBreak.contains(t)
                && e.rebuys < tr.spec.path("ReBuyNbLimit").asInt() && seat.stack <= limit;
        if (seat == null || e.offer <= 0 && !manual) {
            return;
        }
        int kind = manual ? REBUY : e.offer;
        value = kind == ADD_ON ? Math.min(value, 1) : value;
        e.offer = 0;
        if (e.offerTimer != null) {
            e.offerTimer.cancel(false);
        }
        long fee = fee(tr, "RebuyFee") * value;
        boolean inHand = t.running && t.players.contains(seat);
        if (value > 0 && user.balance >= fee) {
            user.balance -= fee;
            long chips = startupChips * (kind == ADD_ON ? 2 : value);
            seat.pending += inHand ? chips : 0;
            seat.stack += inHand ? 0 : chips;
            e.rebuys += kind == REBUY ? value : 0;
            tr.rebuys += kind == REBUY ? value : 0;
            tr.addOns += kind == ADD_ON ? 1 : 0;
            server.balances(user);
            server.toTable(t, StubPokerServer.item(42, t).put("IdPlayer", seat.id).put("Value", seat.stack));
            server.maybeStartHand(t);
            if (kind == REBUY && !manual && tr.hadBreak.contains(t)) {
                offerAddOn(tr, t, seat);
            }
        } else if (kind == REBUY && !manual || kind == ADD_ON && seat.stack == 0 && !inHand) {
            // out of chips with no rebuy, or with no add-on at the break: out
            e.offer = -1;
            bust(tr, t, seat);
        }
        changed(tr);
    }

    /** Moves the players of a table that the other tables have room for, between hands. */
    private void breakUp(Tourney tr, Table t) {
        if (tr.status == 4 || t.running || count(t) == 0) {
            return;
        }
        int room = 0;
        for (Table other : tr.tables) {
            room += other == t ? 0 : other.max - count(other);
        }
        for (Seat seat : t.seats) {
            if (seat != null && entryOf(tr, seat).offer != 0) {
                return;
            }
        }
        if (count(t) > room) {
            return;
        }
        tr.tables.remove(t);
        for (Seat seat : t.seats) {
            if (seat != null) {
                t.seats[seat.rank] = null;
                server.toTable(t, (ObjectNode) StubPokerServer.item(43, t).put("IdPlayer", seat.id).set("PlayerData", server.player(t, seat, null)));
                place(tr, entryOf(tr, seat), null, seat.stack, t.id);
            }
        }
    }

    private long pool(Tourney tr) {
        long fees = tr.spec.path("EntryFee").asLong() * tr.entries.size() + tr.spec.path("RebuyFee").asLong() * (tr.rebuys + tr.addOns);
        return Math.max(tr.spec.path("PrizeGuaranteed").asLong(), fees * tr.multiplier);
    }

    private long prize(Tourney tr, int position) {
        JsonNode payout = tr.spec.path("Payout");
        return position < 1 || position > payout.size() ? 0 : pool(tr) * payout.get(position - 1).asLong() / 100;
    }

    private ObjectNode multiplier(Tourney tr) {
        ObjectNode item = StubPokerServer.msg(65).put("IdTournament", tr.id).put("Value", tr.multiplier);
        item.set("Values", tr.spec.get("Multipliers").deepCopy());
        return item;
    }

    // ---- private and mixed tables, clubs ----

    private void checkPassword(WebSocket conn, JsonNode r) {
        int id = r.path("IdTable").asInt();
        boolean tournament = r.path("Value").asInt() == 1;
        JsonNode password = tournament ? (tourneys.containsKey(id) ? tourneys.get(id).spec.path("Password") : null)
                : server.data.path("PrivateTables").path(String.valueOf(id));
        boolean ok = password != null && password.isTextual() && password.asText().equals(r.path("Str1").asText());
        StubPokerServer.serverMsg(conn, StubPokerServer.msg(48).put("IdTable", id).put("IdTournament", tournament ? id : 0).put("Value", ok ? 1 : 0));
    }

    /**
     * Result codes: 1 joined (no club name: left), 2 no change, 3 not found. A leave empties the
     * client's table lists, so they go out again after it.
     */
    private void club(WebSocket conn, User user, String name) {
        ObjectNode item = StubPokerServer.msg(1215);
        if (name.isEmpty()) {
            clubs.remove(user);
            item.put("Value", 1);
        } else if (name.equals(clubs.get(user))) {
            item.put("Value", 2).put("Text2", name);
        } else {
            boolean found = false;
            for (JsonNode club : server.data.path("Clubs")) {
                found |= club.asText().equals(name);
            }
            if (found) {
                clubs.put(user, name);
            }
            item.put("Value", found ? 1 : 3).put("Text2", name).put("Text", found ? "Welcome to " + name : "No club named " + name);
        }
        StubPokerServer.serverMsg(conn, item);
        settings(conn, user);
        if (name.isEmpty()) {
            StubPokerServer.send(conn, "TableSummaries", server.summaries(1));
            PlayNow.lists(server, conn);
            lists(server, conn, user);
        }
    }

    /** The Settings naming the user's club ("" for none). */
    private void settings(WebSocket conn, User user) {
        ObjectNode settings = ((ObjectNode) server.data.get("Settings")).deepCopy().put("Club", clubs.getOrDefault(user, ""));
        StubPokerServer.send(conn, "Settings", settings.put("ClubDescription", clubs.containsKey(user) ? "Members of " + clubs.get(user) : ""));
    }

    // ---- wait list ----

    private void waitList(User user, Table t, boolean join) {
        List<User> list = waiting.computeIfAbsent(t.id, id -> new ArrayList<>());
        if (join && !list.contains(user) && StubPokerServer.seatOf(t, user) == null) {
            list.add(user);
        } else if (join || !list.remove(user)) {
            return;
        }
        waitingChanged(t, user, join);
        offerSeat(t);
    }

    private void waitingChanged(Table t, User user, boolean join) {
        ArrayNode names = t.row.putArray("WaitingListName");
        for (User u : waiting.get(t.id)) {
            names.add(u.name);
        }
        t.row.put("WaitingList", names.size());
        ObjectNode item = StubPokerServer.item(1047, t).put("IdPlayer", user.id).put("Value", join ? 1 : 0);
        if (user.conn != null && !t.watchers.contains(user.conn)) {
            StubPokerServer.serverMsg(user.conn, item);
        }
        server.toTable(t, item);
        for (Map.Entry<User, Integer> s : selected.entrySet()) {
            if (s.getValue() == t.id && s.getKey().conn != null) {
                StubPokerServer.send(s.getKey().conn, "LiveLobbyRingSelected", selection(t));
            }
        }
        server.lobbyUpdate();
    }

    private ObjectNode selection(Table t) {
        ObjectNode data = object().put("IdTable", t.id);
        data.set("WaitingListName", t.row.path("WaitingListName").deepCopy());
        return data;
    }

    private void regularLeaves(Table t) {
        for (Seat seat : t.seats) {
            if (seat != null && regulars.contains(seat) && !t.players.contains(seat)) {
                t.seats[seat.rank] = null;
                server.toTable(t, (ObjectNode) StubPokerServer.item(43, t).put("IdPlayer", seat.id).set("PlayerData", server.player(t, seat, null)));
                server.lobbyUpdate();
                offerSeat(t);
                return;
            }
        }
    }

    private void offerSeat(Table t) {
        List<User> list = waiting.getOrDefault(t.id, List.of());
        int rank = 0;
        while (rank < t.max && t.seats[rank] != null) {
            rank++;
        }
        if (list.isEmpty() || rank == t.max || list.get(0).conn == null) {
            return;
        }
        User user = list.remove(0);
        server.takeSeat(user.conn, t, user, rank);
        ObjectNode row = t.row.deepCopy().put("PlayerCount", count(t)).put("ImSitOnTheTable", true);
        StubPokerServer.send(user.conn, "TableSummaries", StubPokerServer.JSON.createArrayNode().add(row));
        waitingChanged(t, user, false);
    }
}
