/*
 * Drives the whole app under Robolectric through an AppHost and checks it end to end. Each test
 * logs in through LobbyJobTest, picks a lobby tab, finds list rows by their text and clicks views.
 * It then polls host.waitUntil until the shared PokerData shows the expected registration,
 * balance, seat or dialog. The data field is read again on every login, so helpers such as
 * balance, money and sitNGo always read the current session. The tests cover list updates driven
 * by a second websocket client, registration and its refusals, the details tabs, private and mixed
 * tables, clubs, the wait list, rebuys, the add-on and a full tournament.
 */
package com.melsaro.mobilepoker.jobs;

import static com.melsaro.mobilepoker.host.AppHost.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.server.messages.data.TournamentSummaries;
import com.melsaro.mobilepoker.host.AppHost;
import com.melsaro.mobilepoker.ui.LobbyActivity;
import com.melsaro.mobilepoker.ui.PokerTableActivity;
import com.melsaro.mobilepoker.ui.adapter.ListRecyclerAdapter;
import com.melsaro.mobilepoker.ui.lobby.JoinTablePasswordDialog;
import com.melsaro.mobilepoker.ui.lobby.tournament.tourney.tournamentDetails.TournamentDetailsActivity;
import com.melsaro.mobilepoker.ui.lobby.tournament.tourney.tournamentDetails.tabs.tables.TournamentDetailsTableData;
import com.melsaro.mobilepoker.ui.pokerTable.data.TableType;
import com.melsaro.mobilepoker.ui.pokerTable.dialogs.AddOnDialog;
import com.melsaro.mobilepoker.ui.pokerTable.dialogs.FoldDialog;
import com.melsaro.mobilepoker.ui.pokerTable.dialogs.ReBuyDialog;
import com.melsaro.mobilepoker.ui.pokerTable.dialogs.SpinAndGoSpinnerDialog;
import com.melsaro.mobilepoker.ui.service.data.PokerData;

import org.java_websocket.client.WebSocketClient;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;


/**
 * Tournaments, private and mixed
 * tables, clubs and the wait list, through the lobby, details and table screens and the stand-in.
 * Each test uses tournaments and tables of its own (see the stand-in's data file), as carol; the
 * registration tests that count the balance play as nora, and the rebuy test as olga, whom no prize of
 * carol's tournaments reaches.
 */
@RunWith(RobolectricTestRunner.class)
public class TournamentJobTest {

    /**
     * Short aliases so the tab arguments of lobby and lobbyTab stay readable.
     */
    private static final TableType RING = TableType.RING, SIT_N_GO = TableType.SIT_N_GO, SPIN_N_GO = TableType.SPIN_N_GO,
            TOURNAMENTS = TableType.TOURNAMENT;

    /**
     * JUnit 4 builds a new instance for each test, so each test gets its own host, and stopHost
     * ends it.
     */
    private final AppHost host = new AppHost();
    /**
     * Set by lobby right after each login; it is null until then, so every helper that reads it
     * must run after lobby.
     */
    private PokerData data;

    @After
    public void stopHost() {
        // Runs after failing tests too, so no app session or socket carries over into the next
        // test.
        host.stop();
    }

    @Test
    public void listsShowTournamentsAndFollowOtherRegistrations() throws Exception {
        // row fails the test if the text is not found within 10 seconds, so this line alone checks
        // that the Spin & Go row is listed.
        lobby(SPIN_N_GO);
        row("Local Spin & Go");
        lobbyTab(TOURNAMENTS);
        row("Local weekly tournament");
        lobbyTab(SIT_N_GO);
        // Baseline before the second client acts: two of nine seats taken.
        assertTrue(host.waitUntil(() -> players("Local Sit & Go 9-max").equals("2/9"), 10));
        // A second connection sends a request for tournament 507 with Value 1; the count is
        // expected to rise to 3/9, so this registers that other player.
        WebSocketClient bob = LobbyJobTest.otherPlayer("bob", "{\"Request\":121,\"IdTournament\":507,\"Value\":1}");
        assertTrue(host.waitUntil(() -> players("Local Sit & Go 9-max").equals("3/9"), 10));
        host.pump(3); // the list takes one update per lobbyTablesRefreshRate
        // The same request with Value 0 withdraws that player, and the count is expected to fall
        // back to 2/9.
        bob.send("{\"Request\":121,\"IdTournament\":507,\"Value\":0}");
        assertTrue(host.waitUntil(() -> players("Local Sit & Go 9-max").equals("2/9"), 10));
        // Closes the extra socket so it does not stay connected after the test.
        bob.closeBlocking();
    }

