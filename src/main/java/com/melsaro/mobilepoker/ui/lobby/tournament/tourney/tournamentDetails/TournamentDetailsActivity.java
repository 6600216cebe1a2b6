/*
 * Shows the details screen for one tournament as a tabbed pager, with a recent-tables bar and a
 * "view my table" button. When the game service connects, it fills the recent bar, looks up the
 * active tournament's summary, sets the title and calls tournamentInfo. tournamentInfo shows the
 * button only when the tournament is running and the current player is still listed with chips. A
 * click broadcasts the table data, sends server requests for that table's details and a join, then
 * navigates locally to the poker table screen and switches to that table.
 */
package com.melsaro.mobilepoker.ui.lobby.tournament.tourney.tournamentDetails;

import android.app.Activity;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Bundle;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.MessageHandlerProvider;
import com.melsaro.mobilepoker.communication.local.messages.data.LocalUserInteractionNavigationData;
import com.melsaro.mobilepoker.communication.local.messages.request.LocalSwitchTableRequest;
import com.melsaro.mobilepoker.communication.local.messages.request.LocalUserInteractionRequest;
import com.melsaro.mobilepoker.communication.server.messages.data.CurrencyData;
import com.melsaro.mobilepoker.communication.server.messages.data.SettingsData;
import com.melsaro.mobilepoker.communication.server.messages.data.TournamentInformationData;
import com.melsaro.mobilepoker.communication.server.messages.data.TournamentSummaries;
import com.melsaro.mobilepoker.communication.server.messages.requests.JoinTableRequest;
import com.melsaro.mobilepoker.communication.server.messages.requests.TableDetailsRequest;
import com.melsaro.mobilepoker.theme.ThemeType;
import com.melsaro.mobilepoker.ui.lobby.SectionPagerAdapter;
import com.melsaro.mobilepoker.ui.lobby.tournament.tourney.TournamentDetailsCallback;
import com.melsaro.mobilepoker.ui.lobby.tournament.tourney.TourneyStatus;
import com.melsaro.mobilepoker.ui.lobby.tournament.tourney.tournamentDetails.tabs.tables.TournamentDetailsTableData;
import com.melsaro.mobilepoker.ui.recentTableBar.RecentBarViewController;
import com.melsaro.mobilepoker.ui.recentTableBar.RecentTableBarCallback;
import com.melsaro.mobilepoker.ui.recentTableBar.RecentTablesDto;
import com.melsaro.mobilepoker.ui.service.ServiceActionReceiver;
import com.melsaro.mobilepoker.ui.service.data.PokerData;
import com.melsaro.mobilepoker.ui.stockUI.ScreenOrientation;
import com.melsaro.mobilepoker.ui.stockUI.StockActivity;
import com.melsaro.mobilepoker.util.AndroidUtil;

import java.util.List;

public class TournamentDetailsActivity extends StockActivity implements RecentTableBarCallback, TournamentDetailsCallback {

