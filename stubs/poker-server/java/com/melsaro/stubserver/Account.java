/*
 * One Account runs per StubPokerServer: start builds it, records it in ALL and starts its HTTP
 * server, and stop removes it and stops that server. The core hands requests to beforeLogin before
 * a login and to handle after one; both return false for codes they do not take, so the core
 * answers those itself. Each user's extra data lives in a State that state() creates on first use
 * from the data file's Account.Users entry for that name. The WebSocket handlers and the HTTP
 * routes change the same balances, States and deposit list, and each balance change is pushed to
 * its owner through server.balances. route runs while holding the server object's lock.
 */
package com.melsaro.stubserver;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.java_websocket.WebSocket;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.time.Instant;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import javax.imageio.ImageIO;

import static com.melsaro.stubserver.StubPokerServer.balance;
import static com.melsaro.stubserver.StubPokerServer.msg;
import static com.melsaro.stubserver.StubPokerServer.send;
import static com.melsaro.stubserver.StubPokerServer.serverMsg;

/**
 * The stand-in's account part, set up from the data file's "Account" key: the cashier (gateways,
 * deposits, withdrawals and their cancelling, transfers, the transaction history, the verification
 * upload), casino tokens, avatars, password change, self-exclusion, the rakeback level, gifts and
 * tickets, e-mailed security codes and logging in with them.
 * <p>
 * Its HTTP side (the client's serverHttp, port "HttpPort") serves avatar/N.png (plain generated
 * images) and uploaded avatars, casino/&lt;product&gt;.png and the casino page (casino/play?token=,
 * 403 for a token not given out or given back), the deposit payment page (opening deposit?id= pays
 * that deposit), the mails sent (mailbox?to=address, the last one) and the purchase check
 * (gateway/GooglePay), which answers unpaid unless gateway/GooglePay/pay?purchaseToken= has marked
 * that purchase paid; a paid purchase is credited once with the offer's amount. The rest of its
 * paths are {@link Pages}' (sign-up and terms pages, the update file, the theme archive).
 */
final class Account {

    /**
     * One mapper builds every reply, history row and list this class sends.
     */
    private static final ObjectMapper JSON = new ObjectMapper();
    /**
     * Lets the static entry points find the Account of their server; a server with no Account gets
     * null, and both entry points then return false.
     */
    private static final Map<StubPokerServer, Account> ALL = new ConcurrentHashMap<>();
    /**
     * History dates are written in UTC with milliseconds and a literal Z.
     */
    private static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
            .withZone(ZoneOffset.UTC);
    /**
     * POINTS is the balance kind used for the points figure; the other three are the Status values
     * of a history row.
     */
    private static final int POINTS = 512, CONFIRMED = 1, PENDING = 2, CANCELLED = 3;
    /**
     * The Type values of history rows; TRANSFER_FROM books the receiving side of a transfer.
     */
    private static final int DEPOSIT = 1, WITHDRAWAL = 2, TRANSFER = 3, TRANSFER_FROM = 5;

    private final StubPokerServer server;
    private final JsonNode conf, currency;
    /**
     * Keyed by user name and filled lazily by state(), so a State lasts as long as this Account.
     */
    private final Map<String, State> states = new HashMap<>();
    /**
     * The last mail sent to each address, keyed exactly as typed in the request; /mailbox reads
     * it.
     */
    private final Map<String, String> mails = new HashMap<>();
    /**
     * Uploaded avatar bytes, keyed by the file name given to the user.
     */
    private final Map<String, byte[]> avatars = new HashMap<>();
    /**
     * Each element is {User, history row}; the id in a deposit link is the index plus one.
     */
    private final List<Object[]> deposits = new ArrayList<>();
    /**
     * paid holds tokens marked through /gateway/GooglePay/pay; credited holds the tokens already
     * paid out, so a repeated check credits nothing more.
     */
    private final Set<String> paid = new HashSet<>(), credited = new HashSet<>();
    private final Random random = new Random();
    /**
     * Stays null if the HTTP server could not be created.
     */
    private HttpServer http;

