/*
 * Screen that lists the available casinos below a recent-tables bar. Both controllers start as
 * Null placeholders. createControllers swaps in real ones, and initControllers attaches them to
 * their RecyclerViews. When the game service connects, the recent tables and casino info from
 * PokerData are pushed to the controllers, and later recent-table lists arrive through
 * updateRecentBar.
 */
package com.melsaro.mobilepoker.ui.lobby.casino;

import android.content.Context;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.server.messages.data.SettingsData;
import com.melsaro.mobilepoker.theme.ThemeType;
import com.melsaro.mobilepoker.ui.recentTableBar.RecentBarViewController;
import com.melsaro.mobilepoker.ui.recentTableBar.RecentTableBarCallback;
import com.melsaro.mobilepoker.ui.recentTableBar.RecentTablesDto;
import com.melsaro.mobilepoker.ui.service.data.PokerData;
import com.melsaro.mobilepoker.ui.stockUI.ScreenOrientation;
import com.melsaro.mobilepoker.ui.stockUI.StockActivity;

import java.util.List;

public class CasinoListActivity extends StockActivity implements RecentTableBarCallback {

    /**
     * Placeholders kept until createControllers runs; the casino Null ignores init and list
     * updates, so early calls have no effect.
     */
    RecentBarViewController recentBarViewController = new RecentBarViewController.Null();
    CasinoListViewController casinoListViewController = new CasinoListViewController.Null();

    public static Intent createStartIntent(Context context) {
        return new Intent(context, CasinoListActivity.class);
    }

    @Override
    protected void onGameServiceConnected(PokerData pokerData) {
        super.onGameServiceConnected(pokerData);

        recentBarViewController.updateRecentTableBar(pokerData.getRecentTablesList());
        casinoListViewController.updateCasinoList(pokerData.getCasinosInfo());
    }

    @Override
    protected int getLayout(ScreenOrientation screenOrientation) {
        // Every landscape variant uses the landscape layout; all other orientations use the
        // portrait one.
        if (screenOrientation.isAnyLandscape()) {
            return R.layout.landscape_casino_list_activity;
        } else {
            return R.layout.portrait_casino_list_activity;
        }
    }

    @Override
    protected ThemeType getThemeType() {
        return ThemeType.THEME_WITH_ACTION_BAR;
    }

    @Override
    protected String getPokerTitle() {
        return getResources().getString(R.string.casino_lobby);
    }

    @Override
    public void createControllers(ScreenOrientation screenOrientation, SettingsData settingsData) {
        super.createControllers(screenOrientation, settingsData);

        // Real controllers are created here but have no views until initControllers attaches them.
        recentBarViewController = new RecentBarViewController(true);
        casinoListViewController = new CasinoListViewController();
    }

    @Override
    public void initControllers(ScreenOrientation screenOrientation, PokerData pokerData) {
        super.initControllers(screenOrientation, pokerData);

        // Both ids are looked up in whichever layout getLayout chose, so each layout must contain
        // both RecyclerViews.
        recentBarViewController.init(this, (RecyclerView) findViewById(R.id.recent_table_list_recycler_view));
        casinoListViewController.init((RecyclerView) findViewById(R.id.casino_list_recycler_view));
    }

    /**
     * Receives later recent-table lists and forwards them unchanged to the bar controller.
     */
    @Override
    public void updateRecentBar(List<RecentTablesDto> recentTablesList) {
        recentBarViewController.updateRecentTableBar(recentTablesList);
    }
}
