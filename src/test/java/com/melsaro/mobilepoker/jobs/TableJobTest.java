/*
 * Drives ordinary play at a ring table end to end: each test logs in with LobbyJobTest.logIn,
 * opens a table by clicking its name in the lobby, clicks views and waits on the shared PokerData.
 * open sets data, so it must run before table(), me() or any seat helper, and those two read the
 * active table anew on each call. Views are looked for on the current activity and, failing that,
 * on its latest dialog. Texts are clicked through their nearest clickable holder, and lists are
 * scrolled on until a wanted name appears. After each test the host stops and served config is
 * cleared.
 */
package com.melsaro.mobilepoker.jobs;

import static com.melsaro.mobilepoker.host.AppHost.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerTurnChangeData;
import com.melsaro.mobilepoker.host.AppHost;
import com.melsaro.mobilepoker.ui.LobbyActivity;
import com.melsaro.mobilepoker.ui.PokerTableActivity;
import com.melsaro.mobilepoker.ui.pokerTable.customViews.PlayerView;
import com.melsaro.mobilepoker.ui.pokerTable.data.TableData;
import com.melsaro.mobilepoker.ui.service.data.PokerData;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;

/**
 * Jobs at the ring tables of the stand-in: table 101 has a house player who checks
 * or calls; at table 103 a house player and a bot play on their own.
 */
@RunWith(RobolectricTestRunner.class)
public class TableJobTest {

    private final AppHost host = new AppHost();
    private PokerData data;

    @After
    public void stopHost() {
        host.stop();
        // Clears what a test served, so a setting such as the big chip table does not reach the
        // next test.
        FirebaseRemoteConfig.getInstance().serve(Collections.emptyMap());
    }

    @Test
    public void watchesTheHandsOfOthers() throws Exception {
        open("Local NL extras");
        // A third table card, Bot 3 and a non-empty hand id together show a hand under way.
        assertTrue(host.describe(), host.waitUntil(() -> shown(R.id.tableCard3) && host.texts().contains("Bot 3")
                && !((TextView) host.current().findViewById(R.id.tableHandId)).getText().toString().isEmpty(), 30));
        // Each hand's end names its winner and his hand.
        assertTrue(host.describe(), host.waitUntil(() -> host.texts().stream().anyMatch(text -> text.contains(" won with High ")), 30));
    }

    /** The landscape and big-chip tables write the hand numbers bare: a label stands before each. */
    @Test
    @Config(qualifiers = "w1280dp-h1600dp-land") // a screen showing all lobby rows
    public void labelsTheHandNumbersInLandscape() throws Exception {
        open("Local NL extras");
        assertTrue(host.describe(), host.waitUntil(() -> labelled(R.id.handIdContainer, "Hand #")
                && labelled(R.id.previousIdContainer, "Prev #"), 30));
    }

    @Test
    public void labelsTheHandNumberOnTheBigChipTable() throws Exception {
        // Turns the big chip table on through skin settings before logging in.
        LoginScreenJobsTest.serve("SkinSettingsResponse/SkinSettings", "{\"isBigChipTableEnabled\":true}");
        open("Local NL extras");
        assertTrue(host.describe(), host.waitUntil(() -> labelled(R.id.handIdContainer, "Hand #"), 30));
    }

    /** The container shows the label, then a hand number. */
    private boolean labelled(int container, String label) {
        // The first child must be exactly the label and the second only digits, for example "Hand
        // #" then "42"; a number written together with its label fails.
        ViewGroup box = host.current().findViewById(container);
        return box.isShown() && label.equals(((TextView) box.getChildAt(0)).getText().toString())
                && ((TextView) box.getChildAt(1)).getText().toString().matches("\\d+");
    }

    @Test
    public void takesASeat() throws Exception {
        open(LobbyJobTest.RING);
        // takeSeat is retried until the buy-in dialog shows.
        assertTrue(host.waitUntil(this::takeSeat, 10));
        // The player's data appears once the seat is taken, before any chips are bought.
        assertTrue(host.waitUntil(() -> me() != null, 5));
    }

    @Test
    public void buysChips() throws Exception {
        open(LobbyJobTest.RING);
        sit();
        assertTrue(host.describe(), host.waitUntil(() -> host.texts().contains("frank") && host.texts().contains("25"), 5));
    }