    /** What the stand-in keeps of one user beyond the core's User. */
    private static final class State {
        /**
         * code is the pending security code, cleared once it is used to log in.
         */
        String email, code;
        /**
         * sentToday adds up every transfer sent; nothing here resets it, so the limit covers the
         * whole life of this Account.
         */
        long points, sentToday;
        ArrayNode gifts, tickets;
        /**
         * Sent with PlayerId and CurrencyId added when present; null means no level message at
         * login.
         */
        JsonNode level;
        Instant excludedUntil;
        /**
         * The same node sits in history, so changing its Status here shows in the history too.
         */
        ObjectNode pendingWithdrawal;
        final List<ObjectNode> history = new ArrayList<>();
        /**
         * Verification image ids; a Set, so sending the same id twice counts once.
         */
        final Set<Integer> images = new HashSet<>();
        /**
         * Casino tokens given to this user; /casino/play accepts any of them.
         */
        final Set<String> tokens = new HashSet<>();
    }

    private Account(StubPokerServer server) {
        this.server = server;
        // path keeps a missing "Account" key from giving null, so later lookups give defaults.
        conf = server.data.path("Account");
        // get rather than path: the data file must list at least one currency, or this throws.
        currency = server.data.get("Currencies").get(0);
    }

    static void start(StubPokerServer server) {
        Account account = new Account(server);
        // Recorded before the HTTP server starts, so the WebSocket side works even if that fails.
        ALL.put(server, account);
        try {
            // Port 8788 when HttpPort is missing; a backlog of 0 leaves the queue size to the
            // system.
            account.http = HttpServer.create(new InetSocketAddress(account.conf.path("HttpPort").asInt(8788)), 0);
            account.http.createContext("/", account::http);
            account.http.start();
        } catch (IOException e) {
            // A failure such as a busy port is only printed and leaves http null.
            e.printStackTrace();
        }
    }

    static void stop(StubPokerServer server) {
        Account account = ALL.remove(server);
        if (account != null && account.http != null) {
            account.http.stop(0);
        }
    }

    /**
     * Takes the requests that come before a login: the security code (202) and every login (1),
     * which it checks for a self-exclusion or a security code before the core's login, and follows
     * with the account data.
     */
    static boolean beforeLogin(StubPokerServer server, WebSocket conn, int code, JsonNode r) {
        Account a = ALL.get(server);
        // Any other code, or no running Account, is left to the core.
        if (a == null || code != 1 && code != 202) {
            return false;
        }
        // Str1 is an e-mail address for 202 and for a code login; byEmail compares it ignoring
        // case.
        StubPokerServer.User byMail = a.byEmail(r.path("Str1").asText());
        if (code == 202) {
            if (byMail != null) {
                // A zero-padded six-digit code, e.g. 4217 gives "004217"; each new request
                // replaces the last code.
                a.state(byMail).code = String.format("%06d", a.random.nextInt(1000000));
                a.mails.put(r.path("Str1").asText(), "Your security code: " + a.state(byMail).code);
            }
            // An unknown address still returns true, with no mail stored and no reply sent.
            return true;
        }
        // A copy, so rewriting Str1 and Str2 leaves the caller's request unchanged.
        ObjectNode login = (ObjectNode) r.deepCopy();
        if (r.hasNonNull("Str4")) {
            if (byMail == null || !r.get("Str4").asText().equals(a.state(byMail).code)) {
                // LOGIN_USER_NOT_FOUND 10, LOGIN_WRONG_PASSWORD 11
                serverMsg(conn, msg(2001).put("Value", byMail == null ? 10 : 11).put("Text", "Wrong security code"));
                return true;
            }
            a.state(byMail).code = null;
            // Turns a code login into an ordinary one with the user's stored name and password.
            login.put("Str1", byMail.name).put("Str2", byMail.password);
        }
        StubPokerServer.User user = server.users.get(login.path("Str1").asText());
        Instant until = user == null ? null : a.state(user).excludedUntil;
        // Checked only with the right password, so a wrong one still gets the core's own answer.
        if (until != null && until.isAfter(Instant.now()) && user.password.equals(login.path("Str2").asText())) {
            // LOGIN_SELF_EXCLUSION 29
            serverMsg(conn, msg(2001).put("Value", 29).put("Text", "Self-excluded until " + until));
            return true;
        }
        server.login(conn, login);
        // The core attaches the User to the connection on success, so this identity check tells a
        // good login from a failed one.
        if (user != null && conn.getAttachment() == user) {
            a.loggedIn(conn, user);
        }
        return true;
    }

