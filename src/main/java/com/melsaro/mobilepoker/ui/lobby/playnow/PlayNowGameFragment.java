/*
 * Hosts the play-now lobby screen and hands its data to a UI controller chosen by orientation.
 * createControllers runs first: it refuses to build the screen when settings disable play now, and
 * it picks the landscape or portrait controller. initControllers then binds that controller to the
 * inflated view. getLayout uses the same landscape test, so the layout and the controller always
 * match. Table data reaches the controller in two ways: from the service's stored play-now
 * summaries when the game service connects, and later through the PlayNowCallback updates.
 */
package com.melsaro.mobilepoker.ui.lobby.playnow;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.server.messages.data.CurrencyData;
import com.melsaro.mobilepoker.communication.server.messages.data.SettingsData;
import com.melsaro.mobilepoker.ui.lobby.PlayNowFilters;
import com.melsaro.mobilepoker.ui.pokerTable.data.TableSummariesData;
import com.melsaro.mobilepoker.ui.pokerTable.data.TableType;
import com.melsaro.mobilepoker.ui.service.controlers.PlayNowCallback;
import com.melsaro.mobilepoker.ui.service.data.PokerData;
import com.melsaro.mobilepoker.ui.stockUI.ScreenOrientation;
import com.melsaro.mobilepoker.ui.stockUI.StockFragment;

import java.util.ArrayList;

public class PlayNowGameFragment extends StockFragment implements PlayNowCallback {

    private PlayNowFragmentUIController playNowFragmentUIController;

    @Override
    public void createControllers(final ScreenOrientation screenOrientation, final SettingsData settingsData) {
        // Throwing here stops the screen from being built at all when settings turn play now off,
        // instead of showing an empty lobby.
        if (!settingsData.shouldHavePlayNow())
            throw new IllegalStateException("Play now disabled!");

        if (screenOrientation.isAnyLandscape()) {
            playNowFragmentUIController = new LandscapePlayNowFragmentUIController();
        } else {
            playNowFragmentUIController = new PortraitPlayNowFragmentUIController();
        }

    }

    @Override
    public void initControllers(final ScreenOrientation screenOrientation, final PokerData pokerData) {
        // Needs createControllers to have run first, because the controller field is null until
        // then, and needs getView() to return the inflated layout.
        playNowFragmentUIController.init(getContext(), getView());
    }

    @Override
    protected int getLayout(final ScreenOrientation screenOrientation) {
        if (screenOrientation.isAnyLandscape()) {
            return R.layout.landscape_play_now_lobby_fragment;
        }
        return R.layout.portrait_play_now_lobby_fragment;
    }

    @Override
    public void updateTables(final ArrayList<TableSummariesData> tableSummariesDataList, final PlayNowFilters playNowFilters, final CurrencyData activeCurrency) {
        playNowFragmentUIController.updateData(tableSummariesDataList, playNowFilters, activeCurrency);
    }

    @Override
    public void onGameServiceConnected(PokerData pokerData) {
        super.onGameServiceConnected(pokerData);

        // Gives the controller the data the service already holds, using the default currency;
        // later callback updates pass the active currency instead.
        playNowFragmentUIController.updateData(
                pokerData.getTableSummariesDataList(TableType.PLAY_NOW),
                pokerData.getPlayNowFilters(),
                pokerData.getDefaultCurrency());
    }
}
