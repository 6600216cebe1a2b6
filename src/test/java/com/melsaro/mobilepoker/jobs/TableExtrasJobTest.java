/*
 * Drives the table screen's side actions end to end: it logs in as dave, joins a table by id
 * through a local join request, clicks views, and waits on the shared PokerData. open must run
 * first in every test, because it sets data. table() and me() read the active table from data on
 * each call, so they follow a table switch. sit, winByFolds and playOneHand build on open to reach
 * a seated player, a hand won by folds or a finished hand. shown looks only at the current
 * activity, while has and tap look at every window, dialogs and popups included.
 */
package com.melsaro.mobilepoker.jobs;

import static com.melsaro.mobilepoker.host.AppHost.find;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.MessageHandlerProvider;
import com.melsaro.mobilepoker.communication.local.messages.request.LocalJoinTableRequest;
import com.melsaro.mobilepoker.communication.server.messages.requests.HandReplayRequest;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerTurnChangeData;
import com.melsaro.mobilepoker.host.AppHost;
import com.melsaro.mobilepoker.ui.LobbyActivity;
import com.melsaro.mobilepoker.ui.PokerTableActivity;
import com.melsaro.mobilepoker.ui.pokerTable.customViews.PlayerView;
import com.melsaro.mobilepoker.ui.pokerTable.data.TableData;
import com.melsaro.mobilepoker.ui.pokerTable.data.TableType;
import com.melsaro.mobilepoker.ui.service.data.PokerData;
import com.melsaro.mobilepoker.util.PokerUtil;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The table's other actions, through the table screen and the stand-in.
 * Table 103 has a house player and a bot that fold to a raise; 104 is the draw table; 102 is heads-up.
 */
@RunWith(RobolectricTestRunner.class)
public class TableExtrasJobTest {

    private static final int HEADS_UP = 102, EXTRAS = 103;

    private final AppHost host = new AppHost();
    /**
     * Set by open and null until then, so every helper that reads the table needs open to have
     * run.
     */
    private PokerData data;

    @After
    public void stopHost() {
        host.stop();
    }

    @Test
    public void showsCardsAfterWinningByFolds() throws Exception {
        winByFolds();
        host.clickView(R.id.game_commands_show_cards);
        // The cards count as shown once the player's own data carries them.
        assertTrue(host.waitUntil(() -> me().getCardDatas() != null, 5));
    }

    @Test
    public void paysBigBlindToPlayTheNextHand() throws Exception {
        open(EXTRAS);
        // Sits down only once a player's turn is set, so the seat is taken while a hand is under
        // way.
        assertTrue(host.waitUntil(() -> table().getTableInformation().getCurrentPlayerTurn() > 0, 20));
        sit();
        assertTrue(host.waitUntil(() -> shown(R.id.game_commands_pay_big_blind), 20));
        host.clickView(R.id.game_commands_pay_big_blind);
        // Needs dealt cards plus a combined bid of at least 50 before the paid blind counts as in
        // the hand.
        assertTrue(host.waitUntil(() -> me().getCardDatas() != null && !me().getCardDatas().isEmpty()
                && me().getMoneyBid() + me().getMoneyBidTotal() >= 50, 30));
    }

    @Test
    public void tableLogTellsTheHand() throws Exception {
        open(EXTRAS);
        sit();
        assertTrue(host.waitUntil(() -> shown(R.id.tableChat), 20));
        host.clickView(R.id.tableChat);
        // The drawer slides in on drawing frames, which the test host does not draw; its rows are bound all the same.
        ViewGroup log = host.current().findViewById(R.id.tableHistoryRecyclerView);
        // Scans the bound rows on every pass, because rows keep being bound as the log fills; true
        // once any row names Bot 3.
        assertTrue(host.waitUntil(() -> {
            for (int i = 0; i < log.getChildCount(); i++) {
                TextView row = log.getChildAt(i).findViewById(R.id.textView);
                if (row != null && row.getText().toString().contains("Bot 3")) {
                    return true;
                }
            }
            return false;
        }, 20));
    }

