/*
 * The lobby screen built on StockActivity's lifecycle hooks. Layout and left drawer depend on the
 * orientation, and the right drawer always holds the filters. On each service connection,
 * createControllers replaces the Null controllers, initControllers hands them PokerData, and
 * onGameServiceConnected fills them from the data the service holds. From then on, every service
 * callback is forwarded to the one controller that owns that part of the screen. Page changes, the
 * filter drawer closing and lobby-only navigation items are routed here too; the shared navigation
 * items are left to StockActivity.
 */
package com.melsaro.mobilepoker.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.local.messages.data.LocalUserInteractionNavigationData;
import com.melsaro.mobilepoker.communication.server.messages.data.AvatarUploadData;
import com.melsaro.mobilepoker.communication.server.messages.data.CurrencyData;
import com.melsaro.mobilepoker.communication.server.messages.data.HandHistoryData;
import com.melsaro.mobilepoker.communication.server.messages.data.MemberProfileMessageData;
import com.melsaro.mobilepoker.communication.server.messages.data.PlayerLevelStatusData;
import com.melsaro.mobilepoker.communication.server.messages.data.SettingsData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.ChatData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.CurrencyBalanceData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.StatsPlayerOnlineData;
import com.melsaro.mobilepoker.theme.ThemeType;
import com.melsaro.mobilepoker.ui.changePassword.ChangePasswordActivity;
import com.melsaro.mobilepoker.ui.customizeSkin.CustomizeSkinActivity;
import com.melsaro.mobilepoker.ui.dialogs.gifts.GiftsDialog;
import com.melsaro.mobilepoker.ui.lobby.AboutActivity;
import com.melsaro.mobilepoker.ui.lobby.Filters;
import com.melsaro.mobilepoker.ui.lobby.JoinTablePasswordDialog;
import com.melsaro.mobilepoker.ui.lobby.LobbySectionPagerAdapter;
import com.melsaro.mobilepoker.ui.lobby.PopupDialog;
import com.melsaro.mobilepoker.ui.lobby.ProfileDrawerCallback;
import com.melsaro.mobilepoker.ui.lobby.SectionPagerAdapter;
import com.melsaro.mobilepoker.ui.lobby.cashier.CashierActivity;
import com.melsaro.mobilepoker.ui.lobby.casino.CasinoViewController;
import com.melsaro.mobilepoker.ui.lobby.chat.GlobalChatPreviewViewController;
import com.melsaro.mobilepoker.ui.lobby.controllers.LandscapeLobbySettingsViewController;
import com.melsaro.mobilepoker.ui.lobby.controllers.LobbyMenuController;
import com.melsaro.mobilepoker.ui.lobby.controllers.PortraitLobbySettingsViewController;
import com.melsaro.mobilepoker.ui.lobby.controllers.SettingsViewController;
import com.melsaro.mobilepoker.ui.lobby.joinclub.ClubController;
import com.melsaro.mobilepoker.ui.logout.LogoutDialog;
import com.melsaro.mobilepoker.ui.pokerTable.DrawerActor;
import com.melsaro.mobilepoker.ui.pokerTable.controllers.HandHistoryUIController;
import com.melsaro.mobilepoker.ui.pokerTable.controllers.LobbyHandHistoryUIController;
import com.melsaro.mobilepoker.ui.pokerTable.data.TableType;
import com.melsaro.mobilepoker.ui.pokerTable.filters.FiltersUIController;
import com.melsaro.mobilepoker.ui.recentTableBar.RecentBarViewController;
import com.melsaro.mobilepoker.ui.recentTableBar.RecentTableBarCallback;
import com.melsaro.mobilepoker.ui.recentTableBar.RecentTablesDto;
import com.melsaro.mobilepoker.ui.service.controlers.AccountSetReferralCallback;
import com.melsaro.mobilepoker.ui.service.controlers.ClubSettingsCallback;
import com.melsaro.mobilepoker.ui.service.controlers.FilterCallback;
import com.melsaro.mobilepoker.ui.service.controlers.GlobalChatCallback;
import com.melsaro.mobilepoker.ui.service.controlers.HandHistoryCallback;
import com.melsaro.mobilepoker.ui.service.controlers.PlayerOnlineCallback;
import com.melsaro.mobilepoker.ui.service.controlers.UpdateDrawerDataCallback;
import com.melsaro.mobilepoker.ui.service.controlers.UpdateMenuDataCallback;
import com.melsaro.mobilepoker.ui.service.data.PokerData;
import com.melsaro.mobilepoker.ui.stockUI.ScreenOrientation;
import com.melsaro.mobilepoker.ui.stockUI.StockActivity;