    static boolean handle(StubPokerServer server, WebSocket conn, StubPokerServer.User user,
                          StubPokerServer.Table t, int code, JsonNode r) {
        Account a = ALL.get(server);
        return a != null && a.take(conn, user, code, r);
    }

    private boolean take(WebSocket conn, StubPokerServer.User user, int code, JsonNode r) {
        State s = state(user);
        // Both default when the request lacks them: 0 and an empty string.
        long amount = r.path("Value").asLong();
        String str1 = r.path("Str1").asText();
        switch (code) {
            case 321:
                deposit(conn, user, str1, amount);
                break;
            case 322:
                withdraw(conn, user, s, str1, amount);
                break;
            case 323:
                // 323 cancels the pending withdrawal and refunds it; with none pending it only
                // resends the history.
                if (s.pendingWithdrawal != null) {
                    s.pendingWithdrawal.put("Status", CANCELLED);
                    user.balance += s.pendingWithdrawal.get("Amount").asLong();
                    s.pendingWithdrawal = null;
                    server.balances(user);
                }
                send(conn, "TransactionsHistory", history(s));
                break;
            case 332:
                send(conn, "TransactionsHistory", history(s));
                break;
            case 399:
                transfer(conn, user, s, server.users.get(str1), amount);
                break;
            case 204:
                s.images.add((int) amount);
                // Two distinct image ids raise a status-0 user to 1 and resend the profile; other
                // statuses stay.
                if (s.images.size() >= 2 && user.status == 0) {
                    user.status = 1;
                    send(conn, "MemberProfile", StubPokerServer.profile(user));
                }
                break;
            case 206:
                // Numbered by all uploads so far across every user, e.g. user 7 as the third
                // upload gets "user7-3.jpg"; the MIME decoder accepts line breaks in the base64
                // text.
                user.avatar = "user" + user.id + "-" + (avatars.size() + 1) + ".jpg";
                avatars.put(user.avatar, Base64.getMimeDecoder().decode(str1));
                send(conn, "AvatarUploadResponse", JSON.createObjectNode().put("AvatarFilename", user.avatar));
                break;
            case 203:
                // An empty or unchanged password is kept and answered with Value 0.
                boolean changed = !str1.isEmpty() && !str1.equals(user.password);
                user.password = changed ? str1 : user.password;
                serverMsg(conn, msg(1104).put("Value", changed ? 1 : 0));
                break;
            case 606:
                // PASSWORD_MISMATCH 70; Value 1 is a week, otherwise a month
                boolean right = user.password.equals(str1);
                if (right) {
                    // Any Value other than 1 gives 30 days, e.g. 0 or 2.
                    s.excludedUntil = Instant.now().plus(Duration.ofDays(amount == 1 ? 7 : 30));
                }
                serverMsg(conn, msg(1226).put("ErrorCode", right ? 0 : 70));
                break;
            case 310:
                unlock(conn, user, s, (int) amount);
                break;
            case 900:
                // Each casino whose Product matches gets its own token and reply; with no match
                // nothing is answered.
                for (JsonNode casino : conf.path("Casinos")) {
                    if (casino.path("Parameters").path("Product").asText().equals(str1)) {
                        String token = UUID.randomUUID().toString();
                        s.tokens.add(token);
                        serverMsg(conn, msg(900).put("Text", token).put("Text2", conf.path("OperatorId").asText()));
                    }
                }
                break;
            case 901:
                // Drops every token of this user, so /casino/play answers 403 for them afterwards.
                s.tokens.clear();
                break;
            default:
                return false;
        }
        return true;
    }