    @Test
    public void playsAHandToItsEnd() throws Exception {
        open(LobbyJobTest.RING);
        sit();
        // Waits for the first turn that offers a raise.
        assertTrue(host.waitUntil(() -> shown(R.id.game_commands_bet_raise), 30));
        int hand = table().getTableInformation().getHandNumber();
        host.clickView(R.id.game_commands_bet_raise);
        // clickIfShown always returns true, so only the hand's end decides the wait; meanwhile,
        // every check or call offered is taken.
        assertTrue(host.waitUntil(() -> clickIfShown(R.id.game_commands_check_call)
                && table().getTableInformation().getPreviousHandNumber() == hand, 60));
        // Waits for a new hand in which it is this player's turn and fold is offered.
        assertTrue(host.waitUntil(() -> table().getTableInformation().getHandNumber() != hand
                && table().getTableInformation().getCurrentPlayerTurn() == me().getId() && shown(R.id.game_commands_fold), 30));
        int next = table().getTableInformation().getHandNumber();
        host.clickView(R.id.game_commands_fold);
        // The fold dialog's button is clicked whenever it shows, and the fold is confirmed by this
        // hand ending.
        assertTrue(host.waitUntil(() -> clickIfShown(R.id.foldDialogFoldBtn)
                && table().getTableInformation().getPreviousHandNumber() == next, 5));
    }

    @Test
    public void sizesABetInBigBlinds() throws Exception {
        open(LobbyJobTest.RING);
        sit();
        // The quick bet label comes from resources, so the wait holds until that button offers
        // three big blinds.
        String threeBigBlinds = host.current().getString(R.string.three_bb);
        assertTrue(host.waitUntil(() -> shown(R.id.game_commands_2)
                && threeBigBlinds.equals(((TextView) host.current().findViewById(R.id.game_commands_2)).getText().toString()), 40));
        host.clickView(R.id.game_commands_2);
        host.draw(R.id.game_commands_seek_bar);
        // The big blind is twice the blind; a blind of 1 gives 2, and the raise must be 6.
        long bigBlind = 2 * table().getTableSummariesData().getBlind();
        assertTrue(host.waitUntil(() -> table().getRaiseBet() == 3 * bigBlind, 5));
    }

    @Test
    public void preselectsCallAny() throws Exception {
        open(LobbyJobTest.RING);
        sit();
        // Checks or calls each turn until the call any choice shows, which is offered off turn.
        assertTrue(host.waitUntil(() -> clickIfShown(R.id.game_commands_check_call) && shown(R.id.game_commands_passive_call_any), 40));
        host.current().findViewById(R.id.game_commands_passive_call_any).performClick();
        // The pre-action is set as soon as the click is handled, with no wait.
        assertTrue(table().getPlayerTurnChangeData().getPreActionStatus() == PlayerTurnChangeData.PreActionStatus.CALL_ANY);
        // Left to the timer, the turn would wait 21 s; the pre-selected call goes out at once.
        assertTrue(host.waitUntil(() -> table().getPlayerTurnChangeData().getPreActionStatus() == PlayerTurnChangeData.PreActionStatus.NOT_SET
                && table().getTableInformation().getCurrentPlayerTurn() != me().getId(), 10));
        // Call any never folds the hand.
        assertFalse(me().isHasFold());
    }

    @Test
    public void sitsOutAndComesBack() throws Exception {
        open(LobbyJobTest.RING);
        sit();
        assertTrue(host.waitUntil(() -> shown(R.id.table_seat_out), 10));
        host.clickView(R.id.table_seat_out);
        assertTrue(host.waitUntil(() -> shown(R.id.table_seat_out_i_am_back), 30));
        host.clickView(R.id.table_seat_out_i_am_back);
        assertTrue(host.waitUntil(() -> !shown(R.id.table_seat_out_i_am_back), 10));
    }

    @Test
    public void leavesSeatThenTable() throws Exception {
        open(LobbyJobTest.RING);
        sit();
        host.clickView(R.id.leaveTableBtn);
        // Leaving only the seat keeps the table open, with its free seat shown again.
        host.clickView(R.id.leaveTableLeaveSeat);
        assertTrue(host.waitUntil(() -> me() == null && host.texts().contains("Take a seat"), 10));
        // Once unseated, the leave button returns straight to the lobby, with no choice clicked.
        host.clickView(R.id.leaveTableBtn);
        host.waitFor(LobbyActivity.class, 10);
    }