import java.util.List;
import java.util.Map;

/**
 * The lobby: table tabs, the toolbar with filter and currency picker, the profile drawer on the
 * left and the filter drawer on the right, club area, casino button, chat preview and recent bar.
 * It opens the screens, drawers and dialogs of the navigation types only the lobby has.
 */
public class LobbyActivity extends StockActivity implements ProfileDrawerCallback, FilterCallback, UpdateMenuDataCallback,
        UpdateDrawerDataCallback, ClubSettingsCallback, AccountSetReferralCallback, PlayerOnlineCallback, GlobalChatCallback,
        HandHistoryCallback, RecentTableBarCallback {

    /**
     * Null controllers until createControllers, so callbacks arriving earlier do nothing.
     */
    SettingsViewController settingsViewController = new SettingsViewController.Null();
    LobbyMenuController lobbyMenuController = new LobbyMenuController.Null();
    FiltersUIController filtersUIController = new FiltersUIController.Null();
    ClubController clubController = new ClubController.Null();
    CasinoViewController casinoViewController = new CasinoViewController.Null();
    GlobalChatPreviewViewController globalChatPreviewViewController = new GlobalChatPreviewViewController.Null();
    HandHistoryUIController handHistoryUIController = new HandHistoryUIController.Null();
    RecentBarViewController recentBarViewController = new RecentBarViewController.Null();

    /**
     * Goes through the caller's startActivity, which adds the language and big-chip extras.
     */
    public static void startActivity(StockActivity activity) {
        // The lobby is the task's root, so back from it does not return to the login screens.
        activity.startActivity(new Intent(activity, LobbyActivity.class)
                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
    }

    @Override
    protected int getLayout(ScreenOrientation orientation) {
        // Both layouts must contain the views looked up by id here: pager, drawer_layout,
        // nav_view_right and recent_table_list_recycler_view.
        return orientation.isAnyLandscape() ? R.layout.landscape_lobby_activity : R.layout.portrait_lobby_activity;
    }

    @Override
    protected ThemeType getThemeType() {
        return ThemeType.THEME_NO_ACTION_BAR;
    }

    @Override
    protected SectionPagerAdapter getSectionPagerAdapter() {
        // onPageChanged reads the selected page's id as a TableType value, so the tabs must carry
        // the TableType values.
        return new LobbySectionPagerAdapter(getSupportFragmentManager());
    }

    @Override
    protected boolean shouldEnableDrawer() {
        // Must stay true, because onUserInteraction opens drawers through drawerController.
        return true;
    }

    @Override
    protected DrawerActor getDefaultDrawerActor(ScreenOrientation orientation) {
        // The LOBBY_SETTINGS navigation item reopens the left drawer through this same method, so
        // both always pick the same actor.
        return orientation.isAnyLandscape() ? DrawerActor.LOBBY_LANDSCAPE_SETTINGS : DrawerActor.LOBBY_PORTRAIT_SETTINGS;
    }

    @Override
    protected DrawerActor getDefaultDrawerActorRight(ScreenOrientation orientation) {
        // initViews recognises this drawer by the id nav_view_right when it closes.
        return DrawerActor.FILTERS;
    }

    /**
     * Listeners are added here, once per creation, since the controllers are rebuilt on every
     * connect.
     */
    @Override
    protected void initViews(ScreenOrientation orientation, Bundle savedInstanceState) {
        super.initViews(orientation, savedInstanceState);
        ((ViewPager) findViewById(R.id.pager)).addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // The listeners read the controller fields when an event fires, not when they are
                // added. A page change after a reconnect therefore reaches the newly built
                // controllers.
                onPageChanged();
            }
        });
        ((DrawerLayout) findViewById(R.id.drawer_layout)).addDrawerListener(new DrawerLayout.SimpleDrawerListener() {
            @Override
            public void onDrawerClosed(View drawerView) {
                // Closing the left profile drawer does nothing here; only the filter drawer
                // reports its close.
                if (drawerView.getId() == R.id.nav_view_right) filtersUIController.onDrawerClose();
            }
        });
    }

    @Override
    public void createControllers(ScreenOrientation orientation, SettingsData settingsData) {
        super.createControllers(orientation, settingsData);
        // Picked by the same orientation test as getLayout, so the controller matches the inflated
        // layout.
        settingsViewController = orientation.isAnyLandscape() ? new LandscapeLobbySettingsViewController()
                : new PortraitLobbySettingsViewController();
        lobbyMenuController = new LobbyMenuController();
        filtersUIController = new FiltersUIController();
        clubController = new ClubController();
        casinoViewController = new CasinoViewController();
        globalChatPreviewViewController = new GlobalChatPreviewViewController();
        handHistoryUIController = new LobbyHandHistoryUIController();
        recentBarViewController = new RecentBarViewController(true);
    }

    @Override
    public void initControllers(ScreenOrientation orientation, PokerData pokerData) {
        // These init calls run on the controllers createControllers just built; the Null ones
        // would ignore them.
        super.initControllers(orientation, pokerData);
        SettingsData settings = pokerData.getSettings();
        settingsViewController.init(this, settings.getLobbyDrawerSettings(), orientation);
        lobbyMenuController.initMenu(this, settings.shouldHavePlayNow(), settings.isShowCurrencyIcon());
        // The filters start with TableType.ALL and are narrowed to the shown tab by onPageChanged
        // when the lobby is filled.
        filtersUIController.init(this, settings.getLobbyFilterSettings(), settings.shouldHavePlayNow(), pokerData.getFilters(), TableType.ALL);
        clubController.init(this);
        casinoViewController.init(this, pokerData.getCasinosInfo());
        globalChatPreviewViewController.init(this, settings.isLobbyChatEnabled());
        // The member id is passed so hand history is shown for the signed-in player.
        handHistoryUIController.init(this, pokerData.getMemberProfile().getId());
        // The recycler must be present in both orientation layouts.
        recentBarViewController.init(this, (RecyclerView) findViewById(R.id.recent_table_list_recycler_view));
    }

    /**
     * Fills every part from the data the service already holds; later changes come through the
     * callbacks.
     */
    @Override
    protected void onGameServiceConnected(PokerData pokerData) {
        super.onGameServiceConnected(pokerData);
        SettingsData settings = pokerData.getSettings();
        // Must not be null here: its id is read to pick the level status and the menu currency.
        CurrencyData defaultCurrency = pokerData.getDefaultCurrency();

        // The shop entry appears only when the settings enable the shop dialog.
        settingsViewController.showShop(settings.isShopDialogEnabled());
        // Each count (tables, ring, tournament, idle and online players) is shown or hidden by its
        // own flag.
        settingsViewController.updatePlayerStatusVisibility(settings.getEnableTablesCount(), settings.getEnableRingCount(),
                settings.getEnableTournamentCount(), settings.getEnableIdlePlayersCount(), settings.getEnableOnlinePlayersCount());
        updateMemberProfile(pokerData.getMemberProfile(), settings.isWithdrawalRequireVerification(), settings.shouldShowVerifiedStatus());
        updatePlayerBalance(pokerData.getCurrencyBalanceList(), defaultCurrency);
        // The level status is the one for the default currency; null hides the rakeback block.
        updatePlayerLevelStatus(pokerData.getPlayerLevelStatusForCurrency(defaultCurrency.getId()));
        playerOnline(pokerData.getPlayerOnline());

        updateMenuData(pokerData.getCurrencies(), defaultCurrency.getId(), pokerData.getWorldCurrencyId(), pokerData.getFilters(),
                settings.shouldHavePlayNow());
        // The menu first gets the filters for all table types, then onPageChanged narrows the
        // filter list to the tab shown and sets the play-now state.
        lobbyMenuController.onFilterChanged(pokerData.getFilters(TableType.ALL));
        onPageChanged();

        // The settings are turned into the same bundle that later club changes bring, so one
        // handler serves both cases.
        onClubSettingsChanged(ClubController.createClubBundleFromSettings(settings));
        onChatMessage(pokerData.getLobbyChatMessages());
        updateRecentBar(pokerData.getRecentTablesList());
        // Runs last, so the popup opens over a lobby that is already filled.
        showPopup(settings);
    }

    /**
     * The server's promotion popup, once a session (showPopup is cleared) and until its expiration
     * date (epoch milliseconds) has passed.
     */
    private void showPopup(SettingsData settings) {
        // All three must hold. An empty title, or an expiration date of 0 or any past time, means
        // no popup.
        if (settings.isShowPopup() && !TextUtils.isEmpty(settings.getPopupTitle())
                && settings.getPopupExpirationDate() > System.currentTimeMillis()) {
            // Cleared before the dialog opens, so a later call with this same SettingsData object,
            // after a rotation or a reconnect, skips the popup.
            settings.setShowPopup(false);
            PopupDialog.showPopupDialog(getSupportFragmentManager(), settings.getPopupBannerUrl(), settings.getPopupTitle(),
                    settings.getPopupDescription(), settings.getPopupIdTournament());
        }
    }

    /**
     * The filter list follows the table type of the shown tab; the filter button is hidden on the
     * play-now tab.
     */
    private void onPageChanged() {
        int pageId = getPageId();
        // Only a valid page id is turned into a TableType; otherwise the filter type stays as it
        // was.
        if (isPageIdValid(pageId)) {
            filtersUIController.updateFiltersType(TableType.getByValue(pageId));
        }
        // True only on the PLAY_NOW tab; every other tab turns it off.
        lobbyMenuController.enablePlayNow(pageId == TableType.PLAY_NOW.getValue());
    }

    @Override
    public void onUserInteraction(LocalUserInteractionNavigationData.NavigationItemType type, Bundle data) {
        // StockActivity handles the shared items first. This switch lists only the lobby's own
        // types and has no default, so any other type gets no further handling here.
        super.onUserInteraction(type, data);

        switch (type) {
            case LOGOUT:
                LogoutDialog.show(getSupportFragmentManager());
                break;
            case CASHIER:
                startActivity(CashierActivity.createStartIntent(this));
                break;
            case ABOUT:
                startActivity(AboutActivity.createStartIntent(this));
                break;
            case GIFTS:
                GiftsDialog.show(getSupportFragmentManager());
                break;
            case CHANGE_PASSWORD:
                startActivity(ChangePasswordActivity.createStartIntent(this));
                break;
            case OPEN_FILTERS:
                // Opens the right drawer, the same one getDefaultDrawerActorRight gives.
                drawerController.openDrawer(DrawerActor.FILTERS);
                break;
            case LOBBY_SETTINGS:
                // Uses the current orientation, so the landscape or portrait settings drawer opens
                // to match the layout.
                drawerController.openDrawer(getDefaultDrawerActor(screenOrientation));
                break;
            case HAND_HISTORY:
                drawerController.openDrawer(DrawerActor.HAND_ID);
                break;
            case SHOW_PASSWORD_DIALOG:
                // The navigation data is passed on unchanged to the dialog.
                JoinTablePasswordDialog.show(getSupportFragmentManager(), data);
                break;
            case CHANGE_SKIN:
                // Both skin items open the same screen and differ only in this flag.
                startActivity(CustomizeSkinActivity.createStartIntent(this, true));
                break;
            case CUSTOMIZE_SKIN:
                startActivity(CustomizeSkinActivity.createStartIntent(this, false));
                break;
        }
    }

    @Override
    public void updateMemberProfile(MemberProfileMessageData memberProfile, boolean isVerificationProcess, boolean isAgeVerified) {
        settingsViewController.updateMemberProfile(this, memberProfile, isVerificationProcess, isAgeVerified);
    }

    @Override
    public void updatePlayerBalance(List<CurrencyBalanceData> currencyBalanceList, CurrencyData selectedCurrency) {
        settingsViewController.updateBalance(currencyBalanceList, selectedCurrency, getLayoutInflater());
    }

    @Override
    public void updateDrawerData(List<CurrencyBalanceData> currencyBalances, CurrencyData defaultCurrency) {
        // A drawer data update carries only balances, so it takes the same path as a balance
        // change.
        updatePlayerBalance(currencyBalances, defaultCurrency);
    }

    @Override
    public void updatePlayerLevelStatus(PlayerLevelStatusData playerLevelStatus) {
        // The rakeback block shows while the player has a level for the lobby's currency.
        settingsViewController.setMemberRakebackLevelVisibility(playerLevelStatus != null);
        settingsViewController.updateMemberRakebackLevel(playerLevelStatus);
    }

    @Override
    public void updateAvatarImage(AvatarUploadData avatarUploadData) {
        settingsViewController.updateAvatar(avatarUploadData);
    }

    /**
     * The lobby drawer shows no gifts; gifts are read when the gifts dialog opens.
     */
    @Override
    public void updatePlayerGifts() {
    }

    @Override
    public void playerOnline(StatsPlayerOnlineData data) {
        settingsViewController.updatePlayerOnline(data);
        // Tables in play is narrowed to int for the table count display.
        settingsViewController.updateTableCount((int) data.getTablesInPlay());
    }

    @Override
    public void onFilterChanged(Filters filters, boolean shouldHavePlayNow) {
        lobbyMenuController.onFilterChanged(filters);
    }

    @Override
    public void updateMenuData(List<CurrencyData> currencies, int cashCurrencyId, int worldCurrencyId,
                               Map<Integer, Filters> filters, boolean havePlayNow) {
        // Whether the menu starts in play-now mode is read from the tab shown at this moment.
        lobbyMenuController.updateMenu(this, currencies, cashCurrencyId, worldCurrencyId,
                getPageId() == TableType.PLAY_NOW.getValue());
    }

    @Override
    public void onClubSettingsChanged(Bundle bundle) {
        // Used both for the first fill from settings and for later changes from the service.
        clubController.updateDataFromSettings(this, bundle);
    }

    @Override
    public void onNewReferralSet(String clubName) {
        // The referral callbacks each pass this activity to the club controller, which shows the
        // result: joined, unchanged, club not found or left.
        clubController.onJoinToClub(this, clubName);
    }

    @Override
    public void onNoReferralChange() {
        clubController.onNoChange(this);
    }

    @Override
    public void onNoRequestedReferralFound(String clubName) {
        clubController.onClubNotFound(this, clubName);
    }

    @Override
    public void onLeave() {
        clubController.onLeave(this);
    }

    @Override
    public void onChatMessage(List<ChatData> messages) {
        // Gets the full message list each time, both on connect and on every new chat message.
        globalChatPreviewViewController.displayMessages(messages);
    }

    @Override
    public void updateHandHistory(HandHistoryData handHistoryData) {
        handHistoryUIController.updateData(handHistoryData);
    }

    @Override
    public void updateRecentBar(List<RecentTablesDto> recentTables) {
        // Receives the whole recent-table list on every change, not only what changed.
        recentBarViewController.updateRecentTableBar(recentTables);
    }
}