    @Test
    public void registersAndUnregistersFromTheSitNGoList() throws Exception {
        // Logs in as a user other than the default one, because this test compares exact balances
        // before and after.
        lobby(SIT_N_GO, "nora");
        long balance = balance();
        // The expected count is worked out from the current summary: for example, 2 registered
        // gives "3/9".
        String more = (sitNGo(507).getNbPlayerRegistered() + 1) + "/9";
        // The row's register icon opens a confirmation, which the click on R.id.register accepts.
        click(row("Local Sit & Go 9-max").findViewById(R.id.register_icon));
        host.clickView(R.id.register);
        // Waits for both the registration flag in PokerData and the updated count in the list.
        assertTrue(host.waitUntil(() -> sitNGo(507).getImRegistered() && players("Local Sit & Go 9-max").equals(more), 10));
        // Registration takes exactly 550 off the cash balance of the default currency.
        assertEquals(balance - 550, balance());
        // While registered, the same icon unregisters with no confirmation click.
        click(row("Local Sit & Go 9-max").findViewById(R.id.register_icon));
        // The balance must come back to exactly its earlier value, so the whole 550 is returned.
        assertTrue(host.waitUntil(() -> !sitNGo(507).getImRegistered() && balance() == balance, 10));
    }

    @Test
    public void refusesRegistrationWithoutFundsDepositOrTicket() throws Exception {
        lobby(SIT_N_GO);
        // names and errors are paired by index, and the loop expects each array to hold two
        // entries.
        String[] names = {"Local high roller Sit & Go", "Local depositors' Sit & Go"};
        int[] errors = {R.string.tournament_registration_not_enough_funds, R.string.tournament_registration_deposit_required};
        for (int i = 0; i < 2; i++) {
            click(row(names[i]).findViewById(R.id.register_icon));
            host.clickView(R.id.register);
            // The message is resolved from the current activity, so it matches the localized text
            // that is shown.
            String error = host.current().getString(errors[i]);
            assertTrue(host.waitUntil(() -> host.texts().contains(error), 10));
        }
        // The third refusal is made from the details screen rather than from the list.
        lobbyTab(TOURNAMENTS);
        click(row("Sunday freeroll"));
        host.waitFor(TournamentDetailsActivity.class, 10);
        host.clickView(R.id.tournament_info_register_button);
        host.clickView(R.id.register);
        String noTicket = host.current().getString(R.string.tournament_registration_no_ticket);
        assertTrue(host.waitUntil(() -> host.texts().contains(noTicket), 10));
    }

    @Test
    public void showsDetailsPlayersPrizesAndStructure() throws Exception {
        lobby(TOURNAMENTS);
        click(row("Local weekly tournament"));
        host.waitFor(TournamentDetailsActivity.class, 10);
        // Page 1 of the details pager is expected to list the players and the prize amounts.
        tab(1);
        assertTrue(host.waitUntil(() -> host.texts().containsAll(java.util.List.of("Bot 1", "250", "150", "100")), 10));
        // Page 3 is expected to show the blind levels of the structure.
        tab(3);
        assertTrue(host.waitUntil(() -> host.texts().containsAll(java.util.List.of("10/20", "100/200")), 10));
    }