    @Test
    public void chatsAtTheTable() throws Exception {
        open(LobbyJobTest.RING);
        sit();
        assertTrue(host.describe(), host.waitUntil(() -> shown(R.id.tableChat), 10));
        host.clickView(R.id.tableChat);
        View panel = host.current().findViewById(R.id.navigation_history_container);
        // Climbs to the direct child of the DrawerLayout, the view openDrawer needs.
        while (!(panel.getParent() instanceof DrawerLayout)) {
            panel = (View) panel.getParent();
        }
        // Robolectric draws no frames, so the drawer's slide-in never ends: end it at once.
        ((DrawerLayout) panel.getParent()).openDrawer(panel, false);
        host.pump(0.3);
        host.typeText(R.id.write_message, "nice hand");
        ((TextView) host.current().findViewById(R.id.write_message)).onEditorAction(EditorInfo.IME_ACTION_SEND);
        // The line shows once it has come back as a chat message.
        assertTrue(host.describe(), host.waitUntil(() -> host.texts().contains("nice hand"), 10));
        // Sitting out sends the table's information again, which shows the chat history anew: the line stays one.
        host.clickView(R.id.table_seat_out);
        assertTrue(host.waitUntil(() -> shown(R.id.table_seat_out_i_am_back), 30));
        // Exactly one copy must remain after the history is shown again.
        assertEquals(1, Collections.frequency(host.texts(), "nice hand"));
    }

    // ---- the way there ----

    private void open(String tableName) throws Exception {
        LobbyJobTest.logIn(host);
        data = host.pokerData();
        // click is retried inside the wait, and lobby lists scroll on between passes until the
        // name shows.
        assertTrue(host.waitUntil(() -> click(host, tableName), 20));
        host.waitFor(PokerTableActivity.class, 20);
        assertTrue(host.waitUntil(() -> table() != null && table().getTableInformation() != null
                && table().getTableInformation().getPlayers() != null, 10));
    }

    /** Takes the first free seat and buys the default amount of chips. */
    private void sit() {
        assertTrue(host.describe(), host.waitUntil(this::takeSeat, 10));
        // Clicked directly, because takeSeat already waited for the buy button.
        host.clickView(R.id.addChipsBuy);
        assertTrue(host.waitUntil(() -> me() != null && me().getMoney() > 0, 10));
    }

    /** Taps the first free seat shown; true once the buy-in dialog shows. */
    private boolean takeSeat() {
        View seat = find(host.current().getWindow().getDecorView(), "Take a seat");
        while (seat != null && !(seat instanceof PlayerView)) {
            seat = (View) seat.getParent();
        }
        // Clicks the seat's clickArea, then waits briefly for the buy button; false when no free
        // seat shows, so the outer wait retries.
        return seat != null && seat.findViewById(R.id.clickArea).performClick() && host.waitUntil(() -> shown(R.id.addChipsBuy), 1);
    }

    /** Clicks the view when it shows; always true, for use inside a wait. */
    private boolean clickIfShown(int id) {
        if (shown(id)) {
            host.clickView(id);
        }
        // Returning true leaves the rest of the condition to decide the wait.
        return true;
    }

    private TableData table() {
        return data.getActiveTable();
    }

    private PlayerData me() {
        return table() == null ? null : table().getMyData();
    }

    /** Whether the view shows on the screen or on its latest dialog. */
    private boolean shown(int id) {
        View view = host.current().findViewById(id);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The dialog is searched only when the activity lacks the view.
        if (view == null && dialog != null && dialog.isShowing()) {
            view = dialog.findViewById(id);
        }
        return view != null && view.isShown();
    }


    /** Clicks the nearest clickable holder of the visible text on the current screen; else scrolls its lists on. */
    static boolean click(AppHost host, String text) {
        View root = host.current().getWindow().getDecorView();
        // Climbs from the found text to the first parent with a click listener.
        for (View v = find(root, text); v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v.hasOnClickListeners()) {
                return v.performClick();
            }
        }
        // Nothing clickable was found: every shown list scrolls 300 pixels, so a row out of view
        // can come in on the next pass.
        scroll(root);
        return false;
    }

    /** Scrolls every list shown a step down. */
    static void scroll(View view) {
        // Only shown RecyclerViews scroll; hidden ones are left alone.
        if (view instanceof RecyclerView && view.isShown()) {
            view.scrollBy(0, 300);
        }
        // Recurses into every child, so nested lists scroll too.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            scroll(((ViewGroup) view).getChildAt(i));
        }
    }

}
