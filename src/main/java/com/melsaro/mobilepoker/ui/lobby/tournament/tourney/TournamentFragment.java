/*
 * Hosts the regular tournament lobby list and forwards everything to a landscape or portrait
 * TourneyFragmentUIController. initControllers gives the controller the view, tickets and refresh
 * interval. Server snapshots, list updates, currency changes and new tickets are then forwarded to
 * it. The list's scroll position survives recreation: onSaveInstanceState stores the layout
 * manager state under a bundle key, onCreate reads it back, and initControllers restores it after
 * init. The fragment is also the controller's TourneyFragmentCallback, so running row countdowns
 * can ask whether it is still added.
 */
package com.melsaro.mobilepoker.ui.lobby.tournament.tourney;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.recyclerview.widget.RecyclerView;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.server.messages.data.CurrencyData;
import com.melsaro.mobilepoker.communication.server.messages.data.SettingsData;
import com.melsaro.mobilepoker.communication.server.messages.data.Ticket;
import com.melsaro.mobilepoker.communication.server.messages.data.TournamentSummaries;
import com.melsaro.mobilepoker.ui.lobby.tournament.RegularTournamentCallback;
import com.melsaro.mobilepoker.ui.pokerTable.data.TableType;
import com.melsaro.mobilepoker.ui.service.controlers.CurrencyCallback;
import com.melsaro.mobilepoker.ui.service.controlers.TicketsCallback;
import com.melsaro.mobilepoker.ui.service.data.PokerData;
import com.melsaro.mobilepoker.ui.stockUI.ScreenOrientation;
import com.melsaro.mobilepoker.ui.stockUI.StockFragment;

import java.util.ArrayList;
import java.util.List;

public class TournamentFragment extends StockFragment
        implements RegularTournamentCallback, TourneyFragmentUIController.TourneyFragmentCallback, CurrencyCallback, TicketsCallback {
    /**
     * Bundle key shared by onSaveInstanceState and onCreate for the list's layout manager state.
     */
    private static final String TOURNAMENT_RECYCLER_STATE_KEY = "tournamentRecyclerStateKey";
    private TourneyFragmentUIController tourneyFragmentUIController;
    /**
     * Starts as EMPTY_STATE, which is not a LinearLayoutManager state, so on a fresh start the
     * restore in initControllers leaves the list at its default position.
     */
    private Parcelable recyclerSaveState = RecyclerView.SavedState.EMPTY_STATE;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            // Picks up the state written by onSaveInstanceState; the value is read before
            // super.onCreate and is applied later in initControllers.
            recyclerSaveState = savedInstanceState.getParcelable(TOURNAMENT_RECYCLER_STATE_KEY);
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public void createControllers(ScreenOrientation screenOrientation, SettingsData settingsData) {
        // The orientation check mirrors getLayout: a landscape controller for any landscape
        // orientation, a portrait one otherwise.
        if (screenOrientation.isAnyLandscape()) {
            tourneyFragmentUIController = new LandscapeTourneyFragmentUIController();
        } else {
            tourneyFragmentUIController = new PortraitTourneyFragmentUIController();
        }
    }

    @Override
    public void initControllers(ScreenOrientation screenOrientation, PokerData pokerData) {
        tourneyFragmentUIController.init(this, getContext(), getView(), pokerData.getTickets(), pokerData.getSettings().getTableRefreshSeconds());
        // Must follow init, because init creates the layout manager in setupRecyclerView and
        // restoreRecyclerViewState uses it without a null check.
        tourneyFragmentUIController.restoreRecyclerViewState(recyclerSaveState);
    }

    @Override
    protected int getLayout(ScreenOrientation screenOrientation) {
        if (screenOrientation.isAnyLandscape()) {
            return R.layout.landscape_tournament_lobby_fragment;
        } else {
            return R.layout.portrait_tournament_lobby_fragment;
        }
    }

    @Override
    public void onGameServiceConnected(PokerData data) {
        super.onGameServiceConnected(data);
        // Currency goes in before the list, because row binding formats buy-in and guarantee
        // amounts from the controller's currencyData.
        tourneyFragmentUIController.setCurrency(data.getDefaultCurrency());
        tourneyFragmentUIController.updateData(data.getTableSummariesDataList(TableType.TOURNAMENT));
    }

    @Override
    public void updateTables(ArrayList<TournamentSummaries> updatedData) {
        tourneyFragmentUIController.updateData(updatedData);
    }

    @Override
    public void onCurrencyChanged(CurrencyData defaultCurrencyData) {
        tourneyFragmentUIController.setCurrency(defaultCurrencyData);
    }

    @Override
    public boolean isFragmentAdded() {
        // Each tick of a row countdown calls this and cancels its timer once the fragment is no
        // longer added.
        return isAdded();
    }

    @Override
    public void onNewTickets(List<Ticket> tickets) {
        // The controller stores the new list and rebinds every row, so ticket icons follow the
        // current tickets.
        tourneyFragmentUIController.onNewTickets(tickets);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Nothing is written under the key when no controller has been created yet.
        if (tourneyFragmentUIController == null) {
            return;
        }
        // This is the layout manager's own state, or EMPTY_STATE when the controller was never
        // initialised.
        Parcelable saveState = tourneyFragmentUIController.saveRecyclerViewState();
        outState.putParcelable(TOURNAMENT_RECYCLER_STATE_KEY, saveState);
        super.onSaveInstanceState(outState);
    }
}
