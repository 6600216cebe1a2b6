package com.melsaro.mobilepoker.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.server.messages.data.CurrencyData;
import com.melsaro.mobilepoker.host.AppHost;
import com.melsaro.mobilepoker.ui.LobbyActivity;
import com.melsaro.mobilepoker.ui.LoginActivity;
import com.melsaro.mobilepoker.ui.PokerTableActivity;
import com.melsaro.mobilepoker.ui.lobby.SectionPagerAdapter;
import com.melsaro.mobilepoker.ui.lobby.chat.GlobalChatActivity;
import com.melsaro.mobilepoker.ui.lobby.playnow.model.BuyIn;
import com.melsaro.mobilepoker.ui.pokerTable.data.TableType;

import android.view.View;
import android.view.WindowManagerGlobal;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import org.java_websocket.client.WebSocketClient;
import org.java_websocket.handshake.ServerHandshake;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.net.URI;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/** The lobby's ring tables, Play Now, joining a table, the players-online and tables figures and the lobby chat, through the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class LobbyJobTest {

    static final String RING = "Local NL 0.25/0.50";

    private final AppHost host = new AppHost();

    @After
    public void stopHost() {
        host.stop();
    }

    @Test
    @Config(qualifiers = "w360dp-h1600dp") // the rows move as their players change: a screen showing them all
    public void listsTheDataFilesRingTables() throws Exception {
        Set<String> tables = new HashSet<>();
        for (JsonNode table : new ObjectMapper().readTree(new File("stubs/poker-server/data.json")).get("Tables")) {
            if (!table.path("IsPrivate").asBoolean()) {
                tables.add(table.get("Name").asText());
            }
        }
        logIn(host);
        // a live row shows its last state: hank takes a seat and leaves a second later
        assertTrue(host.waitUntil(() -> "1/6".equals(players(RING)), 20));
        WebSocketClient hank = otherPlayer("hank", "{\"Request\":10,\"IdTable\":101,\"Value\":1}");
        assertTrue(host.waitUntil(() -> "2/6".equals(players(RING)), 10));
        host.pump(1);
        hank.send("{\"Request\":105,\"IdTable\":101}");
        assertTrue(host.waitUntil(() -> "1/6".equals(players(RING)), 10));
        hank.closeBlocking();
        Set<String> seen = new HashSet<>();
        assertTrue(seen.toString(), host.waitUntil(() -> {
            seen.addAll(host.texts());
            TableJobTest.scroll(host.current().getWindow().getDecorView());
            return seen.containsAll(tables);
        }, 20));
    }

    @Test
    public void joinsARingTable() throws Exception {
        logIn(host);
        assertTrue(host.waitUntil(() -> TableJobTest.click(host, RING), 20));
        host.waitFor(PokerTableActivity.class, 20);
        assertTrue(host.describe(), host.waitUntil(() -> host.texts().contains("House"), 10));
    }

    @Test
    public void playsNow() throws Exception {
        logIn(host, "mia");
        tab(host, TableType.PLAY_NOW);
        assertTrue(host.describe(), host.waitUntil(() -> host.texts().contains("Take a seat $25"), 20));
        choose(R.id.play_now_card_game_type, "Omaha");
        choose(R.id.play_now_card_game_type, "Hold'em");
        choose(R.id.play_now_card_num_of_players, "2 players");
        choose(R.id.play_now_card_buy_in, "$100");
        host.clickView(R.id.play_now_button);
        host.waitFor(PokerTableActivity.class, 20);
        assertTrue(host.describe(), host.waitUntil(() -> host.texts().containsAll(List.of("Play now Hold'em heads-up 1/2", "mia", "100")), 10));
    }

    @Test
    public void playNowBuyInsOfTheSameStakesFoldIntoOne() {
        CurrencyData currency = new CurrencyData();
        currency.setId(6);
        assertEquals(1, new HashSet<>(List.of(new BuyIn(5000, currency, 25, 50, 1), new BuyIn(5000, currency, 25, 50, 2))).size());
    }

    /** Opens a Play Now card's popup and picks the item with this text. */
    private void choose(int card, String item) {
        host.clickView(card);
        assertTrue(host.describe(), host.waitUntil(() -> {
            List<View> roots = WindowManagerGlobal.getInstance().getWindowViews();
            for (View v = AppHost.find(roots.get(roots.size() - 1), item); v != null; v = (View) v.getParent()) {
                if (v.hasOnClickListeners()) {
                    return v.performClick();
                }
            }
            return false;
        }, 10));
        host.pump(0.5);
    }

    /** Shows the lobby tab of this table type. */
    static void tab(AppHost host, TableType type) {
        ViewPager pager = host.current().findViewById(R.id.pager);
        for (int i = 0; i < pager.getAdapter().getCount(); i++) {
            if (((SectionPagerAdapter) pager.getAdapter()).getPageId(i) == type.getValue()) {
                pager.setCurrentItem(i);
            }
        }
        host.pump(0.5);
    }

    @Test
    public void chatsInTheLobby() throws Exception {
        logIn(host);
        host.clickView(R.id.lobbyChatIcon);
        host.waitFor(GlobalChatActivity.class, 10);
        host.typeText(R.id.messageEditText, "hello lobby");
        host.clickView(R.id.sendButton);
        assertTrue(host.describe(), host.waitUntil(() -> host.texts().contains("hello lobby"), 10));
    }

    /** The players figure of the shown ring row of this table, or null. */
    private String players(String table) {
        View row = AppHost.find(host.current().getWindow().getDecorView(), table);
        while (row != null && !(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        return row == null ? null : ((TextView) row.findViewById(R.id.player_number)).getText().toString();
    }

    @Test
    public void drawerCountsPlayersOnline() throws Exception {
        LobbyActivity lobby = logIn(host);
        TextView online = lobby.findViewById(R.id.navigation_item_players_online_all);
        TextView tables = lobby.findViewById(R.id.navigation_item_tables_count);
        host.pump(1.5);
        int before = Integer.parseInt(online.getText().toString());
        String tablesBefore = tables.getText().toString();
        WebSocketClient mia = otherPlayer("mia");
        assertTrue(before > 0 && host.waitUntil(() -> online.getText().toString().equals(String.valueOf(before + 1)), 10));
        // the tables box counts the tables with a player seated: mia sits down at the ring table, then leaves it
        mia.send("{\"Request\":10,\"IdTable\":101,\"Value\":1}");
        assertTrue(tablesBefore, host.waitUntil(() -> tables.getText().toString().equals(String.valueOf(Integer.parseInt(tablesBefore) + 1)), 10));
        mia.send("{\"Request\":105,\"IdTable\":101}");
        assertTrue(host.waitUntil(() -> tables.getText().toString().equals(tablesBefore), 10));
        mia.closeBlocking();
        assertTrue(host.waitUntil(() -> online.getText().toString().equals(String.valueOf(before)), 10));
    }

    /**
     * Another player on the stand-in server: a plain WebSocket client that logs this user in and
     * sends the given requests (JSON frames) once connected. Close it when done.
     */
    static WebSocketClient otherPlayer(String user, String... requests) throws InterruptedException {
        WebSocketClient client = new WebSocketClient(URI.create("ws://localhost:8787")) {
            @Override
            public void onOpen(ServerHandshake handshake) {
                send("{\"Request\":1,\"Str1\":\"" + user + "\",\"Str2\":\"secret\"}");
                for (String request : requests) {
                    send(request);
                }
            }

            @Override
            public void onMessage(String message) {
            }

            @Override
            public void onClose(int code, String reason, boolean remote) {
            }

            @Override
            public void onError(Exception ex) {
            }
        };
        client.connectBlocking();
        return client;
    }

    /** Logs frank in from the launcher and waits for the lobby. */
    public static LobbyActivity logIn(AppHost host) throws Exception {
        return logIn(host, "frank");
    }

    /** Logs the user in from the launcher, as typed on the login screen, and waits for the lobby. */
    public static LobbyActivity logIn(AppHost host, String user) throws Exception {
        host.start().waitFor(LoginActivity.class, 20);
        typeLogin(host, user, "secret");
        return host.waitFor(LobbyActivity.class, 20);
    }

    /** Types the user name and password on the login screen and taps Login. */
    static void typeLogin(AppHost host, String user, String password) {
        host.typeText(R.id.input_user_name, user);
        host.typeText(R.id.input_password, password);
        host.clickView(R.id.btn_login);
    }
}