    private void loggedIn(WebSocket conn, StubPokerServer.User user) {
        State s = state(user);
        ObjectNode gateways = JSON.createObjectNode();
        gateways.putObject("DepositPaymentGatewayResponse").set("DepositGateways", conf.path("DepositGateways"));
        gateways.putObject("WithdrawPaymentGatewayResponse").set("WithdrawGateways", conf.path("WithdrawGateways"));
        // Account data after a login goes out in this order: gateways, casinos, gifts, tickets,
        // the level if any, then the points balance.
        send(conn, "GatewaysInfo", gateways);
        send(conn, "CasinosInfo", conf.path("Casinos"));
        send(conn, "Gifts", s.gifts);
        send(conn, "Tickets", s.tickets);
        if (s.level != null) {
            send(conn, "PlayerLevelStatus", ((ObjectNode) s.level.deepCopy()).put("PlayerId", user.id)
                    .put("CurrencyId", currency.get("Id").asInt()));
        }
        serverMsg(conn, balance(s.points, currency.get("Id").asInt(), POINTS));
    }

    // ---- cashier ----

    private long limit(String key) {
        // Turns a configured amount into stored units, e.g. 0.5 with Multiplier 100 gives 50; a
        // missing key gives 0, and a zero maximum means no cap.
        return (long) (currency.path(key).asDouble() * currency.path("Multiplier").asLong(1));
    }

    private void deposit(WebSocket conn, StubPokerServer.User user, String gateway, long amount) {
        // DEPOSIT_REQUEST_RESTRICTED 302, AMOUNT_TOO_SMALL 300, AMOUNT_TOO_BIG 303
        int error = !gateway(conf.path("DepositGateways"), gateway) ? 302 : amount < limit("DepositMin") ? 300
                : limit("DepositMax") > 0 && amount > limit("DepositMax") ? 303 : 0;
        ObjectNode item = msg(321).put("ErrorCode", error);
        if (error == 0) {
            // Booked as pending; opening the returned link confirms it and credits the balance.
            deposits.add(new Object[]{user, entry(user, DEPOSIT, amount, gateway, PENDING)});
            // deposits.size() after the add is the 1-based id of this deposit.
            item.put("Text", "http://localhost:" + conf.path("HttpPort").asInt(8788) + "/deposit?id=" + deposits.size());
        }
        serverMsg(conn, item);
    }

    private void withdraw(WebSocket conn, StubPokerServer.User user, State s, String gateway, long amount) {
        // WITHDRAWAL_IN_PROGRESS 301, WITHDRAWAL_MIN_AMOUNT 310, WITHDRAWAL_MAX_AMOUNT 311 (also above the balance)
        int error = !gateway(conf.path("WithdrawGateways"), gateway) ? 302 : s.pendingWithdrawal != null ? 301
                : amount < limit("WithdrawMin") ? 310
                : limit("WithdrawMax") > 0 && amount > limit("WithdrawMax") || amount > user.balance ? 311 : 0;
        if (error == 0) {
            // The money leaves the balance at request time and only comes back if 323 cancels it.
            user.balance -= amount;
            s.pendingWithdrawal = entry(user, WITHDRAWAL, amount, gateway, PENDING);
            server.balances(user);
            serverMsg(conn, msg(1260).put("ErrorCode", 0));
        } else {
            serverMsg(conn, msg(1260).put("ErrorCode", error)
                    .put("Text", error == 301 ? "A withdrawal is already pending" : "Withdrawal refused"));
        }
    }

    private void transfer(WebSocket conn, StubPokerServer.User user, State s, StubPokerServer.User to, long amount) {
        // TRANSFER_P2P_USER_NOT_FOUND 201, TRANSFER_P2P_LIMIT_EXCEEDING 81 (also above the balance)
        long limit = conf.path("TransferDailyLimit").asLong();
        int error = to == null || to == user ? 201
                : amount <= 0 || amount > user.balance || s.sentToday + amount > limit ? 81 : 0;
        if (error == 0) {
            user.balance -= amount;
            to.balance += amount;
            s.sentToday += amount;
            entry(user, TRANSFER, amount, to.name, CONFIRMED);
            entry(to, TRANSFER_FROM, amount, user.name, CONFIRMED);
            server.balances(user);
            server.balances(to);
        }
        // The reply always carries the limit and the amount sent so far, on errors too.
        serverMsg(conn, msg(1250).put("ErrorCode", error).put("Value", limit).put("Value2", s.sentToday));
    }