    @Test
    public void registersAndUnregistersFromTheDetails() throws Exception {
        lobby(TOURNAMENTS, "nora");
        click(row("Local weekly tournament"));
        host.waitFor(TournamentDetailsActivity.class, 10);
        // Read after the details screen opens, so the comparison starts from the balance of this
        // session.
        long balance = balance();
        host.clickView(R.id.tournament_info_register_button);
        host.clickView(R.id.register);
        String unregister = host.current().getString(R.string.unregister);
        // The register button's text turns into the unregister string, and 2200 is taken off the
        // balance.
        assertTrue(host.waitUntil(() -> host.texts().contains(unregister) && balance() == balance - 2200, 10));
        // While registered, the same button unregisters.
        host.clickView(R.id.tournament_info_register_button);
        // The flag is read from the summaries for id 508; the balance must return exactly.
        assertTrue(host.waitUntil(() -> !data.getTournamentSummaries(508).getImRegistered() && balance() == balance, 10));
    }

    @Test
    public void opensAPrivateTableWithItsPassword() throws Exception {
        lobby(SIT_N_GO); // with a play-now tab the ring tab has no privacy filter
        // The filter menu item appears only once the lobby is ready.
        assertTrue(host.waitUntil(() -> shown(R.id.filter_menu_item), 10));
        host.clickView(R.id.filter_menu_item);
        host.pump(1); // the drawer's slide is not drawn here: its option is picked while it slides
        // Finds the "Privacy" label in the filter list; clicking its parent row opens the options
        // for that filter.
        View privacy = find(host.current().findViewById(R.id.filters_recycler_view), "Privacy", false);
        click((View) privacy.getParent());
        // Picks the option whose text is the localized word for private.
        click(find(host.current().findViewById(R.id.filters_recycler_view), host.current().getString(R.string.private_word), false));
        // The ring tab now lists private tables, including the one this test opens.
        lobbyTab(RING);
        click(row("Local private NL"));
        // A wrong password is tried first.
        host.typeText(R.id.password_field, "guess");
        host.clickView(R.id.join);
        String wrong = host.current().getString(R.string.wrong_password);
        // The password field is taken from the dialog found by its class's simple name, because
        // the error is set on the field rather than written as screen text.
        TextView field = ((JoinTablePasswordDialog) ((LobbyActivity) host.current()).getSupportFragmentManager()
                .findFragmentByTag(JoinTablePasswordDialog.class.getSimpleName())).getDialog().findViewById(R.id.password_field);
        // String.valueOf turns a missing error into "null", so the check just stays false until
        // the error is set.
        assertTrue(host.waitUntil(() -> wrong.equals(String.valueOf(field.getError())), 10));
        // The field is retyped in the same dialog that stays open, this time with the right
        // password.
        host.typeText(R.id.password_field, "letmein");
        host.clickView(R.id.join);
        host.waitFor(PokerTableActivity.class, 10);
        // Each step is checked for null because the table information arrives after the table
        // screen shows.
        assertTrue(host.waitUntil(() -> data.getActiveTable() != null && data.getActiveTable().getTableInformation() != null
                && data.getActiveTable().getTableInformation().getId() == 105, 10));
    }

    @Test
    public void showsMixedTableDetailsAndTakesASeat() throws Exception {
        lobby(RING);
        // Clicks the name text inside the row, not the row itself; this is expected to show the
        // take-seat button.
        click(find(row("Local mixed games"), "Local mixed games"));
        host.clickView(R.id.takeSeatButton);
        host.waitFor(PokerTableActivity.class, 10);
    }

    @Test
    public void showsTheLobbyLegend() throws Exception {
        lobby(RING);
        // Walks up from the name text through its parents until one handles the long click; the
        // assertion fails the test if the walk reaches a parent that is not a View.
        for (View v = find(row("Local NL 0.25/0.50"), "Local NL 0.25/0.50"); !v.performLongClick(); v = (View) v.getParent()) {
            assertTrue(v.getParent() instanceof View);
        }
        // Gives the legend time to show before it is cancelled.
        host.pump(0.5);
        host.clickView(R.id.cancel);
    }

