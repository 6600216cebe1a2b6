/*
 * Shows the cashier screen: a tabbed pager of cashier sections, the player's balance in the
 * default currency, and a recent tables bar. StockActivity drives the lifecycle through the
 * overridden hooks (layout, views, controllers, service connection), and this class fills in the
 * cashier-specific parts. Both controllers start as Null objects, so calls made before
 * createControllers do nothing instead of failing. When the game service connects, the recent bar
 * and balance are filled from PokerData, and a cash register sound is set on the first creation
 * only. Later balance and recent-table updates arrive through the CashierCallback and
 * RecentTableBarCallback methods.
 */
package com.melsaro.mobilepoker.ui.lobby.cashier;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.server.messages.data.SettingsData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.CurrencyBalanceData;
import com.melsaro.mobilepoker.theme.ThemeType;
import com.melsaro.mobilepoker.ui.lobby.SectionPagerAdapter;
import com.melsaro.mobilepoker.ui.pokerTable.controllers.MediaPlayerController;
import com.melsaro.mobilepoker.ui.recentTableBar.RecentBarViewController;
import com.melsaro.mobilepoker.ui.recentTableBar.RecentTableBarCallback;
import com.melsaro.mobilepoker.ui.recentTableBar.RecentTablesDto;
import com.melsaro.mobilepoker.ui.service.data.PokerData;
import com.melsaro.mobilepoker.ui.stockUI.ScreenOrientation;
import com.melsaro.mobilepoker.ui.stockUI.StockActivity;
import com.melsaro.mobilepoker.util.AndroidUtil;

import java.util.List;

public class CashierActivity extends StockActivity implements RecentTableBarCallback, CashierCallback, ViewPager.OnPageChangeListener {
    private TextView balance;

    /**
     * Null object placeholder; createControllers replaces it with a real MediaPlayerController.
     */
    private MediaPlayerController mediaPlayerController = new MediaPlayerController.Null();
    RecentBarViewController recentBarViewController = new RecentBarViewController.Null();

    /**
     * Cleared in initViews when the activity is rebuilt from saved state, so the sound is set only
     * once per fresh launch.
     */
    private boolean isFirstCreate = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Makes the hardware volume keys adjust the music stream, the stream the cashier sound
        // uses, instead of the ringer.
        setVolumeControlStream(AudioManager.STREAM_MUSIC);
    }

    @Override
    protected void initViews(ScreenOrientation orientation, Bundle savedInstanceState) {
        super.initViews(orientation, savedInstanceState);

        //when the activity is recreated, the sound is not played again
        if(savedInstanceState != null) {
            isFirstCreate = false;
        }

        // onGameServiceConnected and playerBalanceChanged both dereference this view, so it must
        // be assigned before either of them runs.
        balance = (TextView)findViewById(R.id.balance);

        ViewPager viewPager = (ViewPager)findViewById(R.id.pager);
        // Registers this activity so that onPageSelected runs on every tab switch.
        viewPager.addOnPageChangeListener(this);
    }

    @Override
    public void onGameServiceConnected(PokerData data) {
        super.onGameServiceConnected(data);
        // Rebuilds the recent bar from the service snapshot, because updates sent before this
        // connection were not delivered here.
        recentBarViewController.updateRecentTableBar(data.getRecentTablesList());

        //when the activity is recreated, the sound is not played again
        if(isFirstCreate) {
            mediaPlayerController.setSongFromRaw(this, R.raw.ka_ching);
        }

        // Only the balance for the service's default currency is shown; balances in other
        // currencies are not displayed here.
        CurrencyBalanceData cashCurrencyBalance = data.getCashCurrencyBalance(data.getDefaultCurrency());
        balance.setText(cashCurrencyBalance.getUserFriendlyValue());
    }

    @Override
    public void onGameServiceDisconnected() {
        super.onGameServiceDisconnected();
        if (mediaPlayerController != null)
            mediaPlayerController.release();
    }

    @Override
    public void playerBalanceChanged(CurrencyBalanceData currencyBalanceData) {
        balance.setText(currencyBalanceData.getUserFriendlyValue());
    }

    @Override
    public void updateRecentBar(List<RecentTablesDto> recentTables) {
        // Called with later recent-table changes after the first fill in onGameServiceConnected.
        recentBarViewController.updateRecentTableBar(recentTables);
    }

    @Override
    protected SectionPagerAdapter getSectionPagerAdapter() {
        // Supplies the adapter that CashierSectionPagerAdapter.addTabs fills with the tabs enabled
        // in the settings.
        return new CashierSectionPagerAdapter(getSupportFragmentManager());
    }

    public static Intent createStartIntent(Context context) {
        return new Intent(context, CashierActivity.class);
    }

    @Override
    protected int getLayout(ScreenOrientation orientation) {
        // Any landscape variant gets the landscape layout; every other orientation gets the
        // portrait one.
        return orientation.isAnyLandscape() ? R.layout.landscape_cashier_layout : R.layout.portrait_cashier_layout;
    }

    @Override
    protected String getPokerTitle() {
        return getResources().getString(R.string.cashier);
    }

    @Override
    protected ThemeType getThemeType() {
        return ThemeType.THEME_WITH_ACTION_BAR;
    }

    @Override
    public void createControllers(ScreenOrientation orientation, SettingsData settingsData) {
        super.createControllers(orientation, settingsData);
        mediaPlayerController = new MediaPlayerController();
        // The true argument is passed through as-is to the real recent bar controller, which
        // replaces the Null placeholder here.
        recentBarViewController = new RecentBarViewController(true);
    }

    @Override
    public void initControllers(ScreenOrientation orientation, PokerData pokerData) {
        super.initControllers(orientation, pokerData);
        mediaPlayerController.init();
        // Binds the recent bar to the recycler view in whichever layout getLayout inflated, so
        // both layouts must contain that view id.
        recentBarViewController.init(this, (RecyclerView)findViewById(R.id.recent_table_list_recycler_view));
    }

    @Override
    public void onPageSelected(int position) {
        // Hides the keyboard left open by a text field on the previous tab when another tab is
        // selected.
        AndroidUtil.hideSoftKeyboard(this);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }
}
