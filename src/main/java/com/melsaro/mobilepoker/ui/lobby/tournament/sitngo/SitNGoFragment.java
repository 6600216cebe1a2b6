/*
 * Fragment that shows the SitNGo tournament list and forwards data to an orientation-specific
 * controller. createControllers picks the landscape or portrait controller, and initControllers
 * binds it to the root view with the table refresh seconds and reapplies the saved scroll state.
 * onGameServiceConnected fills in the currency and the current SIT_N_GO summaries, and
 * updateTables and onCurrencyChanged push later changes. The controller's init must run before any
 * list update or restore, because those calls use the adapter and layout manager it creates. The
 * scroll state survives recreation in the Bundle under SNG_RECYCLER_STATE_KEY.
 */
package com.melsaro.mobilepoker.ui.lobby.tournament.sitngo;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.server.messages.data.CurrencyData;
import com.melsaro.mobilepoker.communication.server.messages.data.SettingsData;
import com.melsaro.mobilepoker.communication.server.messages.data.TournamentSummaries;
import com.melsaro.mobilepoker.ui.lobby.tournament.SngTournamentCallback;
import com.melsaro.mobilepoker.ui.pokerTable.data.TableType;
import com.melsaro.mobilepoker.ui.service.controlers.CurrencyCallback;
import com.melsaro.mobilepoker.ui.service.data.PokerData;
import com.melsaro.mobilepoker.ui.stockUI.ScreenOrientation;
import com.melsaro.mobilepoker.ui.stockUI.StockFragment;

import java.util.ArrayList;

public class SitNGoFragment extends StockFragment implements SngTournamentCallback, CurrencyCallback {

    private static final String SNG_RECYCLER_STATE_KEY = "sngRecyclerStateKey";

    private SitNGoFragmentUIController sitNGoFragmentUIController;
    /**
     * Used as-is on a first creation; onCreate replaces it with whatever the saved Bundle holds
     * under SNG_RECYCLER_STATE_KEY.
     */
    private Parcelable recyclerSaveState = RecyclerView.SavedState.EMPTY_STATE;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            Parcelable state = savedInstanceState.getParcelable(SNG_RECYCLER_STATE_KEY);
            recyclerSaveState = state;
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayout(final ScreenOrientation screenOrientation) {
        if (screenOrientation.isAnyLandscape()) {
            return R.layout.landscape_sitngo_lobby_fragment;
        }
        return R.layout.portrait_sitngo_lobby_fragment;
    }

    @Override
    public void onGameServiceConnected(@NonNull final PokerData pokerData) {
        super.onGameServiceConnected(pokerData);
        // Currency is set before the list, so rows bound from this data format their buy-in with
        // it.
        sitNGoFragmentUIController.setCurrency(pokerData.getDefaultCurrency());
        sitNGoFragmentUIController.updateData(pokerData.getTableSummariesDataList(TableType.SIT_N_GO));
    }

    @Override
    public void updateTables(final ArrayList<TournamentSummaries> tournaments) {
        sitNGoFragmentUIController.updateData(tournaments);
    }

    @Override
    public void onCurrencyChanged(final CurrencyData currencyData) {
        sitNGoFragmentUIController.setCurrency(currencyData);
    }

    @Override
    public void createControllers(ScreenOrientation screenOrientation, SettingsData settingsData) {
        if (screenOrientation.isAnyLandscape()) {
            // The orientation check matches getLayout, so the controller and the inflated layout
            // always share an orientation.
            sitNGoFragmentUIController = new LandscapeSitNGoFragmentUIController(TableType.SIT_N_GO);
        } else {
            sitNGoFragmentUIController = new PortraitSitNGoFragmentUIController(TableType.SIT_N_GO);
        }
    }

    @Override
    public void initControllers(ScreenOrientation screenOrientation, PokerData pokerData) {
        View root = getView();
        // The refresh seconds from settings become the adapter's refresh rate.
        sitNGoFragmentUIController.init(getContext(), root, pokerData.getSettings().getTableRefreshSeconds());
        // Needs the layout manager created by init on the line above.
        sitNGoFragmentUIController.restoreRecyclerViewState(recyclerSaveState);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        // Before createControllers has run there is nothing to save, so the method returns without
        // writing state.
        if (sitNGoFragmentUIController == null) {
            return;
        }
        outState.putParcelable(SNG_RECYCLER_STATE_KEY, sitNGoFragmentUIController.saveRecyclerViewState());

        super.onSaveInstanceState(outState);
    }
}