    @Test
    public void joinsAClubByItsCode() throws Exception {
        lobby(RING);
        // The join-club flow: the first name is refused and answered with try again, and the
        // second is accepted with okay.
        host.clickView(R.id.join_club);
        host.typeText(R.id.club_name, "Spades");
        host.clickView(R.id.join);
        // The response shows the typed name in quotes.
        assertTrue(host.waitUntil(() -> host.texts().contains("\"Spades\""), 10));
        host.clickView(R.id.try_again);
        host.typeText(R.id.club_name, "Aces");
        host.clickView(R.id.join);
        assertTrue(host.waitUntil(() -> host.texts().contains("\"Aces\""), 10));
        host.clickView(R.id.okay);
        // The club name reaches the settings only after okay is pressed.
        assertTrue(host.waitUntil(() -> "Aces".equals(data.getSettings().getClubName()), 10));
        host.clickView(R.id.info);
        assertTrue(host.waitUntil(() -> host.texts().contains("Members of Aces"), 10));
        // Stopping and logging in again checks that the membership lasts into a new session.
        host.stop();
        lobby(RING);
        // A club member sees the edit-club-info view and the club name in the lobby.
        assertTrue(host.waitUntil(() -> shown(R.id.edit_club_info) && host.texts().contains("Aces"), 10));
        host.clickView(R.id.info);
        host.clickView(R.id.leave_club);
        // Leaving the club sets the club name to an empty string.
        assertTrue(host.waitUntil(() -> "".equals(data.getSettings().getClubName()), 10));
        assertTrue(shown(R.id.join_club) && !shown(R.id.edit_club_info));
        // back on World, whose ring tables list again
        String none = host.current().getString(R.string.no_tables_available);
        // host.describe is the failure message; the test waits for default currency id 6 and for
        // ring tables listed without the empty-list text.
        assertTrue(host.describe(), host.waitUntil(() -> data.getDefaultCurrency().getId() == 6
                && host.texts().contains("Hold'em NL") && !host.texts().contains(none), 10));
    }

    @Test
    public void promotionPopupOpensItsTournament() throws Exception {
        lobby(TOURNAMENTS);
        // Only waits for the list to load; the promotion popup is expected once the tab is shown.
        row("Local weekly tournament");
        assertTrue(host.waitUntil(() -> host.texts().contains("Weekly promotion"), 10));
        // The popup's register button opens its tournament's details rather than registering on
        // the spot.
        host.clickView(R.id.popupRegisterBtn);
        host.waitFor(TournamentDetailsActivity.class, 10);
        assertTrue(host.waitUntil(() -> host.texts().contains("Local weekly tournament"), 10));
    }

    @Test
    public void getsTheSeatOfTheWaitListAtTheTable() throws Exception {
        lobby(RING);
        click(row("Local NL heads-up, second wait list"));
        host.waitFor(PokerTableActivity.class, 10);
        // The wait-list toggle shows only once the table screen has loaded.
        assertTrue(host.waitUntil(() -> shown(R.id.toggle_wait_list_button), 10));
        host.clickView(R.id.toggle_wait_list_button);
        host.clickView(R.id.wait_list_join_leave_button);
        // Allows 30 seconds, since the seat is offered only when the wait list reaches this user;
        // the offer shows as the buy-chips text.
        assertTrue(host.waitUntil(() -> host.texts().contains(host.current().getString(R.string.buy_chips_text)), 30));
        host.clickView(R.id.addChipsBuy);
        // Seated once the user's data at the table holds a positive amount of money.
        assertTrue(host.waitUntil(() -> data.getActiveTable().getMyData() != null && data.getActiveTable().getMyData().getMoney() > 0, 10));
    }

    @Test
    public void getsTheSeatOfTheWaitListInTheLobby() throws Exception {
        lobby(RING);
        click(row("Local NL heads-up, wait list"));
        host.waitFor(PokerTableActivity.class, 10);
        assertTrue(host.waitUntil(() -> shown(R.id.toggle_wait_list_button), 10));
        host.clickView(R.id.toggle_wait_list_button);
        host.clickView(R.id.wait_list_join_leave_button);
        // Goes back to the lobby while still on the wait list.
        click(host.current().findViewById(R.id.navigation_home_button));
        host.waitFor(LobbyActivity.class, 5);
        // The lobby shows first; the app is then expected to return to a table screen by itself
        // when the seat opens.
        host.waitFor(PokerTableActivity.class, 30);
        assertTrue(host.waitUntil(() -> host.texts().contains(host.current().getString(R.string.buy_chips_text)), 10));
    }

