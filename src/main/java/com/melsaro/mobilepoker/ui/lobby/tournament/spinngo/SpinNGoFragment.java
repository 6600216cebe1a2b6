/*
 * Shows the lobby list of SPIN_N_GO tournaments by handing all display work to a sit-n-go UI
 * controller picked by screen orientation. createControllers builds that controller and
 * initControllers attaches it to the inflated view. After that, onGameServiceConnected,
 * updateTables and onCurrencyChanged pass the first snapshot, later list updates and currency
 * changes to it. Each of those three methods dereferences the controller, so createControllers
 * must run before any of them.
 */
package com.melsaro.mobilepoker.ui.lobby.tournament.spinngo;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.server.messages.data.CurrencyData;
import com.melsaro.mobilepoker.communication.server.messages.data.SettingsData;
import com.melsaro.mobilepoker.communication.server.messages.data.TournamentSummaries;
import com.melsaro.mobilepoker.ui.lobby.tournament.SpinNGoTournamentCallback;
import com.melsaro.mobilepoker.ui.lobby.tournament.sitngo.LandscapeSitNGoFragmentUIController;
import com.melsaro.mobilepoker.ui.lobby.tournament.sitngo.PortraitSitNGoFragmentUIController;
import com.melsaro.mobilepoker.ui.lobby.tournament.sitngo.SitNGoFragmentUIController;
import com.melsaro.mobilepoker.ui.pokerTable.data.TableType;
import com.melsaro.mobilepoker.ui.service.controlers.CurrencyCallback;
import com.melsaro.mobilepoker.ui.service.data.PokerData;
import com.melsaro.mobilepoker.ui.stockUI.ScreenOrientation;
import com.melsaro.mobilepoker.ui.stockUI.StockFragment;

import java.util.ArrayList;

public class SpinNGoFragment extends StockFragment
        implements SpinNGoTournamentCallback, CurrencyCallback {
    private SitNGoFragmentUIController sitNGoFragmentUIController;


    @Override
    protected int getLayout(ScreenOrientation screenOrientation) {
        // Any portrait orientation gets the portrait layout; every other orientation falls through
        // to the landscape layout.
        if (screenOrientation.isAnyPortrait()) {
            return R.layout.portrait_spin_n_go_fragment;
        } else {
            return R.layout.landscape_spinngo_lobby_fragment;
        }
    }

    @Override
    public void onGameServiceConnected(PokerData data) {
        super.onGameServiceConnected(data);
        // The currency is set before the list, so rows bound from the SPIN_N_GO summaries taken
        // from PokerData already have it.
        sitNGoFragmentUIController.setCurrency(data.getDefaultCurrency());
        sitNGoFragmentUIController.updateData(data.getTableSummariesDataList(TableType.SPIN_N_GO));
    }

    @Override
    public void updateTables(ArrayList<TournamentSummaries> updateSpinGameList) {
        sitNGoFragmentUIController.updateData(updateSpinGameList);
    }

    @Override
    public void onCurrencyChanged(CurrencyData defaultCurrencyData) {
        sitNGoFragmentUIController.setCurrency(defaultCurrencyData);
    }

    @Override
    public void createControllers(ScreenOrientation screenOrientation, SettingsData settingsData) {
        // Any landscape orientation gets the landscape controller and everything else gets the
        // portrait one; both are built for TableType.SPIN_N_GO.
        if (screenOrientation.isAnyLandscape()) {
            sitNGoFragmentUIController = new LandscapeSitNGoFragmentUIController(TableType.SPIN_N_GO);
        } else {
            sitNGoFragmentUIController = new PortraitSitNGoFragmentUIController(TableType.SPIN_N_GO);
        }
    }

    @Override
    public void initControllers(ScreenOrientation screenOrientation, PokerData pokerData) {
        // getView() must already return the inflated layout here, and the row refresh interval in
        // seconds comes from the server settings.
        sitNGoFragmentUIController.init(getContext(), getView(), pokerData.getSettings().getTableRefreshSeconds());
    }
}