    @Test
    public void notesAPlayer() throws Exception {
        open(EXTRAS);
        // Bot 3's seat is clicked inside the wait, since the seat may not show yet; the note
        // button is then reached with tap, which looks at every window.
        assertTrue(host.waitUntil(() -> clickSeat("Bot 3"), 10));
        tap(R.id.editNoteButton);
        assertTrue(host.waitUntil(() -> has(R.id.player_note), 5));
        host.typeText(R.id.player_note, "calls too much");
        host.clickView(R.id.set_player_note);
        // The note is read back from the profile preferences, so it must have been stored, not
        // only typed.
        assertTrue(host.waitUntil(() -> "calls too much".equals(
                data.getMemberProfilePreferences().getPlayerNotes().get(1031)), 5));
    }

    @Test
    public void peeksAtOwnFoldedCards() throws Exception {
        open(EXTRAS);
        sit();
        assertTrue(host.waitUntil(() -> shown(R.id.game_commands_fold), 40));
        host.clickView(R.id.game_commands_fold);
        assertTrue(host.waitUntil(() -> me().isHasFold(), 5));
        // One timestamp serves as both the down time and the event time of the touch.
        long down = SystemClock.uptimeMillis();
        View area = seatOf("dave");
        // seatOf found the area as the view whose tag is the PlayerView, so the tag leads back to
        // the whole seat, where card1 is looked up; the folded cards start hidden.
        assertFalse(((View) area.getTag()).findViewById(R.id.card1).isShown());
        // Only a down is sent and never an up, so the press is still held when the cards are
        // checked.
        area.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 1, 1, 0));
        host.pump(1.5);
        // The player is still folded, yet the cards show while the press is held.
        assertTrue(me().isHasFold() && ((View) area.getTag()).findViewById(R.id.card1).isShown());
    }

    @Test
    public void tipsTheDealer() throws Exception {
        open(EXTRAS);
        sit();
        // The whole seat, whose chip amount is read before and after the tip.
        View seat = (View) seatOf("dave").getTag();
        assertTrue(host.waitUntil(() -> find(seat, "25", true) != null, 5));
        host.clickView(R.id.tableDealerView);
        tap(R.id.dealer_strip_tip);
        // The seat goes from 25 to 24.5, so 0.5 left the stack, and the tip strip must have
        // closed.
        assertTrue(host.waitUntil(() -> find(seat, "24.5", true) != null && !has(R.id.dealer_strip_tip), 5));
    }

    @Test
    public void turnsStraddleOn() throws Exception {
        open(EXTRAS);
        sit();
        assertTrue(host.waitUntil(() -> shown(R.id.straddleIcon), 20));
        host.clickView(R.id.straddleIcon);
        assertTrue(host.waitUntil(() -> has(R.id.straddleSwitch), 5));
        // The switch may sit in a popup outside the activity, so every window root is searched and
        // any switch found is set.
        for (View root : WindowManagerGlobal.getInstance().getWindowViews()) {
            if (root.findViewById(R.id.straddleSwitch) != null) {
                ((CompoundButton) root.findViewById(R.id.straddleSwitch)).setChecked(true);
            }
        }
        // Setting the switch must reach the table's straddle state, not only the view.
        assertTrue(host.waitUntil(() -> table().isStraddleOnForTable(), 5));
    }

    @Test
    public void huntsTheRabbit() throws Exception {
        winByFolds();
        // The rabbit hunting button is offered after a hand won by folds.
        assertTrue(host.waitUntil(() -> shown(R.id.rabbitHunting), 5));
        host.clickView(R.id.rabbitHunting);
        // Rabbit hunting fills the board to all five public cards.
        assertTrue(host.waitUntil(() -> table().getTableInformation().getPublicCards() != null
                && table().getTableInformation().getPublicCards().size() == 5 && shown(R.id.rabbitHuntingContainer), 5));
    }

    @Test
    public void replacesCardsAtTheDrawTable() throws Exception {
        open(104);
        sit();
        // The draw table may ask for a check or call before the replace phase starts.
        assertTrue(host.waitUntil(() -> shown(R.id.game_commands_replace_selected) || shown(R.id.game_commands_check_call), 40));
        // Checks or calls through each betting round until the replace choice shows; each pass
        // waits for either button to come back.
        while (!shown(R.id.game_commands_replace_selected)) {
            host.clickView(R.id.game_commands_check_call);
            assertTrue(host.waitUntil(() -> shown(R.id.game_commands_replace_selected)
                    || shown(R.id.game_commands_check_call), 10));
        }
        // A snapshot taken before replacing, used to prove the hand changed.
        String before = me().getCardDatas().toString();
        seatOf("dave").performClick();
        // The first and third cards are selected, and then replaced together.
        host.clickView(R.id.myCard1);
        host.clickView(R.id.myCard3);
        host.clickView(R.id.game_commands_replace_selected);
        assertTrue(host.waitUntil(() -> me().getReplacedCards() != null && me().getReplacedCards().contains(2), 5));
        assertFalse(before.equals(me().getCardDatas().toString()));
    }

    @Test
    public void switchesBetweenTwoOpenTables() throws Exception {
        open(HEADS_UP);
        host.clickView(R.id.navigation_home_button);
        host.waitFor(LobbyActivity.class, 10);
        // The second table is joined without leaving the first, so both stay open.
        MessageHandlerProvider.getLocalMessageHandler().sendMessage(LocalJoinTableRequest.create(EXTRAS, TableType.RING));
        assertTrue(host.waitUntil(() -> data.getActiveTableId() == 103 && host.current() instanceof PokerTableActivity, 10));
        // The heads-up table is reached again by clicking its name on the table screen; click is
        // retried inside the wait until a clickable holder of the name is found.
        assertTrue(host.waitUntil(() -> click("Local NL 1/2 heads-up"), 10));
        assertTrue(host.waitUntil(() -> data.getActiveTableId() == 102, 10));
    }

    @Test
    public void listsAndSearchesPlayedHands() throws Exception {
        int hand = playOneHand();
        host.clickView(R.id.handIdContainer);
        View list = host.current().findViewById(R.id.hand_id_recycler_view);
        assertTrue(host.waitUntil(() -> find(list, String.valueOf(hand), false) != null, 10));
        TextView search = host.current().findViewById(R.id.hand_id_search);
        // Searching a number 1000 above the only hand played (hand 7 gives 1007) matches nothing,
        // so the played hand must drop out of the list.
        search.setText(String.valueOf(hand + 1000));
        search.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        assertTrue(host.waitUntil(() -> find(list, String.valueOf(hand), false) == null, 10));
    }

    @Test
    public void replaysAPlayedHandAndRefusesAnUnknownOne() throws Exception {
        int hand = playOneHand();
        // Asks to replay an id that no played hand has; after the pump, no table with id -11, the
        // id the replay opens under below, may exist.
        MessageHandlerProvider.getMessageHandler().sendMessage(HandReplayRequest.create(hand + 1000));
        host.pump(2);
        assertNull(data.getTableData(-11));
        host.clickView(R.id.handIdContainer);
        View list = host.current().findViewById(R.id.hand_id_recycler_view);
        // Clicking the real hand in the list opens its replay.
        assertTrue(host.waitUntil(() -> click(list, String.valueOf(hand)), 10));
        assertTrue(host.waitUntil(() -> data.getActiveTableId() == -11 && shown(R.id.game_commands_hand_replay_skip_next), 10));
        // After three steps, the replayed table must list dave among its players.
        for (int i = 0; i < 3; i++) {
            host.clickView(R.id.game_commands_hand_replay_skip_next);
        }
        assertTrue(host.waitUntil(() -> table().getTableInformation().getPlayers().stream()
                .anyMatch(p -> p != null && "dave".equals(p.getName())), 5));
    }

    @Test
    public void keepsTableSettingsOnTheServer() throws Exception {
        open(HEADS_UP);
        host.clickView(R.id.navigation_open_settings);
        ((CompoundButton) host.current().findViewById(R.id.navigation_item_auto_muck)).setChecked(true);
        ((CompoundButton) host.current().findViewById(R.id.navigation_item_jump_to_table)).setChecked(true);
        ((CompoundButton) host.current().findViewById(R.id.navigation_item_run_2_times_world)).setChecked(true);
        // All three switches must land in the profile preferences held in data.
        assertTrue(host.waitUntil(() -> data.getMemberProfilePreferences().isAutoMuck()
                && data.getMemberProfilePreferences().isJumpToTable() && data.getMemberProfilePreferences().isRunItTwice(), 5));
        // stop ends the session, so open logs in anew and the auto muck value must come back from
        // the server.
        host.stop();
        open(HEADS_UP);
        assertTrue(data.getMemberProfilePreferences().isAutoMuck());
    }

    @Test
    public void keepsDeviceSettings() throws Exception {
        open(101);
        sit();
        // With the setting off, a seated player sees no free seat text.
        assertFalse(host.texts().contains("Take a seat"));
        host.clickView(R.id.navigation_open_settings);
        ((CompoundButton) host.current().findViewById(R.id.navigation_item_mute)).setChecked(true);
        ((CompoundButton) host.current().findViewById(R.id.navigation_item_show_empty_seat)).setChecked(true);
        // Mute reads back at once through PokerUtil, with no wait.
        assertTrue(PokerUtil.getMuteStatus(host.current()));
        // Showing empty seats brings the free seat text back, even while seated.
        assertTrue(host.waitUntil(() -> host.texts().contains("Take a seat"), 5));
        // With the fold warning off, a fold while check is possible goes out at once.
        ((CompoundButton) host.current().findViewById(R.id.navigation_item_warn_fold)).setChecked(false);
        // Calls whenever the bet must be matched, until a turn comes where checking is allowed.
        // canCheck holds when there is no bet or the player has already matched it; for example, a
        // minimum bet of 2 with 2 already bet allows a check.
        assertTrue(host.waitUntil(() -> {
            PlayerTurnChangeData turn = table().getPlayerTurnChangeData();
            boolean canCheck = turn.getMinimumBet() == 0 || turn.getMinimumBet() == turn.getPlayerAlreadyBet();
            if (shown(R.id.game_commands_check_call) && !canCheck) {
                host.clickView(R.id.game_commands_check_call);
            }
            return shown(R.id.game_commands_fold) && canCheck;
        }, 60));
        // The hand number is kept so that the hand ending also counts as the fold going out.
        int hand = table().getTableInformation().getHandNumber();
        host.clickView(R.id.game_commands_fold);
        // No fold dialog is clicked, so the fold must have gone straight out, or the hand must be
        // over.
        assertTrue(host.waitUntil(() -> me().isHasFold() || table().getTableInformation().getPreviousHandNumber() == hand, 5));
    }

    // ---- the way there ----

    private PokerTableActivity open(int tableId) throws Exception {
        LobbyJobTest.logIn(host, "dave");
        data = host.pokerData();
        // Joins by id through the local handler instead of clicking a lobby row.
        MessageHandlerProvider.getLocalMessageHandler().sendMessage(LocalJoinTableRequest.create(tableId, TableType.RING));
        PokerTableActivity activity = host.waitFor(PokerTableActivity.class, 20);
        // Helpers read seats and players, so the table's information must have arrived first.
        assertTrue(host.waitUntil(() -> table() != null && table().getTableInformation() != null
                && table().getTableInformation().getPlayers() != null, 10));
        return activity;
    }

    /** Takes the first free seat and buys the default amount of chips. */
    private void sit() {
        // clickSeat is retried inside the wait until a free seat shows.
        assertTrue(host.waitUntil(() -> clickSeat("Take a seat"), 10));
        // tap is used because the buy button may sit in a dialog.
        tap(R.id.addChipsBuy);
        // Also waits for a seat to show dave, which seatOf needs in later steps.
        assertTrue(host.waitUntil(() -> me() != null && me().getMoney() > 0 && seatOf("dave") != null, 10));
    }

    /** Raises at table 103 until the house players fold; the show/muck choice is then offered. */
    private void winByFolds() throws Exception {
        open(EXTRAS);
        sit();
        // A single raise is made; the show choice must follow once the others have folded.
        assertTrue(host.waitUntil(() -> shown(R.id.game_commands_bet_raise), 40));
        host.clickView(R.id.game_commands_bet_raise);
        assertTrue(host.waitUntil(() -> shown(R.id.game_commands_show_cards), 10));
    }

    /** Checks and calls one hand at the heads-up table to its end; returns its id. */
    private int playOneHand() throws Exception {
        open(HEADS_UP);
        sit();
        assertTrue(host.waitUntil(() -> shown(R.id.game_commands_check_call), 30));
        int hand = table().getTableInformation().getHandNumber();
        // Clicks check or call whenever offered; the hand is over once the previous hand number
        // equals the one recorded.
        assertTrue(host.waitUntil(() -> {
            if (shown(R.id.game_commands_check_call)) {
                host.clickView(R.id.game_commands_check_call);
            }
            return table().getTableInformation().getPreviousHandNumber() == hand;
        }, 60));
        return hand;
    }

    /** Clicks the view once it is on the screen or one of its dialogs. */
    private void tap(int id) {
        // clickView is called only after the view shows on some window.
        assertTrue(host.waitUntil(() -> has(id), 10));
        host.clickView(id);
    }

    /** Whether a shown window (the screen, a dialog, a popup) shows the view. */
    private static boolean has(int id) {
        // WindowManagerGlobal gives the root of every attached window, so dialogs and popups count
        // here, unlike in shown.
        for (View root : WindowManagerGlobal.getInstance().getWindowViews()) {
            View view = root.findViewById(id);
            if (view != null && view.isShown()) {
                return true;
            }
        }
        return false;
    }

    private TableData table() {
        return data.getActiveTable();
    }

    private PlayerData me() {
        // Null while no table is active; sit waits on it being non-null.
        return table() == null ? null : table().getMyData();
    }

    private boolean shown(int id) {
        // Only the current activity is searched, so a view in a dialog counts as not shown.
        View view = host.current().findViewById(id);
        return view != null && view.isShown();
    }


    private boolean click(String text) {
        return click(host.current().getWindow().getDecorView(), text);
    }

    /** Clicks the nearest clickable holder of the visible text. */
    private static boolean click(View view, String text) {
        View found = find(view, text, view.isShown());
        // Climbs the parents to the first one with a click listener and returns its performClick
        // result; returns false when the text is missing or nothing above it is clickable, so a
        // wait can retry.
        for (View v = found; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v.hasOnClickListeners()) {
                return v.performClick();
            }
        }
        return false;
    }


    /** The clickable area of the seat that shows this name, or null. */
    private View seatOf(String name) {
        // Finds the name text, then climbs to the PlayerView that holds it.
        View v = find(host.current().getWindow().getDecorView(), name, true);
        while (v != null && !(v instanceof PlayerView)) {
            v = v.getParent() instanceof View ? (View) v.getParent() : null;
        }
        // The child whose tag is the PlayerView itself is the seat's clickable area; null when no
        // seat shows the name.
        return v == null ? null : v.findViewWithTag(v);
    }

    private boolean clickSeat(String name) {
        // False when no seat shows the name.
        return seatOf(name) != null && seatOf(name).performClick();
    }
}