    @Test
    public void goesToMyTournamentTableFromTheDetails() throws Exception {
        lobby(TOURNAMENTS);
        // The tournament starts after registration and opens its table within 30 seconds.
        register("Local deep stack tournament");
        host.waitFor(PokerTableActivity.class, 30);
        click(host.current().findViewById(R.id.navigation_home_button));
        host.waitFor(LobbyActivity.class, 5);
        lobbyTab(TOURNAMENTS);
        click(row("Local deep stack tournament"));
        host.waitFor(TournamentDetailsActivity.class, 10);
        // The details show the view-my-table button only while the user has a seat in the
        // tournament.
        assertTrue(host.waitUntil(() -> shown(R.id.viewMyTableButton), 10));
        host.clickView(R.id.viewMyTableButton);
        host.waitFor(PokerTableActivity.class, 10);
        assertTrue(host.waitUntil(() -> data.getActiveTable().getMyData() != null, 10));
        // On her turn there, she watches the other table from the details' tables tab: no controls there.
        // Her own table's details come again as that table opens, before or after its screen shows: three tries.
        assertTrue(host.waitUntil(() -> shown(R.id.game_commands_check_call), 30));
        // Remembers the user's own table id, to tell the two tables apart in the list below.
        int mine = data.getActiveTableId();
        for (int i = 0; i < 3; i++) {
            host.clickView(R.id.tournamentInfoView);
            host.clickView(R.id.moreDetailsButton);
            host.waitFor(TournamentDetailsActivity.class, 10);
            // Page 2 of the details lists the tournament's tables.
            tab(2);
            RecyclerView tables = host.current().findViewById(R.id.tournament_tables_recycler_view);
            // This tournament is expected to run on exactly two tables.
            assertTrue(host.waitUntil(() -> tables.getChildCount() == 2, 10));
            // Adapter position 0 and child 0 are taken to match. If the first entry is the user's
            // own table, child 1 is the other table, otherwise child 0. For example, with mine =
            // 12 and a list of [12, 13], other = 1.
            int other = ((TournamentDetailsTableData) ((ListRecyclerAdapter<?>) tables.getAdapter()).getList().get(0)).getTableId() == mine ? 1 : 0;
            click(tables.getChildAt(other).findViewById(R.id.tournament_tables_container));
            host.waitFor(PokerTableActivity.class, 10);
            // assertFalse on waitUntil: for 3 seconds neither the check/call nor the fold control
            // shows, so the user only watches that table.
            assertFalse(host.waitUntil(() -> shown(R.id.game_commands_check_call) || shown(R.id.game_commands_fold), 3));
        }
        // After the tries the active table is the other one, where the user has no seat data.
        assertTrue(data.getActiveTableId() != mine && data.getActiveTable().getMyData() == null);
    }

