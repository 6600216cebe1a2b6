/*
 * Lobby screen that lists ring tables and hands all list work to an orientation-specific
 * RingGameFragmentUIController, forwarding service callbacks to it. The controller starts as the
 * do-nothing Null variant, createControllers replaces it with a landscape or portrait one, and
 * initControllers initialises it once the view exists. Scroll position travels through the
 * saved-state Bundle: onSaveInstanceState stores it, onCreate reads it back, and initControllers
 * applies it after the controller has built its list.
 */
package com.melsaro.mobilepoker.ui.lobby.ring;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.recyclerview.widget.RecyclerView;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.MessageHandlerProvider;
import com.melsaro.mobilepoker.communication.local.messages.request.LocalJoinTableRequest;
import com.melsaro.mobilepoker.communication.server.messages.data.CurrencyData;
import com.melsaro.mobilepoker.communication.server.messages.data.RingSummariesData;
import com.melsaro.mobilepoker.communication.server.messages.data.SettingsData;
import com.melsaro.mobilepoker.ui.pokerTable.data.TableType;
import com.melsaro.mobilepoker.ui.service.controlers.CurrencyCallback;
import com.melsaro.mobilepoker.ui.service.controlers.RingGameCallback;
import com.melsaro.mobilepoker.ui.service.controlers.WaitListCallback;
import com.melsaro.mobilepoker.ui.service.data.PokerData;
import com.melsaro.mobilepoker.ui.stockUI.ScreenOrientation;
import com.melsaro.mobilepoker.ui.stockUI.StockFragment;

import java.util.ArrayList;
import java.util.List;

public class RingGameFragment extends StockFragment implements RingGameCallback, WaitListCallback, CurrencyCallback {
    private static final String RING_RECYCLER_STATE_KEY = "ringRecyclerStateKey";

    private RingGameFragmentUIController ringGameFragmentUIController;

    /**
     * Starts as the RecyclerView empty state, so a first launch with no saved Bundle restores
     * nothing.
     */
    private Parcelable recyclerSaveState = RecyclerView.SavedState.EMPTY_STATE;

    public RingGameFragment() {
        // The Null controller ignores updates, so callbacks that arrive before createControllers
        // do no work.
        ringGameFragmentUIController = new RingGameFragmentUIController.Null();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // On a fresh start the Bundle is null and the field keeps its empty state; getParcelable
        // returns null if the key is absent.
        if (savedInstanceState != null) {
            Parcelable parcelable = savedInstanceState.getParcelable(RING_RECYCLER_STATE_KEY);
            recyclerSaveState = parcelable;
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public void createControllers(ScreenOrientation orientation, SettingsData settingsData) {
        // getLayout runs the same isAnyLandscape test, so a landscape controller is always paired
        // with the landscape lobby layout.
        if (orientation.isAnyLandscape()) {
            ringGameFragmentUIController = new LandscapeRingGameFragmentUIController();
        } else {
            ringGameFragmentUIController = new PortraitRingGameFragmentUIController();
        }
    }

    @Override
    public void initControllers(ScreenOrientation orientation, PokerData pokerData) {
        // init looks up the recycler inside getView(), so the fragment view must already exist.
        ringGameFragmentUIController.init(getContext(),
                getView(),
                pokerData.getSettings().getTableRefreshSeconds());
        // Must follow init, because init creates the layout manager that receives the saved scroll
        // state.
        ringGameFragmentUIController.restoreRecyclerViewState(recyclerSaveState);
    }

    @Override
    protected int getLayout(ScreenOrientation orientation) {
        if (orientation.isAnyLandscape()) {
            return R.layout.landscape_ring_lobby_fragment;
        }
        return R.layout.portrait_ring_lobby_fragment;
    }

    @Override
    public void updateRingTables(ArrayList<RingSummariesData> tables) {
        // A null banner list leaves the adapter's current banners in place and replaces only the
        // table rows.
        ringGameFragmentUIController.updateData(tables, null);
    }

    @Override
    public void onWaitingPlayerSeated(RingSummariesData tableSummariesData) {
        // A join request is sent, opening the table as a ring table, only when the user is seated
        // at that table.
        if(tableSummariesData.isImSitOnTheTable()){
            MessageHandlerProvider.getLocalMessageHandler()
                    .sendMessage(LocalJoinTableRequest.create(tableSummariesData.getId(), TableType.RING));
        }
    }

    @Override
    public void onGameServiceConnected(PokerData pokerData) {
        super.onGameServiceConnected(pokerData);
        List<String> bannersMobiles = pokerData.getSettings().getBannersMobiles();
        int bannersMobilesEvery = pokerData.getSettings().getBannersMobilesEvery();
        // Currency is set before the data update because binding each row reads the controller's
        // currencyData for stakes and pot values.
        ringGameFragmentUIController.setCurrency(pokerData.getDefaultCurrency());
        ringGameFragmentUIController.updateBannersAndData(bannersMobiles,
                bannersMobilesEvery,
                pokerData.getTableSummariesDataList(TableType.RING));
    }


    @Override
    public void onSaveInstanceState(Bundle outState) {
        if(ringGameFragmentUIController == null) {
            return;
        }

        // Saved under the same key that onCreate reads back.
        Parcelable parcelable = ringGameFragmentUIController.saveRecyclerViewState();
        outState.putParcelable(RING_RECYCLER_STATE_KEY, parcelable);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onCurrencyChanged(CurrencyData currencyData) {
        ringGameFragmentUIController.setCurrency(currencyData);
    }
}