    private void unlock(WebSocket conn, StubPokerServer.User user, State s, int giftId) {
        // Only the first gift with that id and enough points is unlocked; the break right after
        // remove keeps the index loop from going on over the shifted list.
        for (int i = 0; i < s.gifts.size(); i++) {
            JsonNode gift = s.gifts.get(i);
            if (gift.path("Id").asInt() == giftId && s.points >= gift.path("PointsRequired").asLong()) {
                s.points -= gift.path("PointsRequired").asLong();
                user.balance += gift.path("AmountTotal").asLong();
                s.gifts.remove(i);
                // gift types 1-5 are booked as transaction types 60, 61, 63, 62, 64; others as 69
                int type = gift.path("Type").asInt();
                // E.g. gift type 3 picks index 2, so the row's type is 63.
                entry(user, type >= 1 && type <= 5 ? new int[]{60, 61, 63, 62, 64}[type - 1] : 69,
                        gift.path("AmountTotal").asLong(), null, CONFIRMED);
                send(conn, "GiftUnlocked", JSON.createObjectNode());
                server.balances(user);
                serverMsg(conn, balance(s.points, currency.get("Id").asInt(), POINTS));
                break;
            }
        }
        // The gift list is resent even when nothing was unlocked.
        send(conn, "Gifts", s.gifts);
    }

    private static boolean gateway(JsonNode gateways, String name) {
        for (JsonNode gateway : gateways) {
            // Matches the gateway's lower-case "name" field exactly, case included.
            if (gateway.path("name").asText().equals(name)) {
                return true;
            }
        }
        return false;
    }

    /**
     * New rows go first, so history is newest-first; the row is returned so a deposit or
     * withdrawal can change its Status later.
     */
    private ObjectNode entry(StubPokerServer.User user, int type, long amount, String extra, int status) {
        ObjectNode row = JSON.createObjectNode().put("Date", DATE.format(Instant.now())).put("Type", type)
                .put("Amount", amount).put("Status", status).put("ExtraInfo", extra);
        state(user).history.add(0, row);
        return row;
    }

    private ArrayNode history(State s) {
        // A new array holding the same row nodes as the State.
        ArrayNode list = JSON.createArrayNode();
        s.history.forEach(list::add);
        return list;
    }

    private State state(StubPokerServer.User user) {
        // A name missing from Users gets an empty State: no e-mail, 0 points, empty gifts and
        // tickets and no level.
        return states.computeIfAbsent(user.name, name -> {
            JsonNode d = conf.path("Users").path(name);
            State s = new State();
            s.email = d.path("Email").asText(null);
            s.points = d.path("Points").asLong();
            // Deep copies, so unlocking a gift does not change the loaded data file.
            s.gifts = d.has("Gifts") ? (ArrayNode) d.get("Gifts").deepCopy() : JSON.createArrayNode();
            s.tickets = d.has("Tickets") ? (ArrayNode) d.get("Tickets").deepCopy() : JSON.createArrayNode();
            s.level = d.get("Level");
            return s;
        });
    }

    private StubPokerServer.User byEmail(String email) {
        for (StubPokerServer.User user : server.users.values()) {
            // Calls state() for each user, creating their States; a user with no e-mail never
            // matches.
            if (email.equalsIgnoreCase(state(user).email)) {
                return user;
            }
        }
        return null;
    }

    // ---- HTTP ----

    private void http(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Map<String, String> q = new HashMap<>();
        String query = exchange.getRequestURI().getRawQuery();
        // Each part is decoded after splitting, so an encoded & or = survives in a value; a key
        // without = gets "", and a repeated key keeps its last value.
        for (String pair : query == null ? new String[0] : query.split("&")) {
            String[] kv = pair.split("=", 2);
            q.put(URLDecoder.decode(kv[0], "UTF-8"), kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "");
        }
        byte[] body;
        synchronized (server) {
            // Runs holding the server object's lock, so it does not interleave with other code
            // that locks that object.
            body = route(path, q);
        }
        exchange.getResponseHeaders().set("Content-Type", path.endsWith(".png") ? "image/png"
                : path.endsWith(".jpg") ? "image/jpeg" : path.startsWith("/gateway/") ? "application/json" : Pages.type(path));
        // route's null becomes 404 and an empty array 403; both get a short text body.
        int status = body == null ? 404 : body.length == 0 ? 403 : 200;
        body = body == null ? "Not found".getBytes() : body.length == 0 ? "Not allowed".getBytes() : body;
        exchange.sendResponseHeaders(status, body.length);
        exchange.getResponseBody().write(body);
        exchange.close();
    }