    @Test
    public void rebuysAfterLosingTheChips() throws Exception {
        // Logs in as the user kept for the rebuy test.
        lobby(TOURNAMENTS, "olga");
        register("Local rebuy tournament");
        host.waitFor(PokerTableActivity.class, 30);
        // play runs on every poll, so the user keeps folding until the rebuy dialog appears or 60
        // seconds pass.
        assertTrue(host.waitUntil(() -> { play(); return dialog(ReBuyDialog.TAG); }, 60));
        // Each rebuy and the add-on cost what the dialogs show, the fee plus the house fee: $10+$1.
        assertTrue(host.describe(), host.waitUntil(() -> host.texts().contains("Rebuy 100 chips for $10+$1"), 5));
        long balance = balance();
        host.clickView(R.id.rebuyDialogRebuyBtn);
        // A single rebuy gives 100 chips and costs 1100, which is $10+$1 counted in hundredths.
        assertTrue(host.waitUntil(() -> money() == 100 && balance() == balance - 1100, 10));
        // Below the rebuy threshold, the table's rebuy button offers the double rebuy, and a single one
        // up to the threshold plus the starting chips; the break brings the add-on.
        assertTrue(host.waitUntil(() -> shown(R.id.pokerTableBuyChipsBtn), 10));
        host.clickView(R.id.pokerTableBuyChipsBtn);
        // The double rebuy adds 200 chips (100 + 200 = 300) and costs 2 × 1100, so 3 × 1100 = 3300
        // has been spent in all.
        host.clickView(R.id.rebuyDialog2xRebuyBtn);
        assertTrue(host.waitUntil(() -> money() == 300 && balance() == balance - 3 * 1100, 10));
        assertTrue(host.waitUntil(() -> shown(R.id.pokerTableBuyChipsBtn), 10));
        host.clickView(R.id.pokerTableBuyChipsBtn);
        // Another single rebuy brings the total spent to 4 × 1100 = 4400; the chips are not
        // checked here.
        host.clickView(R.id.rebuyDialogRebuyBtn);
        assertTrue(host.waitUntil(() -> balance() == balance - 4 * 1100, 10));
        // She folds on, rebuying when out of chips (the chips come before she goes on), until the break.
        // Out at the hand before the break, she gets the add-on alone: a rebuy dialog beside it would be
        // answered first, and booked as the add-on.
        assertTrue(host.waitUntil(() -> {
            play();
            // Rebuys only when the dialog is open and the user has no chips left.
            if (dialog(ReBuyDialog.TAG) && money() == 0) {
                host.clickView(R.id.rebuyDialogRebuyBtn);
                // Waits for the chips to arrive before the outer poll goes on folding.
                assertTrue(host.waitUntil(() -> money() > 0, 30));
            }
            // The loop ends once the add-on dialog is open.
            return dialog(AddOnDialog.TAG);
        }, 90));
        assertTrue(host.describe(), host.waitUntil(() -> host.texts().contains("You can add on 200 chips"), 5));
        // Chips and balance are read just before the add-on, so the check below counts only the
        // add-on.
        long chips = money(), paid = balance();
        host.clickView(R.id.addonDialogAddonBtn);
        // The add-on gives 200 chips and costs 1100.
        assertTrue(host.waitUntil(() -> money() == chips + 200 && balance() == paid - 1100, 10));
    }

    private long money() {
        // Chips of this user at the active table; getMyData must not be null, which it is only
        // while the user has a seat.
        return data.getActiveTable().getMyData().getMoney();
    }

    @Test
    public void playsATournamentToItsEnd() throws Exception {
        lobby(TOURNAMENTS);
        register("Local turbo tournament");
        host.waitFor(PokerTableActivity.class, 30);
        // The table opened by the registration must be flagged as a tournament table.
        assertTrue(data.getActiveTable().isTournament());
        // Keeps folding until the dialog tagged "TournamentEndDialog" shows, with up to 180
        // seconds to finish.
        assertTrue(host.waitUntil(() -> { play(); return dialog("TournamentEndDialog"); }, 180));
    }

    @Test
    public void revealsTheSpinNGoMultiplier() throws Exception {
        lobby(SPIN_N_GO);
        click(row("Local Spin & Go").findViewById(R.id.register_icon));
        host.clickView(R.id.register);
        host.waitFor(PokerTableActivity.class, 30);
        // The multiplier spinner dialog is expected soon after the Spin & Go table opens.
        assertTrue(host.waitUntil(() -> dialog(SpinAndGoSpinnerDialog.TAG), 10));
    }

    @Test
    public void opensTheDetailsFromTheTableInfoPanel() throws Exception {
        lobby(SIT_N_GO);
        click(row("Local Sit & Go heads-up").findViewById(R.id.register_icon));
        host.clickView(R.id.register);
        host.waitFor(PokerTableActivity.class, 30);
        // A tournament table shows the info panel that leads to the details.
        assertTrue(host.waitUntil(() -> shown(R.id.tournamentInfoView), 10));
        host.clickView(R.id.tournamentInfoView);
        host.clickView(R.id.moreDetailsButton);
        host.waitFor(TournamentDetailsActivity.class, 10);
    }

    // ---- the way there ----

    /** Registers from the tournament's details, as carol, once. */
    private void register(String name) {
        // Clicking the row opens the details; the register button there asks for confirmation,
        // which R.id.register accepts.
        click(row(name));
        host.waitFor(TournamentDetailsActivity.class, 10);
        host.clickView(R.id.tournament_info_register_button);
        host.clickView(R.id.register);
    }