    /**
     * Looked up and hidden in initViews; only setupViewMyTableButton makes it visible and gives it
     * a click action.
     */
    private Button viewMyTableButton;
    /**
     * Starts as the Null variant so updateRecentBar or onGameServiceConnected can call it before
     * createControllers swaps in the real controller; initControllers then binds that controller
     * to the list view.
     */
    RecentBarViewController recentBarViewController = new RecentBarViewController.Null();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Lets the hardware volume keys adjust the music stream while this screen is in front.
        setVolumeControlStream(AudioManager.STREAM_MUSIC);
    }

    @Override
    public void onGameServiceConnected(PokerData pokerData) {
        super.onGameServiceConnected(pokerData);

        recentBarViewController.updateRecentTableBar(pokerData.getRecentTablesList());
        // Picks the summary the user is viewing by the active table-details id stored in the
        // service data.
        TournamentSummaries tournamentSummaries = pokerData.getAnyTournamentSummaries(pokerData.getActiveTableDetailsSummariesId());

        // Replaces the generic label from getPokerTitle with the tournament's own name.
        setPokerTitle(tournamentSummaries.getName());
        // Of these arguments, tournamentInfo reads only the summary and the player id; the
        // currency, break minutes and number-shortening flag are passed through unused here.
        tournamentInfo(tournamentSummaries, pokerData.getMemberProfile().getId(), pokerData.getCurrencyForId(tournamentSummaries.getCurrency()), pokerData.getSettings().getTournamentBreakMinutes(), pokerData.getSettings().shouldShortenNumbers());
    }

    @Override
    public void updateRecentBar(List<RecentTablesDto> recentTableDtoList) {
        recentBarViewController.updateRecentTableBar(recentTableDtoList);
    }

    @Override
    public void createControllers(ScreenOrientation screenOrientation, SettingsData settingsData) {
        super.createControllers(screenOrientation, settingsData);
        recentBarViewController = new RecentBarViewController(true);
    }

    @Override
    public void initControllers(ScreenOrientation screenOrientation, PokerData pokerData) {
        super.initControllers(screenOrientation, pokerData);
        // Binds the controller built in createControllers to the recent-table list in the inflated
        // layout, so createControllers must run first.
        recentBarViewController.init(this, (RecyclerView) findViewById(R.id.recent_table_list_recycler_view));
    }

    @Override
    protected void initViews(ScreenOrientation screenOrientation, Bundle savedInstanceState) {
        super.initViews(screenOrientation, savedInstanceState);

        viewMyTableButton = findViewById(R.id.viewMyTableButton);
        // Starts hidden; tournamentInfo shows it only once the player is found seated with chips.
        viewMyTableButton.setBackground(getResources().getDrawable(R.drawable.lobby_all_button));
        AndroidUtil.hideView(viewMyTableButton);
    }

    @Override
    protected SectionPagerAdapter getSectionPagerAdapter() {
        return new TournamentDetailsSectionPagerAdapter(getSupportFragmentManager());
    }

    public static Intent createStartIntent(Activity activity) {
        return new Intent(activity, TournamentDetailsActivity.class);
    }

    @Override
    protected int getLayout(ScreenOrientation screenOrientation) {
        // Any landscape variant gets the landscape layout; every other orientation falls back to
        // portrait.
        if (screenOrientation.isAnyLandscape()) {
            return R.layout.landscape_tournament_details_activity_layout;
        } else {
            return R.layout.portrait_tournament_details_activity_layout;
        }
    }

    @Override
    protected String getPokerTitle() {
        // Default title, shown until service data arrives and onGameServiceConnected sets the
        // tournament name.
        return getResources().getString(R.string.tourney_info);
    }

    @Override
    protected ThemeType getThemeType() {
        return ThemeType.THEME_WITH_ACTION_BAR;
    }

    @Override
    public void tournamentInfo(TournamentSummaries singleTournamentSummary, int playerId, CurrencyData currencyData, int totalBreakTime, boolean shortenNumbers) {
        // Returning here skips the hide below, so the button keeps whatever visibility and
        // listener an earlier call gave it.
        if (singleTournamentSummary.getTournamentInformationData() == null)
            return;

        // Hidden first so that a refresh after the player is eliminated or the tournament stops
        // running removes a button shown earlier.
        AndroidUtil.hideView(viewMyTableButton);

        TourneyStatus status = TourneyStatus.getByValue(singleTournamentSummary.getStatus2());
        // Only the two running states can have the player seated; any other status leaves the
        // button hidden.
        if (status == TourneyStatus.RUNNING_WITH_LATE_REGISTRATION || status == TourneyStatus.RUNNING_REGISTRATION_CLOSED) {
            for (TournamentInformationData.Players playersData : singleTournamentSummary.getTournamentInformationData().getPlayerDatas()) {
                // A matching entry with zero chips means the player is out, so no button is shown.
                // If several entries match, each one replaces the click listener, and the last
                // match decides the table that opens.
                if (playersData.getIdPlayer() == playerId && playersData.getNbChips() > 0) {
                    TournamentDetailsTableData tableData = new TournamentDetailsTableData();
                    tableData.setTournamentSummaries(singleTournamentSummary);
                    tableData.setTableId(playersData.getIdTable());
                    setupViewMyTableButton(tableData);
                }
            }
        }
    }

    private void setupViewMyTableButton(TournamentDetailsTableData tableData) {
        AndroidUtil.showView(viewMyTableButton);
        // Each call replaces the previous listener; the lambda captures this tableData, so the
        // click opens that table.
        viewMyTableButton.setOnClickListener(v -> openTournamentTable(tableData));
    }

    private void openTournamentTable(TournamentDetailsTableData tableData) {
        // The order goes from the service broadcast, to server details and join requests, to local
        // navigation to the table screen, and finally to switching to this table id.
        ServiceActionReceiver.sendBroadcast(tableData, "com.melsaro.mobilepoker.gameservice.TOURNAMENT_OPEN_TABLE_ACTION");
        MessageHandlerProvider.getMessageHandler().sendMessage(TableDetailsRequest.create(tableData.getTableId()));
        MessageHandlerProvider.getMessageHandler().sendMessage(JoinTableRequest.create(tableData.getTableId()));
        MessageHandlerProvider.getLocalMessageHandler().sendMessage(LocalUserInteractionRequest.navigate(LocalUserInteractionNavigationData.NavigationItemType.POKER_TABLE_ACTIVITY));
        MessageHandlerProvider.getLocalMessageHandler().sendMessage(LocalSwitchTableRequest.create(tableData.getTableId()));
    }
}
