/*
 * onMessage and every task run through later hold the server's monitor, so users, tables and
 * timers are touched by one thread at a time. A request passes a fixed chain: the currencies
 * request, Account before login, login, then the other handlers through handledElsewhere, then the
 * plain table requests. A hand runs startHand, then advance, turn and act until one player is left
 * or showdown, then resultShown, endHand and maybeStartHand again. Timers drive the house moves
 * and the turn timeouts, and turnSeq makes a stale timeout do nothing.
 */
package com.melsaro.stubserver;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;

import java.io.File;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * Stand-in poker server for running the client on this machine and for tests; no real game server.
 * A WebSocket server that reads the client's requests ({"Request":code, payload keys beside it}) and
 * answers with the frames the client parses ({"Response":"Name","Name":payload}; game events as
 * "ServerMsg" item lists). Its state is in memory, loaded from a data file: users with passwords and
 * balances, currencies, ring tables, each with a house player who only checks or calls.
 * <p>
 * Plain rules: no-limit Hold'em; a player needs a big blind in chips to be dealt in; no bet can go
 * above the smallest stack in the hand, so there is one pot; at showdown the hole cards alone decide
 * (higher top card wins, then the higher other card; equal cards split the pot, the odd chip to the
 * winner in the lowest seat); a player who does not act in time checks, or folds to a bet; the house
 * player's stack is filled up again when it drops below a big blind.
 * <p>
 * Start: {@code java -cp <classes and jars> com.melsaro.stubserver.StubPokerServer [port [data file]]}
 * (defaults 8787 and stubs/poker-server/data.json); tests use {@link #launch} and {@link #shutdown}.
 */
public class StubPokerServer extends WebSocketServer {

    static final ObjectMapper JSON = new ObjectMapper();
    static final int READY = 1;
    private static final int LEAVE_SEAT = 5, CASHIER = 7;
    private static final int WAITING_PLAYERS = 1, PRE_FLOP = 2, RIVER = 5, SHOWDOWN = 6;
    private static final int CASH = 1, CASH_ON_TABLE = 2;

    final JsonNode data;
    final Map<String, User> users = new LinkedHashMap<>();
    final Map<Integer, Table> tables = new LinkedHashMap<>();
    private final ScheduledExecutorService timer = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread thread = new Thread(r, "stub-poker-timer");
        thread.setDaemon(true);
        return thread;
    });
    private final CountDownLatch started = new CountDownLatch(1);
    private int handCounter;
    private String online = "";

    static class User {
        int id, status;
        String name, password, avatar;
        long balance;
        WebSocket conn;
        boolean lobby;
    }

    static class Seat {
        int rank, id, status;
        String name, avatar;
        User user;
        long stack, bet, total, pending;
        boolean folded, acted;
        final List<int[]> cards = new ArrayList<>();
    }

    static class Table {
        int id, max, hand, status = WAITING_PLAYERS, dealer = -1, turn = -1, turnSeq, tournament = -1;
        long smallBlind, highest, lastRaise;
        boolean running, startPending;
        ObjectNode row;
        Seat[] seats;
        Seat house;
        long houseStack;
        final Set<WebSocket> watchers = new LinkedHashSet<>();
        final List<Seat> players = new ArrayList<>();
        final List<int[]> deck = new ArrayList<>(), board = new ArrayList<>();
        ScheduledFuture<?> turnTimer;

        long bigBlind() {
            return 2 * smallBlind;
        }
    }

    public StubPokerServer(int port, File dataFile) throws IOException {
        super(new InetSocketAddress(port));
        setReuseAddr(true);
        data = JSON.readTree(dataFile);
        for (JsonNode u : data.get("Users")) {
            User user = new User();
            user.id = u.get("Id").asInt();
            user.name = u.get("Username").asText();
            user.password = u.get("Password").asText();
            user.avatar = u.path("Avatar").asText("");
            user.balance = u.get("Balance").asLong();
            user.status = u.path("Status").asInt(2);
            users.put(user.name, user);
        }
        for (JsonNode t : ((ArrayNode) data.get("Tables")).deepCopy().addAll((ArrayNode) data.get("PlayNowTables"))) {
            Table table = new Table();
            table.row = ((ObjectNode) t).deepCopy();
            JsonNode house = table.row.remove("House");
            table.id = t.get("Id").asInt();
            table.max = t.get("MaxPlayers").asInt();
            table.smallBlind = t.get("Blind").asLong();
            table.seats = new Seat[table.max];
            table.house = new Seat();
            table.house.id = house.get("Id").asInt();
            table.house.name = house.get("Name").asText();
            table.house.avatar = "";
            table.house.status = READY;
            table.house.stack = table.houseStack = house.get("Stack").asLong();
            table.seats[house.path("Rank").asInt(0)] = table.house;
            table.house.rank = house.path("Rank").asInt(0);
            tables.put(table.id, table);
        }
    }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8787;
        File file = new File(args.length > 1 ? args[1] : "stubs/poker-server/data.json");
        launch(port, file);
        System.out.println("Stand-in poker server on ws://localhost:" + port + " with " + file);
    }

    /**
     * Starts the server and waits until it listens.
     */
    public static StubPokerServer launch(int port, File dataFile) throws Exception {
        StubPokerServer server = new StubPokerServer(port, dataFile);
        server.start();
        server.started.await(10, TimeUnit.SECONDS);
        return server;
    }

    public void shutdown() throws InterruptedException {
        timer.shutdownNow();
        Account.stop(this);
        stop(1000);
    }

    @Override
    public void onStart() {
        Account.start(this);
        later(1000, this::watchOnline);
        started.countDown();
    }

    @Override
    public void onOpen(WebSocket conn, ClientHandshake handshake) {
    }

    @Override
    public synchronized void onClose(WebSocket conn, int code, String reason, boolean remote) {
        User user = conn.getAttachment();
        if (user != null && user.conn == conn) {
            leaveAll(user);
            user.conn = null;
        }
    }

    @Override
    public void onError(WebSocket conn, Exception ex) {
        ex.printStackTrace();
    }

    @Override
    public synchronized void onMessage(WebSocket conn, String text) {
        try {
            JsonNode r = JSON.readTree(text);
            int code = r.path("Request").asInt();
            User user = conn.getAttachment();
            Table t = tables.get(r.path("IdTable").asInt());
            if (code == 3) {
                // Currencies first: the launcher goes on when it finds them on binding, or else on Settings.
                send(conn, "CurrenciesInfo", data.get("Currencies"));
                send(conn, "Settings", data.get("Settings"));
            } else if (Account.beforeLogin(this, conn, code, r)) {
                return;
            } else if (code == 1) {
                login(conn, r);
            } else if (user == null) {
                System.out.println("Not answered: " + text);
            } else if (code == 2) {
                leaveAll(user);
                conn.close();
            } else if (code == 125 && r.path("Value").asInt() != 1) {
                user.lobby = false; // an unsubscribe asks for no lists
            } else if (code == 100 || code == 125) {
                user.lobby = user.lobby || code == 125;
                send(conn, "TableSummaries", summaries(1));
                PlayNow.lists(this, conn);
                Tournaments.lists(this, conn, user);
            } else if (code == 20) {
                chat(user, r.path("IdTable").asInt(), r.path("Str1").asText());
            } else if (handledElsewhere(conn, user, t, code, r)) {
                return;
            } else if (t == null) {
                System.out.println("Ignored: " + text);
            } else if (code == 103 || code == 104) {
                t.watchers.add(conn);
                serverMsg(conn, item(0, t).set("Info", info(t, user)));
            } else if (code == 105) {
                Seat seat = seatOf(t, user);
                if (seat != null) {
                    standUp(t, seat);
                }
                t.watchers.remove(conn);
            } else if (code == 10) {
                takeSeat(conn, t, user, r.path("Value").asInt());
            } else if (seatOf(t, user) == null) {
                System.out.println("Not seated, ignored: " + text);
            } else if (code == 12) {
                buyChips(t, seatOf(t, user), r.path("Value").asLong());
            } else if (code == 11) {
                changeStatus(t, seatOf(t, user), r.path("Value").asInt());
            } else if (code == 13 && t.running && t.turn >= 0 && t.players.get(t.turn) == seatOf(t, user)
                    && r.path("Value2").asInt() == t.hand) {
                act(t, seatOf(t, user), r.path("Value").asLong());
            } else {
                System.out.println("Ignored: " + text);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** The requests that the other parts of the stand-in answer; each returns true when it took the request. */
    private boolean handledElsewhere(WebSocket conn, User user, Table t, int code, JsonNode r) {
        if (Account.handle(this, conn, user, t, code, r)) {
            return true;
        }
        if (TableExtras.handle(this, conn, user, t, code, r)) {
            return true;
        }
        if (Tournaments.handle(this, conn, user, t, code, r)) {
            return true;
        }
        if (PlayNow.handle(this, conn, user, t, code, r)) {
            return true;
        }
        return false;
    }

    // ---- account and lobby ----

    void login(WebSocket conn, JsonNode r) {
        User user = users.get(r.path("Str1").asText());
        if (user == null || !user.password.equals(r.path("Str2").asText())) {
            // LOGIN_USER_NOT_FOUND 10, LOGIN_WRONG_PASSWORD 11
            serverMsg(conn, msg(2001).put("Value", user == null ? 10 : 11)
                    .put("Text", user == null ? "Unknown user" : "Wrong password"));
            return;
        }
        if (user.conn != null && user.conn != conn) {
            user.conn.setAttachment(null);
        }
        user.conn = conn;
        conn.setAttachment(user);
        Tournaments.loggedIn(this, conn, user);
        serverMsg(conn, msg(2001).put("Value", 0).put("IdPlayer", user.id));
        send(conn, "MemberProfile", profile(user));
        balances(user);
        serverMsg(conn, msg(2002));
        playersOnline(conn);
        if (data.hasNonNull("OperatorMessage")) {
            // The operator's broadcast comes a little after login, when the lobby shows.
            later(2000, () -> serverMsg(conn, msg(1403).put("Text", data.get("OperatorMessage").asText()).put("Value", 10)
                    .put("Value2", data.path("OperatorMessageTournament").asInt(0))));
        }
    }

    static ObjectNode profile(User user) {
        ObjectNode profile = JSON.createObjectNode().put("Id", user.id).put("Username", user.name)
                .put("Avatar", user.avatar).put("Status", user.status).put("ChatBan", false);
        profile.set("Preferences", TableExtras.preferences(user));
        return profile;
    }

    void balances(User user) {
        long onTable = 0;
        for (Table t : tables.values()) {
            Seat seat = seatOf(t, user);
            onTable += seat == null || t.tournament > 0 ? 0 : seat.stack + seat.pending;
        }
        int currency = data.get("Currencies").get(0).get("Id").asInt();
        if (user.conn != null) {
            serverMsg(user.conn, balance(user.balance, currency, CASH), balance(onTable, currency, CASH_ON_TABLE));
        }
    }

    static ObjectNode balance(long value, int currency, int type) {
        ObjectNode item = msg(1003).put("Value", value).put("Value2", currency);
        item.putArray("Values").add(type);
        return item;
    }

    /** The summaries of the tables of this type (ring 1, play now 8); the client files a list by its first one. */
    ArrayNode summaries(int type) {
        ArrayNode list = JSON.createArrayNode();
        for (Table t : tables.values()) {
            if (t.tournament <= 0 && t.row.path("Type").asInt() == type) {
                list.add(summary(t));
            }
        }
        return list;
    }

    ObjectNode summary(Table t) {
        int count = 0;
        for (Seat seat : t.seats) {
            count += seat == null ? 0 : 1;
        }
        return t.row.deepCopy().put("PlayerCount", count);
    }

    /**
     * Players online (message 1002): connected, seated at ring tables, seated at tournament tables,
     * the rest, then the tables where a player (not a house or bot seat) sits; to a user who has just
     * logged in, and to all when the figures change.
     */
    private void playersOnline(WebSocket newcomer) {
        ObjectNode item = msg(1002);
        long[] counts = new long[5];
        for (User user : users.values()) {
            int where = 3;
            for (Table t : tables.values()) {
                where = seatOf(t, user) == null ? where : t.tournament > 0 ? 2 : 1;
            }
            counts[0] += user.conn == null ? 0 : 1;
            counts[where] += user.conn == null ? 0 : 1;
        }
        for (Table t : tables.values()) {
            boolean inPlay = false;
            for (Seat seat : t.seats) {
                inPlay |= seat != null && seat.user != null;
            }
            counts[4] += inPlay ? 1 : 0;
        }
        ArrayNode values = item.putArray("Values");
        for (long count : counts) {
            values.add(count);
        }
        boolean changed = !values.toString().equals(online);
        online = values.toString();
        for (User user : users.values()) {
            if (user.conn != null && (changed || user.conn == newcomer)) {
                serverMsg(user.conn, item);
            }
        }
    }

    /** Looks at the players-online figures once a second. */
    private void watchOnline() {
        later(1000, this::watchOnline);
        playersOnline(null);
    }

    /**
     * Live update: every lobby user gets the lists now and once more after the lobby's refresh period
     * (the client shows one same-size list per period), so the last state always shows.
     */
    void lobbyUpdate() {
        lobbyLists();
        later(data.path("LobbyRefreshMs").asLong(3100), this::lobbyLists);
    }

    private void lobbyLists() {
        for (User user : users.values()) {
            if (user.lobby && user.conn != null) {
                send(user.conn, "TableSummaries", summaries(1));
                PlayNow.lists(this, user.conn);
            }
        }
    }

    private void chat(User user, int tableId, String text) {
        Table t = tables.get(tableId);
        Seat seat = t == null ? null : seatOf(t, user);
        ObjectNode sender = JSON.createObjectNode().put("Id", user.id).put("Name", user.name)
                .put("Avatar", user.avatar).put("Rank", seat == null ? -1 : seat.rank);
        ObjectNode item = msg(1001).put("IdTable", tableId).put("IdPlayer", user.id).put("Text", text)
                .put("Date", Instant.now().truncatedTo(ChronoUnit.SECONDS).toString());
        item.set("PlayerData", sender);
        if (t != null) {
            toTable(t, item);
        } else if (tableId == 0) {
            for (User other : users.values()) {
                if (other.conn != null) {
                    serverMsg(other.conn, item);
                }
            }
        }
    }

    private void leaveAll(User user) {
        user.lobby = false;
        for (Table t : tables.values()) {
            Seat seat = seatOf(t, user);
            if (seat != null && t.tournament < 0) {
                standUp(t, seat);
            }
            t.watchers.remove(user.conn);
        }
    }

    // ---- seats ----

    static Seat seatOf(Table t, User user) {
        for (Seat seat : t.seats) {
            if (seat != null && seat.user == user) {
                return seat;
            }
        }
        return null;
    }

    void takeSeat(WebSocket conn, Table t, User user, int rank) {
        if (rank < 0 || rank >= t.max || t.seats[rank] != null || seatOf(t, user) != null) {
            System.out.println("Seat " + rank + " at table " + t.id + " not free for " + user.name);
            return;
        }
        Seat seat = new Seat();
        seat.rank = rank;
        seat.user = user;
        seat.id = user.id;
        seat.name = user.name;
        seat.avatar = user.avatar;
        seat.status = CASHIER;
        t.seats[rank] = seat;
        t.watchers.add(conn);
        toTable(t, item(46, t).put("IdPlayer", seat.id).put("Value", data.path("SecondsToBuyChips").asInt(60))
                .set("PlayerData", player(t, seat, user)));
        lobbyUpdate();
    }

    private void buyChips(Table t, Seat seat, long amount) {
        long max = t.row.path("TakeSeatMax").asLong() * t.bigBlind() - seat.stack - seat.pending;
        amount = Math.min(amount, Math.min(max, seat.user.balance));
        if (amount <= 0) {
            System.out.println("Buy-in refused for " + seat.name);
            return;
        }
        seat.user.balance -= amount;
        if (t.players.contains(seat)) {
            seat.pending += amount;
        } else {
            seat.stack += amount;
            toTable(t, item(42, t).put("IdPlayer", seat.id).put("Value", seat.stack));
        }
        balances(seat.user);
    }

    private void changeStatus(Table t, Seat seat, int status) {
        if (status == LEAVE_SEAT) {
            standUp(t, seat);
            return;
        }
        seat.status = status;
        toTable(t, item(44, t).put("IdPlayer", seat.id).put("Value", status).put("Value2", seat.stack));
        maybeStartHand(t);
    }

    /**
     * Folds the player if the hand is still his, gives the chips back and frees the seat.
     */
    private void standUp(Table t, Seat seat) {
        boolean inHand = t.running && t.players.contains(seat) && !seat.folded;
        boolean hisTurn = inHand && t.players.get(t.turn) == seat;
        if (inHand) {
            seat.folded = true;
            toTable(t, item(10, t).put("IdPlayer", seat.id).put("Value", seat.bet).put("Value2", seat.stack));
        }
        seat.user.balance += seat.stack + seat.pending;
        seat.stack = seat.pending = 0;
        t.seats[seat.rank] = null;
        toTable(t, item(43, t).put("IdPlayer", seat.id).set("PlayerData", player(t, seat, null)));
        balances(seat.user);
        lobbyUpdate();
        if (hisTurn || inHand && live(t).size() == 1) {
            advance(t);
        }
        Tournaments.seatFreed(this, t);
    }

    // ---- the hand ----

    void maybeStartHand(Table t) {
        if (t.running || t.startPending || dealable(t).size() < 2) {
            return;
        }
        t.startPending = true;
        later(data.path("NextHandDelayMs").asLong(3000), () -> startHand(t));
    }

    private List<Seat> dealable(Table t) {
        List<Seat> list = new ArrayList<>();
        for (Seat seat : t.seats) {
            if (seat != null && seat.status == READY && (seat == t.house || seat.stack >= t.bigBlind() || t.tournament > 0 && seat.stack > 0) && !TableExtras.skips(seat)) {
                list.add(seat);
            }
        }
        return list;
    }

    private void startHand(Table t) {
        t.startPending = false;
        if (t.tournament < 0 && t.house.stack < t.bigBlind()) {
            t.house.stack = t.houseStack;
            toTable(t, item(42, t).put("IdPlayer", t.house.id).put("Value", t.house.stack));
        }
        List<Seat> players = dealable(t);
        if (t.running || players.size() < 2) {
            return;
        }
        t.running = true;
        t.hand = ++handCounter;
        t.players.clear();
        t.players.addAll(players);
        for (Seat seat : players) {
            seat.bet = seat.total = 0;
            seat.folded = seat.acted = false;
            seat.cards.clear();
        }
        int d = 0;
        while (d < players.size() - 1 && players.get(d).rank <= t.dealer) {
            d++;
        }
        if (players.get(d).rank <= t.dealer) {
            d = 0;
        }
        t.dealer = players.get(d).rank;
        t.deck.clear();
        t.board.clear();
        for (int n = 2; n <= 14; n++) {
            for (int s = 0; s < 4; s++) {
                t.deck.add(new int[]{n, s});
            }
        }
        Collections.shuffle(t.deck);
        t.status = PRE_FLOP;
        int sb = players.size() == 2 ? d : (d + 1) % players.size();
        int bb = (sb + 1) % players.size();
        ObjectNode start = item(3, t).put("Value", t.hand).put("Value2", players.size());
        start.putArray("Values").add(0).add(0).add(0).add(t.row.path("IsStraddle").asBoolean() ? 1 : 0).add(0);
        toTable(t, start, item(20, t).put("IdPlayer", players.get(d).id),
                post(t, players.get(sb), t.smallBlind, 12), post(t, players.get(bb), t.bigBlind(), 13));
        for (Seat seat : players) {
            while (seat.cards.size() < PlayNow.holeCards(t)) {
                seat.cards.add(t.deck.remove(0));
            }
        }
        for (WebSocket conn : t.watchers) {
            List<ObjectNode> items = new ArrayList<>();
            for (Seat seat : players) {
                items.add((ObjectNode) item(22, t).put("IdPlayer", seat.id).set("Cards", cards(seat, conn.getAttachment())));
            }
            serverMsg(conn, items.toArray(new ObjectNode[0]));
        }
        toTable(t, status(t, 0));
        t.highest = Math.min(t.bigBlind(), cap(t));
        t.lastRaise = t.bigBlind();
        t.turn = bb;
        TableExtras.handStarted(this, t);
        advance(t);
    }

    ObjectNode post(Table t, Seat seat, long amount, int type) {
        put(seat, Math.min(amount, seat.bet + seat.stack));
        return item(type, t).put("IdPlayer", seat.id).put("Value", seat.bet).put("Value2", seat.stack);
    }

    private static void put(Seat seat, long roundTotal) {
        seat.stack -= roundTotal - seat.bet;
        seat.total += roundTotal - seat.bet;
        seat.bet = roundTotal;
    }

    /**
     * The highest round total every player still in the hand can reach.
     */
    private static long cap(Table t) {
        long cap = Long.MAX_VALUE;
        for (Seat seat : live(t)) {
            cap = Math.min(cap, seat.bet + seat.stack);
        }
        return cap;
    }

    static List<Seat> live(Table t) {
        List<Seat> list = new ArrayList<>();
        for (Seat seat : t.players) {
            if (!seat.folded) {
                list.add(seat);
            }
        }
        return list;
    }

    private static long pot(Table t) {
        long pot = 0;
        for (Seat seat : t.players) {
            pot += seat.total;
        }
        return pot;
    }

    private void act(Table t, Seat seat, long amount) {
        if (t.turnTimer != null) {
            t.turnTimer.cancel(false);
        }
        int type;
        if (amount < 0) {
            seat.folded = true;
            type = 10;
        } else if (amount <= t.highest || cap(t) <= t.highest) {
            type = seat.bet == t.highest ? 14 : 16;
            put(seat, t.highest);
        } else {
            long to = Math.min(Math.max(amount, t.highest + t.lastRaise), cap(t));
            type = t.highest == 0 ? 15 : 17;
            t.lastRaise = Math.max(to - t.highest, t.bigBlind());
            t.highest = to;
            put(seat, to);
            for (Seat other : t.players) {
                other.acted = false;
            }
        }
        seat.acted = true;
        if (type != 10 && seat.stack == 0) {
            type = 18;
        }
        toTable(t, item(type, t).put("IdPlayer", seat.id).put("Value", seat.bet).put("Value2", seat.stack));
        advance(t);
    }

    /**
     * Gives the turn to the next player who still has to act, or closes the betting round.
     */
    void advance(Table t) {
        List<Seat> live = live(t);
        if (live.size() == 1) {
            moveToPot(t);
            Seat winner = live.get(0);
            toTable(t, potResult(t, live, live, pot(t)));
            winner.stack += pot(t);
            toTable(t, item(31, t).put("IdPlayer", winner.id).put("Value", pot(t)).put("Value2", winner.stack));
            resultShown(t);
            return;
        }
        int withChips = 0;
        for (Seat seat : live) {
            withChips += seat.stack > 0 ? 1 : 0;
        }
        int n = t.players.size();
        for (int i = 1; i <= n; i++) {
            Seat seat = t.players.get((t.turn + i) % n);
            if (!seat.folded && seat.stack > 0 && (!seat.acted || seat.bet < t.highest)
                    && !(withChips == 1 && seat.bet >= t.highest)) {
                turn(t, (t.turn + i) % n);
                return;
            }
        }
        moveToPot(t);
        if (TableExtras.drawRound(this, t, live)) {
            return;
        }
        if (t.status == RIVER) {
            showdown(t, live);
            return;
        }
        t.status++;
        int count = t.board.isEmpty() ? 3 : 1;
        for (int i = 0; i < count; i++) {
            t.board.add(t.deck.remove(0));
        }
        toTable(t, status(t, count));
        t.highest = 0;
        t.lastRaise = t.bigBlind();
        for (Seat seat : t.players) {
            seat.acted = false;
        }
        t.turn = t.players.indexOf(seatAt(t, t.dealer));
        advance(t);
    }

    static Seat seatAt(Table t, int rank) {
        for (Seat seat : t.players) {
            if (seat.rank == rank) {
                return seat;
            }
        }
        return t.players.get(0);
    }

    private void turn(Table t, int index) {
        t.turn = index;
        Seat seat = t.players.get(index);
        long cap = cap(t);
        boolean canRaise = cap > t.highest;
        ObjectNode item = item(21, t).put("IdPlayer", seat.id).put("Value", t.highest)
                .put("Value2", canRaise ? Math.min(t.highest + t.lastRaise, cap) : 0).put("Value3", canRaise ? cap : 0);
        item.putArray("Values").add(seat.stack).add(seat.bet).add(seat.total - seat.bet).add(pot(t)).add(t.highest);
        toTable(t, item);
        int seq = ++t.turnSeq;
        Runnable action = () -> {
            if (t.running && t.turnSeq == seq && t.players.get(t.turn) == seat) {
                act(t, seat, seat.user == null && !TableExtras.foldsToRaise(t) || seat.bet == t.highest ? t.highest : -1);
            }
        };
        long seconds = data.get("Settings").path(t.row.path("IsFast").asBoolean() ? "TimeToPlayFast" : "TimeToPlayNormal").asLong(20);
        t.turnTimer = later(seat.user == null ? data.path("HouseDelayMs").asLong(800) : seconds * 1000 + 1000, action);
    }

    private void moveToPot(Table t) {
        for (Seat seat : t.players) {
            seat.bet = 0;
        }
        ObjectNode item = item(27, t);
        item.putArray("Pots").addObject().put("Amount", pot(t));
        toTable(t, item);
    }

    void showdown(Table t, List<Seat> live) {
        t.status = SHOWDOWN;
        toTable(t, status(t, 0));
        for (Seat seat : live) {
            toTable(t, (ObjectNode) item(24, t).put("IdPlayer", seat.id).set("Cards", cards(seat.cards)));
        }
        List<Seat> winners = new ArrayList<>();
        for (Seat seat : live) {
            int c = winners.isEmpty() ? 1 : compare(seat, winners.get(0));
            if (c > 0) {
                winners.clear();
            }
            if (c >= 0) {
                winners.add(seat);
            }
        }
        long pot = pot(t);
        toTable(t, potResult(t, live, winners, pot));
        for (int i = 0; i < winners.size(); i++) {
            Seat seat = winners.get(i);
            long win = share(pot, winners.size(), i);
            seat.stack += win;
            toTable(t, item(winners.size() == 1 ? 32 : 33, t).put("IdPlayer", seat.id).put("Value", win).put("Value2", seat.stack));
        }
        resultShown(t);
    }

    /**
     * The pot's result (type 30): each winner with what he won, the others who showed down; at a
     * showdown the hand is the hole cards, top card first, as a high card (HandType 1).
     */
    private static ObjectNode potResult(Table t, List<Seat> shown, List<Seat> winners, long pot) {
        ObjectNode item = item(30, t);
        ObjectNode result = item.putObject("Pot").put("IndexPot", 0);
        ArrayNode won = result.putArray("Winners"), lost = result.putArray("Losers");
        for (Seat seat : shown) {
            int i = winners.indexOf(seat);
            List<int[]> hand = new ArrayList<>(shown.size() > 1 ? seat.cards : List.of());
            hand.sort((a, b) -> b[0] - a[0]);
            (i < 0 ? lost : won).addObject().put("IdPlayer", seat.id).put("HandResult", hand.isEmpty() ? 0 : 1)
                    .put("MoneyWin", i < 0 ? 0 : share(pot, winners.size(), i))
                    .set("Cards", cards(hand));
        }
        return item;
    }

    /**
     * The plain showdown rule: higher top hole card, then higher other hole card.
     */
    private static int compare(Seat a, Seat b) {
        int ha = Math.max(a.cards.get(0)[0], a.cards.get(1)[0]), hb = Math.max(b.cards.get(0)[0], b.cards.get(1)[0]);
        int la = Math.min(a.cards.get(0)[0], a.cards.get(1)[0]), lb = Math.min(b.cards.get(0)[0], b.cards.get(1)[0]);
        return ha != hb ? Integer.compare(ha, hb) : Integer.compare(la, lb);
    }

    /** The i-th of this many winners' share of the pot; the first also takes what does not split. */
    private static long share(long pot, int winners, int i) {
        return pot / winners + (i == 0 ? pot % winners : 0);
    }

    /**
     * The result shows for ResultDelayMs before the hand ends; meanwhile no one acts and no hand starts.
     */
    private void resultShown(Table t) {
        t.running = false;
        t.startPending = true;
        later(data.path("ResultDelayMs").asLong(1000), () -> endHand(t));
    }

    private void endHand(Table t) {
        t.startPending = false;
        toTable(t, item(81, t).put("Value", t.hand));
        TableExtras.handEnded(this, t);
        t.running = false;
        t.highest = 0;
        t.status = WAITING_PLAYERS;
        t.turn = -1;
        t.board.clear();
        for (Seat seat : t.players) {
            seat.cards.clear();
            seat.total = seat.bet = 0;
            if (seat.pending > 0) {
                seat.stack += seat.pending;
                seat.pending = 0;
                toTable(t, item(42, t).put("IdPlayer", seat.id).put("Value", seat.stack));
            }
            if (seat.user != null && t.seats[seat.rank] == seat) {
                balances(seat.user);
            }
        }
        t.players.clear();
        Tournaments.handEnded(this, t);
        maybeStartHand(t);
    }

    // ---- frames ----

    ScheduledFuture<?> later(long ms, Runnable task) {
        return timer.schedule(() -> {
            synchronized (this) {
                try {
                    task.run();
                } catch (RuntimeException e) {
                    e.printStackTrace();
                }
            }
        }, ms, TimeUnit.MILLISECONDS);
    }

    static ObjectNode msg(int type) {
        return JSON.createObjectNode().put("MsgType", type);
    }

    static ObjectNode item(int type, Table t) {
        return msg(type).put("IdTable", t.id);
    }

    ObjectNode status(Table t, int newCards) {
        ObjectNode item = item(4, t).put("Value", t.status);
        item.set("Cards", cards(t.board.subList(t.board.size() - newCards, t.board.size())));
        item.set("AllCards", cards(t.board));
        return item;
    }

    static ArrayNode cards(List<int[]> list) {
        ArrayNode array = JSON.createArrayNode();
        for (int[] card : list) {
            array.addObject().put("Number", card[0]).put("Suit", card[1]);
        }
        return array;
    }

    /**
     * A player's cards as the viewer may see them: his own face up, the others' face down.
     */
    static ArrayNode cards(Seat seat, Object viewer) {
        if (seat.user != null && seat.user == viewer) {
            return cards(seat.cards);
        }
        ArrayNode array = JSON.createArrayNode();
        for (int i = 0; i < seat.cards.size(); i++) {
            array.addObject().put("IsHidden", true);
        }
        return array;
    }

    ObjectNode player(Table t, Seat seat, User viewer) {
        ObjectNode p = JSON.createObjectNode().put("Id", seat.id).put("Name", seat.name).put("Avatar", seat.avatar)
                .put("Rank", seat.rank).put("Money", seat.stack).put("Status", seat.status)
                .put("HasFold", seat.folded).put("MoneyBid", seat.bet).put("MoneyBidTotal", seat.total - seat.bet)
                .put("IsDealer", seat.rank == t.dealer);
        p.set("Cards", cards(seat, viewer));
        return p;
    }

    ObjectNode info(Table t, User viewer) {
        ObjectNode info = JSON.createObjectNode().put("Id", t.id).put("HandNumber", t.hand)
                .put("CurrentPlayerTurn", t.turn >= 0 ? t.players.get(t.turn).id : -1).put("Status", t.status)
                .put("IdTournament", t.tournament).put("SmallBlind", t.smallBlind).put("Ante", 0).put("HighestBet", t.highest)
                .put("MinimunBid", t.highest).put("PotBet", pot(t));
        ArrayNode players = info.putArray("Players");
        for (Seat seat : t.seats) {
            players.add(seat == null ? null : player(t, seat, viewer));
        }
        info.set("PublicCards", cards(t.board));
        ArrayNode pots = info.putArray("PotsDetails");
        if (t.running) {
            pots.addObject().put("Amount", pot(t));
        }
        info.putArray("IdPlayersWaiting");
        return info;
    }

    void toTable(Table t, ObjectNode... items) {
        TableExtras.record(t, items);
        for (WebSocket conn : t.watchers) {
            serverMsg(conn, items);
        }
    }

    static void serverMsg(WebSocket conn, ObjectNode... items) {
        ArrayNode list = JSON.createArrayNode();
        for (ObjectNode item : items) {
            list.add(item);
        }
        send(conn, "ServerMsg", list);
    }

    static void send(WebSocket conn, String name, JsonNode payload) {
        if (conn.isOpen()) {
            conn.send(JSON.createObjectNode().put("Response", name).set(name, payload).toString());
        }
    }
}