    /** Folds when it is carol's turn, also where she could check, so the blinds take her chips. */
    private void play() {
        // The fold button shows only on the user's turn; otherwise nothing is clicked.
        if (shown(R.id.game_commands_fold)) {
            host.clickView(R.id.game_commands_fold);
        }
        // Folding when a check is possible brings a confirmation dialog, which is answered with
        // fold.
        if (dialog(FoldDialog.TAG)) {
            host.clickView(R.id.foldDialogFoldBtn);
        }
    }

    private boolean dialog(String tag) {
        // Looks the dialog up by tag in the current screen's fragment manager; the current
        // activity must be a FragmentActivity, or the cast throws.
        return ((FragmentActivity) host.current()).getSupportFragmentManager().findFragmentByTag(tag) != null;
    }

    private boolean shown(int id) {
        // null when the current screen has no such view; isShown also needs every ancestor to be
        // visible.
        View view = host.current().findViewById(id);
        return view != null && view.isShown();
    }

    private void lobby(TableType tab) throws Exception {
        lobby(tab, "carol");
    }

    private void lobby(TableType tab, String user) throws Exception {
        // Logs in, then takes the PokerData of this session before switching tabs, so helpers see
        // the new session.
        LobbyJobTest.logIn(host, user);
        data = host.pokerData();
        lobbyTab(tab);
    }

    private void lobbyTab(TableType tab) {
        LobbyJobTest.tab(host, tab);
    }

    private void tab(int index) {
        ((ViewPager) host.current().findViewById(R.id.pager)).setCurrentItem(index);
        host.pump(0.5);
    }

    private long balance() {
        // Reads the cash balance in the default currency, which can change, for example after
        // leaving a club.
        return data.getCashCurrencyBalance(data.getDefaultCurrency()).getValue();
    }

    private TournamentSummaries sitNGo(int id) {
        return data.getSitNGoSummaries(id);
    }


    /** The row of the shown list (the lobby's tabs first) around the text, scrolled to as the user would. */
    private View row(String text) {
        // A one-slot array lets the lambda hand its result out.
        View[] found = new View[1];
        View pager = host.current().findViewById(R.id.pager);
        // Screens without a pager, such as the table screen, are searched from the decor view.
        View root = pager != null ? pager : host.current().getWindow().getDecorView();
        // The search runs again on each poll for up to 10 seconds; host.describe is the failure
        // message.
        assertTrue(host.describe(), host.waitUntil(() -> (found[0] = scrollTo(root, text)) != null, 10));
        View row = found[0];
        // Climbs from the text up to the direct child of a RecyclerView, which is the list's row
        // view.
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        return row;
    }

    private View scrollTo(View root, String text) {
        // Searches the views already attached before any scrolling.
        View found = find(root, text);
        if (found != null || !(root instanceof ViewGroup)) {
            return found;
        }
        // Only lists that are shown get scrolled, so hidden pager pages are skipped. Each position
        // is scrolled to and pumped for 0.05 seconds so its row is bound before the search.
        if (root instanceof RecyclerView && root.isShown()) {
            RecyclerView list = (RecyclerView) root;
            // The adapter is checked on each step, and the loop stops at the first match.
            for (int i = 0; found == null && list.getAdapter() != null && i < list.getAdapter().getItemCount(); i++) {
                list.scrollToPosition(i);
                host.pump(0.05);
                found = find(list, text);
            }
            return found;
        }
        // Depth-first search through the children that stops at the first match.
        for (int i = 0; found == null && i < ((ViewGroup) root).getChildCount(); i++) {
            found = scrollTo(((ViewGroup) root).getChildAt(i), text);
        }
        return found;
    }

    private String players(String name) {
        // The row's player count as shown, for example "2/9".
        return ((TextView) row(name).findViewById(R.id.player_number)).getText().toString();
    }

    private void click(View view) {
        // Pumps after each click so the work the click sets off runs before the next step.
        view.performClick();
        host.pump(0.3);
    }


}