    /**
     * The answer to an HTTP GET: null for not found, an empty array for not allowed.
     */
    private byte[] route(String path, Map<String, String> q) throws IOException {
        if (path.matches("/avatar/\\d+\\.png")) {
            int n = Integer.parseInt(path.replaceAll("\\D", ""));
            // Numbers 1 to ServerAvatars only; with that key missing no generated avatar is
            // served.
            return n >= 1 && n <= conf.path("ServerAvatars").asInt() ? png(n) : null;
        } else if (path.startsWith("/avatar/")) {
            // Strips "/avatar/" and looks up an uploaded file name.
            return avatars.get(path.substring(8));
        } else if (path.startsWith("/casino/") && path.endsWith(".png")) {
            // The colour follows the path length, so product names of different lengths get
            // different squares.
            return png(path.length());
        } else if (path.equals("/casino/play")) {
            for (State s : states.values()) {
                // A missing token parameter looks up null, which no token Set holds, so the answer
                // is 403.
                if (s.tokens.contains(q.get("token"))) {
                    return ("Casino " + q.get("product")).getBytes();
                }
            }
            return new byte[0];
        } else if (path.equals("/deposit") && q.getOrDefault("id", "").matches("\\d+")
                && Integer.parseInt(q.get("id")) >= 1 && Integer.parseInt(q.get("id")) <= deposits.size()) {
            Object[] deposit = deposits.get(Integer.parseInt(q.get("id")) - 1);
            ObjectNode row = (ObjectNode) deposit[1];
            // Only a pending deposit is credited, so opening the link again pays nothing more but
            // still says paid.
            if (row.get("Status").asInt() == PENDING) {
                StubPokerServer.User user = (StubPokerServer.User) deposit[0];
                row.put("Status", CONFIRMED);
                user.balance += row.get("Amount").asLong();
                server.balances(user);
            }
            return "Deposit paid".getBytes();
        } else if (path.equals("/mailbox")) {
            String mail = mails.get(q.get("to"));
            return mail == null ? null : mail.getBytes(StandardCharsets.UTF_8);
        } else if (path.equals("/gateway/GooglePay/pay")) {
            // Marks the token paid without checking any user or product.
            paid.add(q.get("purchaseToken"));
            return "{}".getBytes();
        } else if (path.equals("/gateway/GooglePay")) {
            String token = q.get("purchaseToken");
            StubPokerServer.User user = server.users.get(q.get("username"));
            boolean ok = paid.contains(token) && user != null;
            // credited.add is true only the first time, so each token is credited once.
            if (ok && credited.add(token)) {
                // An unknown productId credits 0, yet its token still counts as credited.
                long amount = conf.path("ShopOffers").path(q.getOrDefault("productId", "")).asLong();
                user.balance += amount;
                entry(user, DEPOSIT, amount, q.get("productId"), CONFIRMED);
                server.balances(user);
            }
            // A paid token with a known user answers success on every check, not only the first.
            return JSON.createObjectNode().put("status", ok ? "success" : "fail").put("purchaseToken", token)
                    .toString().getBytes();
        }
        return Pages.get(path);
    }

    /** A plain one-colour square, a different colour for each number. */
    private static byte[] png(int n) throws IOException {
        BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        // The hue repeats every whole step, so numbers 6 apart look alike, e.g. 1 gives 0.17 and 7
        // gives 1.19, read as 0.19.
        int rgb = Color.HSBtoRGB(n * 0.17f, 0.6f, 0.9f);
        for (int y = 0; y < 64; y++) {
            for (int x = 0; x < 64; x++) {
                image.setRGB(x, y, rgb);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }
}
