/*
 * Hosts the poker table screen. It picks a layout and a set of view controllers for the current
 * screen orientation, then serves as the callback target for table, money, gesture, hand-replay
 * and drawer events, forwarding each one to the controllers that draw it and adding sounds or
 * dialogs where the event concerns the local player. initControllers only reaches the
 * orientation-specific controllers if createControllers has already replaced the Null placeholders
 * the fields start with. When the game service connects, onGameServiceConnected builds a
 * CardConfig from settings and the table variant and runs a full tableInformation refresh; later
 * events update pieces of the screen. The inherited screenOrientation and drawerController fields
 * are shared by the orientation-dependent branches and the drawer actions.
 */
package com.melsaro.mobilepoker.ui;

import android.app.Activity;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Bundle;
import android.view.View;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.MessageHandlerProvider;
import com.melsaro.mobilepoker.communication.local.messages.data.LocalTableSwipedData;
import com.melsaro.mobilepoker.communication.local.messages.data.LocalUserInteractionNavigationData;
import com.melsaro.mobilepoker.communication.local.messages.data.LocalUserInteractionPerformActionData;
import com.melsaro.mobilepoker.communication.local.messages.request.LocalUserInteractionRequest;
import com.melsaro.mobilepoker.communication.server.messages.data.AvatarUploadData;
import com.melsaro.mobilepoker.communication.server.messages.data.CurrencyData;
import com.melsaro.mobilepoker.communication.server.messages.data.HandHistoryData;
import com.melsaro.mobilepoker.communication.server.messages.data.MemberProfileMessageData;
import com.melsaro.mobilepoker.communication.server.messages.data.MixTableDetailsData;
import com.melsaro.mobilepoker.communication.server.messages.data.RingSummariesData;
import com.melsaro.mobilepoker.communication.server.messages.data.SettingsData;
import com.melsaro.mobilepoker.communication.server.messages.data.TournamentSummaries;
import com.melsaro.mobilepoker.communication.server.messages.data.UpdatePlayerTimeData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.AskPlayerAddOnData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.AskPlayerRebuyData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.BountyRingData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.CardData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.CardDiscardData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.ChatData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.CommunityCardsData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.CurrencyBalanceData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.GameStatusChangedData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.HandStrengthData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerBidActionData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerBuyChipsData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerStatusData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PotData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.ReturnBackMoneyData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.RevealCardData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.TournamentEndResultData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.WinnerData;
import com.melsaro.mobilepoker.theme.ThemeType;
import com.melsaro.mobilepoker.ui.changePassword.ChangePasswordActivity;
import com.melsaro.mobilepoker.ui.dialogs.TournamentEndDialog;
import com.melsaro.mobilepoker.ui.dialogs.TournamentReEntryDialog;
import com.melsaro.mobilepoker.ui.logout.LogoutDialog;
import com.melsaro.mobilepoker.ui.pokerTable.CardConfig;
import com.melsaro.mobilepoker.ui.pokerTable.DealerTipDialog;
import com.melsaro.mobilepoker.ui.pokerTable.DrawerActor;
import com.melsaro.mobilepoker.ui.pokerTable.MoveViewController;
import com.melsaro.mobilepoker.ui.pokerTable.callbacks.GestureCallback;
import com.melsaro.mobilepoker.ui.pokerTable.callbacks.LargeCardsGestureCallback;
import com.melsaro.mobilepoker.ui.pokerTable.callbacks.TableCallback;
import com.melsaro.mobilepoker.ui.pokerTable.controllers.AnalyticsController;
import com.melsaro.mobilepoker.ui.pokerTable.controllers.BigChipPortraitBuyChipsViewController;
import com.melsaro.mobilepoker.ui.pokerTable.controllers.BigChipPortraitGameControlsViewController;
import com.melsaro.mobilepoker.ui.pokerTable.controllers.BigChipPortraitHandIdViewController;
import com.melsaro.mobilepoker.ui.pokerTable.controllers.BigChipPortraitTableAdditionalInfoViewController;
import com.melsaro.mobilepoker.ui.pokerTable.controllers.BigChipPortraitTableViewController;
import com.melsaro.mobilepoker.ui.pokerTable.controllers.BuyChipsViewController;
import com.melsaro.mobilepoker.ui.pokerTable.controllers.GameControlsController;
import com.melsaro.mobilepoker.ui.pokerTable.controllers.GestureController;
import com.melsaro.mobilepoker.ui.pokerTable.controllers.HandHistoryUIController;
import com.melsaro.mobilepoker.ui.pokerTable.controllers.HandIdViewController;
import com.melsaro.mobilepoker.ui.pokerTable.controllers.HandStrengthController;
import com.melsaro.mobilepoker.ui.pokerTable.controllers.HistoryTableController;
import com.melsaro.mobilepoker.ui.pokerTable.controllers.LandscapeBuyChipsViewController;
import com.melsaro.mobilepoker.ui.pokerTable.controllers.LandscapeGameControlsViewController;
import com.melsaro.mobilepoker.ui.pokerTable.controllers.LandscapeHandIdViewController;
import com.melsaro.mobilepoker.ui.pokerTable.controllers.LandscapeSitOutViewController;
import com.melsaro.mobilepoker.ui.pokerTable.controllers.LandscapeTableAdditionalInfoViewController;
import com.melsaro.mobilepoker.ui.pokerTable.controllers.LandscapeTableHandHistoryUIController;
import com.melsaro.mobilepoker.ui.pokerTable.controllers.LandscapeTableSettingsViewController;
import com.melsaro.mobilepoker.ui.pokerTable.controllers.LandscapeTableViewController;
import com.melsaro.mobilepoker.ui.pokerTable.controllers.MediaPlayerController;
import com.melsaro.mobilepoker.ui.pokerTable.controllers.MoveActiveCommandsController;
import com.melsaro.mobilepoker.ui.pokerTable.controllers.PlayerInfoController;
import com.melsaro.mobilepoker.ui.pokerTable.controllers.PortraitSitOutViewController;
import com.melsaro.mobilepoker.ui.pokerTable.controllers.PortraitTableHandHistoryUIController;
import com.melsaro.mobilepoker.ui.pokerTable.controllers.PortraitTableSettingsViewController;
import com.melsaro.mobilepoker.ui.pokerTable.controllers.RabbitHuntingViewController;
import com.melsaro.mobilepoker.ui.pokerTable.controllers.RegularPortraitBuyChipsViewController;
import com.melsaro.mobilepoker.ui.pokerTable.controllers.RegularPortraitGameControlsViewController;
import com.melsaro.mobilepoker.ui.pokerTable.controllers.RegularPortraitHandIdViewController;
import com.melsaro.mobilepoker.ui.pokerTable.controllers.RegularPortraitTableAdditionalInfoViewController;
import com.melsaro.mobilepoker.ui.pokerTable.controllers.RegularPortraitTableViewController;
import com.melsaro.mobilepoker.ui.pokerTable.controllers.SitOutViewController;
import com.melsaro.mobilepoker.ui.pokerTable.controllers.StraddleViewController;
import com.melsaro.mobilepoker.ui.pokerTable.controllers.TableAdditionalInfoViewController;
import com.melsaro.mobilepoker.ui.pokerTable.controllers.TableSettingsViewController;
import com.melsaro.mobilepoker.ui.pokerTable.controllers.TableViewController;
import com.melsaro.mobilepoker.ui.pokerTable.controllers.WaitListUITableController;
import com.melsaro.mobilepoker.ui.pokerTable.data.TableData;
import com.melsaro.mobilepoker.ui.pokerTable.data.TableType;
import com.melsaro.mobilepoker.ui.pokerTable.dialogs.LeaveTableDialog;
import com.melsaro.mobilepoker.ui.pokerTable.dialogs.SpinAndGoSpinnerDialog;
import com.melsaro.mobilepoker.ui.recentTableBar.RecentBarViewController;
import com.melsaro.mobilepoker.ui.recentTableBar.RecentTablesDto;
import com.melsaro.mobilepoker.ui.service.controlers.CheckRaiseCallback;
import com.melsaro.mobilepoker.ui.service.controlers.DealerBountyCallback;
import com.melsaro.mobilepoker.ui.service.controlers.FoldCallback;
import com.melsaro.mobilepoker.ui.service.controlers.HandHistoryCallback;
import com.melsaro.mobilepoker.ui.service.controlers.HandReplayCallback;
import com.melsaro.mobilepoker.ui.service.controlers.MixTableDetailsCallback;
import com.melsaro.mobilepoker.ui.service.controlers.MoneyCallback;
import com.melsaro.mobilepoker.ui.service.controlers.OpenBuyChipsDialogCallback;
import com.melsaro.mobilepoker.ui.service.controlers.PerformActionCallback;
import com.melsaro.mobilepoker.ui.service.controlers.PlayerInfoCallback;
import com.melsaro.mobilepoker.ui.service.controlers.PreferencesCallback;
import com.melsaro.mobilepoker.ui.service.controlers.RabbitHuntingCallback;
import com.melsaro.mobilepoker.ui.service.controlers.ShowEmptySeatsCallback;
import com.melsaro.mobilepoker.ui.service.controlers.ShowMackCommandsCallback;
import com.melsaro.mobilepoker.ui.service.controlers.StraddleCallback;
import com.melsaro.mobilepoker.ui.service.controlers.TripleDrawTableCallback;
import com.melsaro.mobilepoker.ui.service.controlers.UpdateDrawerDataCallback;
import com.melsaro.mobilepoker.ui.service.controlers.WaitListTableCallback;
import com.melsaro.mobilepoker.ui.service.data.PokerData;
import com.melsaro.mobilepoker.ui.stockUI.ScreenOrientation;
import com.melsaro.mobilepoker.ui.stockUI.StockActivity;
import com.melsaro.mobilepoker.util.AndroidUtil;
import com.melsaro.mobilepoker.util.PokerUtil;

import java.util.LinkedHashMap;
import java.util.List;

/**
 * Implements twenty-two callback interfaces, so this one activity is passed as this to the
 * controllers' init methods and to moveActiveCommandsController. Most methods below route one
 * event to one or more controller fields. Some also queue a raw sound resource or open a fragment
 * dialog through getSupportFragmentManager when the event concerns the local player.
 */
public class PokerTableActivity extends StockActivity implements TableCallback, WaitListTableCallback, PreferencesCallback, MoneyCallback,
        MoveViewController.MoveViewCallback, LargeCardsGestureCallback, PerformActionCallback, ShowEmptySeatsCallback, PlayerInfoCallback,
        FoldCallback, CheckRaiseCallback, ShowMackCommandsCallback, HandReplayCallback, OpenBuyChipsDialogCallback, UpdateDrawerDataCallback,
        GestureCallback, HandHistoryCallback, TripleDrawTableCallback, MixTableDetailsCallback, DealerBountyCallback, RabbitHuntingCallback,
        StraddleCallback {

    /**
     * Every controller field starts as its type's nested Null implementation, so each field holds
     * an object from construction rather than a null reference. createControllers replaces all
     * nineteen of them when the orientation matches one of its three branches. Ten are replaced
     * regardless of orientation and nine by orientation-specific classes.
     */
    MediaPlayerController mediaPlayerController = new MediaPlayerController.Null();
    BuyChipsViewController buyChipsController = new BuyChipsViewController.Null();
    HandIdViewController handIdController = new HandIdViewController.Null();
    HistoryTableController historyTableController = new HistoryTableController.Null();
    HandHistoryUIController handHistoryUIController = new HandHistoryUIController.Null();
    HandStrengthController handStrengthController = new HandStrengthController.Null();
    WaitListUITableController waitListUITableController = new WaitListUITableController.Null();
    PlayerInfoController playerInfoController = new PlayerInfoController.Null();
    AnalyticsController analyticsController = new AnalyticsController.Null();
    MoveActiveCommandsController moveActiveCommandsController = new MoveActiveCommandsController.Null();
    TableSettingsViewController tableSettingsViewController = new TableSettingsViewController.Null();
    RecentBarViewController recentBarViewController = new RecentBarViewController.Null();
    GameControlsController gameControlsViewController = new GameControlsController.Null();
    TableViewController tableViewController = new TableViewController.Null();
    SitOutViewController sitOutController = new SitOutViewController.Null();
    GestureController gestureController = new GestureController.Null();
    TableAdditionalInfoViewController tableAdditionalInfoViewController = new TableAdditionalInfoViewController.Null();
    RabbitHuntingViewController rabbitHuntingViewController = new RabbitHuntingViewController.Null();
    StraddleViewController straddleViewController = new StraddleViewController.Null();


    @Override
    protected int getLayout(ScreenOrientation orientation) {
        // Each of the three supported orientations maps to its own layout resource. Any other
        // ScreenOrientation value falls out of the switch and reaches the IllegalArgumentException
        // below, so a new orientation needs a case here as well as a branch in createControllers.
        switch (orientation) {
            case REGULAR_PORTRAIT:
                return R.layout.regular_portrait_table_layout_activity;
            case BIG_CHIP_PORTRAIT:
                return R.layout.big_chip_portrait_poker_table_activity;
            case REGULAR_LANDSCAPE:
                return R.layout.landscape_poker_table_activity;
        }
        throw new IllegalArgumentException("What orientation is this?");
    }

    @Override
    protected ThemeType getThemeType() {
        return ThemeType.THEME_NO_ACTION_BAR;
    }

    /**
     * Builds an explicit Intent with no extras. The table that gets shown is not passed in; it
     * comes from pokerData.getActiveTable() once the game service connects.
     */
    public static Intent createStartIntent(Activity context) {
        return new Intent(context, PokerTableActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Makes the hardware volume buttons adjust STREAM_MUSIC rather than the ringer while this
        // activity is in the foreground.
        setVolumeControlStream(AudioManager.STREAM_MUSIC);
    }

    @Override
    protected void initViews(ScreenOrientation orientation, Bundle savedInstanceState) {
        super.initViews(orientation, savedInstanceState);

        // The leave button is used without a null check, so every layout returned by getLayout
        // must contain R.id.leaveTableBtn, or a NullPointerException follows. Its click calls
        // onBackPressed, so the button and the system back key take the same path: the drawer
        // closes first if open, otherwise a GO_BACK request is sent.
        View exitButton = findViewById(R.id.leaveTableBtn);
        exitButton.setOnClickListener((view -> {
            onBackPressed();
        }));

        // Big-chip portrait draws the leave button with the side-drawer leave artwork. Both other
        // orientations use the top-bar exit icon.
        if (orientation.isBigChipPortrait()) {
            exitButton.setBackground(getResources().getDrawable(R.drawable.side_drawer_leave));
        } else {
            exitButton.setBackground(getResources().getDrawable(R.drawable.top_bar_exit));
        }

        // Unlike the leave button, the top bar is optional. It is only styled when the current
        // layout contains R.id.table_top_bar.
        View topBar = findViewById(R.id.table_top_bar);
        if(topBar != null) {
            topBar.setBackground(getResources().getDrawable(R.drawable.top_bar));
        }

    }

    @Override
    protected boolean shouldEnableDrawer() {
        return true;
    }

    @Override
    public void createControllers(ScreenOrientation orientation, SettingsData settingsData) {
        // super runs first, then the ten controllers that do not depend on orientation are built.
        // The nine layout-specific controllers follow, chosen by the first orientation test that
        // matches. If no test matches, those nine keep their Null placeholders.
        super.createControllers(orientation, settingsData);
        moveActiveCommandsController = new MoveActiveCommandsController();
        mediaPlayerController = new MediaPlayerController();
        handStrengthController = new HandStrengthController();
        waitListUITableController = new WaitListUITableController();
        playerInfoController = new PlayerInfoController();
        gestureController = new GestureController();
        analyticsController = new AnalyticsController();
        historyTableController = new HistoryTableController();
        rabbitHuntingViewController = new RabbitHuntingViewController();
        straddleViewController = new StraddleViewController();

        if (orientation.isRegularLandscape()) {
            tableSettingsViewController = new LandscapeTableSettingsViewController();
            gameControlsViewController = new LandscapeGameControlsViewController();
            // The boolean passed to RecentBarViewController is false in both regular orientations
            // and true only for big-chip portrait.
            recentBarViewController = new RecentBarViewController(false);
            tableViewController = new LandscapeTableViewController();
            sitOutController = new LandscapeSitOutViewController();
            handIdController = new LandscapeHandIdViewController();
            buyChipsController = new LandscapeBuyChipsViewController();
            handHistoryUIController = new LandscapeTableHandHistoryUIController();
            tableAdditionalInfoViewController = new LandscapeTableAdditionalInfoViewController();
        } else if (orientation.isBigChipPortrait()) {
            gameControlsViewController = new BigChipPortraitGameControlsViewController();
            tableSettingsViewController = new PortraitTableSettingsViewController();
            handIdController = new BigChipPortraitHandIdViewController();
            sitOutController = new PortraitSitOutViewController();
            recentBarViewController = new RecentBarViewController(true);
            tableViewController = new BigChipPortraitTableViewController();
            // Only big-chip portrait configures moveActiveCommandsController: it gets this
            // activity, the screen height and this as its MoveViewCallback. Movement events then
            // come back through onViewMovementStarted and onViewMovementEnded. In the other
            // orientations the controller is constructed but these three calls are not made.
            moveActiveCommandsController.init(this);
            moveActiveCommandsController.setScreenHeight(AndroidUtil.getScreenHeight(this));
            moveActiveCommandsController.setMoveViewCallback(this);
            handHistoryUIController = new PortraitTableHandHistoryUIController();
            buyChipsController = new BigChipPortraitBuyChipsViewController();
            tableAdditionalInfoViewController = new BigChipPortraitTableAdditionalInfoViewController();
        } else if (orientation.isRegularPortrait()) {
            // Regular portrait uses portrait-specific classes for the table, controls, buy chips,
            // info panel and hand id. It shares PortraitTableSettingsViewController with big-chip
            // portrait, and uses the landscape sit-out and hand-history UI controllers.
            tableSettingsViewController = new PortraitTableSettingsViewController();
            gameControlsViewController = new RegularPortraitGameControlsViewController();
            tableViewController = new RegularPortraitTableViewController();
            recentBarViewController = new RecentBarViewController(false);
            sitOutController = new LandscapeSitOutViewController();
            handHistoryUIController = new LandscapeTableHandHistoryUIController();
            buyChipsController = new RegularPortraitBuyChipsViewController();
            tableAdditionalInfoViewController = new RegularPortraitTableAdditionalInfoViewController();
            handIdController = new RegularPortraitHandIdViewController();
        }
    }

    @Override
    public void initControllers(ScreenOrientation orientation, PokerData pokerData) {
        // Needs createControllers to have run first; otherwise each init call reaches a Null
        // placeholder and the real controllers are never initialised. Every field is initialised
        // here, so adding a controller means adding it to both methods.
        super.initControllers(orientation, pokerData);

        mediaPlayerController.init();
        // pokerData must be non-null here, together with its settings and member profile, which
        // are dereferenced for several controllers below without checks.
        gameControlsViewController.init(this, pokerData.getSettings());
        tableViewController.init(this, orientation);
        buyChipsController.init(this);
        sitOutController.init(this);
        handIdController.init(this);
        handStrengthController.init(this, orientation);
        waitListUITableController.init(this);
        playerInfoController.init(this);
        // recentBarViewController receives the recycler view found in the current layout.
        // handHistoryUIController is initialised with the local member's id from the member
        // profile.
        recentBarViewController.init(this, findViewById(R.id.recent_table_list_recycler_view));
        tableSettingsViewController.init(this, pokerData.getSettings().getLobbyDrawerSettings(), orientation);
        handHistoryUIController.init(this, pokerData.getMemberProfile().getId());
        historyTableController.init(this, pokerData.getSettings().isChatEnabled(), orientation);
        // The gesture controller starts with the swipe status that
        // GestureController.getSwipeToMoveStatus reads for this context. swipeStatus can change it
        // later through setTableSwipeEnabled.
        gestureController.init(this, GestureController.getSwipeToMoveStatus(this));
        tableAdditionalInfoViewController.init(this);
        analyticsController.init(this);
        rabbitHuntingViewController.init(this);
        straddleViewController.init(this);
    }

    @Override
    protected DrawerActor getDefaultDrawerActor(ScreenOrientation orientation) {
        // Chooses the left drawer content by orientation. Any landscape opens table settings,
        // big-chip portrait opens the table history, and every other orientation falls back to
        // portrait settings. Example: REGULAR_PORTRAIT fails both tests, so it gets
        // TABLE_PORTRAIT_SETTINGS.
        if (orientation.isAnyLandscape()) {
            return DrawerActor.TABLE_LANDSCAPE_SETTINGS;
        } else if (orientation.isBigChipPortrait()) {
            return DrawerActor.TABLE_HISTORY;
        }
        return DrawerActor.TABLE_PORTRAIT_SETTINGS;
    }

    @Override
    protected DrawerActor getDefaultDrawerActorRight(ScreenOrientation orientation) {
        // Only big-chip portrait has a right-hand drawer actor, its own settings panel; the other
        // orientations return null.
        if (orientation.isBigChipPortrait()) {
            return DrawerActor.TABLE_PORTRAIT_BIG_CHIP_SETTINGS;
        } else {
            return null;
        }
    }

    @Override
    public void onViewMovementStarted() {
        // Reached through MoveViewCallback, which only big-chip portrait registers in
        // createControllers.
        gameControlsViewController.onViewMovementStarted();
    }

    @Override
    public void onViewMovementEnded(float x, float y, float w, float h) {
        // Only the final y and the view's width and height reach the game controls; the x
        // coordinate is dropped.
        gameControlsViewController.onPlayerFinishedMove(y, w, h);
    }

    @Override
    public void handStart(TableData tableData, int handNumber) {
        // The table view is reset for the new hand first. The buy-chips button visibility and the
        // hand-id header are then recomputed from the same TableData.
        tableViewController.handStart(tableData);
        buyChipsController.setButtonVisibility(this, tableData);
        // The blind amount becomes display text through the table's CurrencyData. This path calls
        // getCurrencyData without a null check, so it must be set before a hand starts.
        // tableInformation performs the same conversion only when CurrencyData is present.
        String blind = tableData.getCurrencyData().getStakeTitle(tableData.getTableSummariesData().getBlind());
        int previousHandNumber = tableData.getTableInformation().getPreviousHandNumber();
        // The hand-id header receives both the new and the previous hand number, plus whether the
        // table is a tournament. handEnd and tableInformation fill it the same way, but take the
        // current number from getTableInformation rather than from the handNumber argument.
        handIdController.populateData(this, handNumber, previousHandNumber, blind, tableData.isTournament());
        // screenOrientation is inherited, not declared in this class, so the hand-start event is
        // logged together with the current layout.
        analyticsController.logHandStart(screenOrientation);

        // show/hide the straddle icon button
        straddleViewController.updateIconVisibility(tableData.shouldShowStraddleCommands());
    }

    @Override
    public void gameStatusChanged(TableData tableData, GameStatusChangedData gameStatusChangedData) {
        // The status change is applied to the table view before the fold text is reset, and both
        // calls receive the same status data.
        tableViewController.gameStatusChanged(tableData, gameStatusChangedData);
        tableViewController.resetPlayerFoldText(tableData, gameStatusChangedData);
    }

    @Override
    public void fold(TableData tableData, int playerId, boolean tableSeated) {
        // Fold handling applies only when tableSeated is true; otherwise the event is ignored
        // entirely, with no view update, no sound and no buy-chips refresh.
        if (tableSeated) {
            tableViewController.playerFold(playerId);
            mediaPlayerController.setSongFromRaw(this, R.raw.fold);
            buyChipsController.setButtonVisibility(this, tableData);
        }

    }

    @Override
    public void bidAnte(TableData tableData, PlayerBidActionData playerBidActionData) {
        // Ante, both blinds, rock and straddle bids only update the table view. Check, bet, call,
        // raise and all-in also queue a sound, each from its own raw resource.
        tableViewController.playerBidAction(tableData, playerBidActionData);
    }

    @Override
    public void bidSmallBlind(TableData tableData, PlayerBidActionData playerBidActionData) {
        tableViewController.playerBidAction(tableData, playerBidActionData);
    }

    @Override
    public void bidBigBlind(TableData tableData, PlayerBidActionData playerBidActionData) {
        tableViewController.playerBidAction(tableData, playerBidActionData);
    }

    @Override
    public void bidCheck(TableData tableData, PlayerBidActionData playerBidActionData) {
        // Check goes to the table view's separate playerBidCheck method; all the other bid types
        // share playerBidAction.
        tableViewController.playerBidCheck(tableData, playerBidActionData);
        mediaPlayerController.setSongFromRaw(this, R.raw.check);
    }

    @Override
    public void bidBet(TableData tableData, PlayerBidActionData playerBidActionData) {
        tableViewController.playerBidAction(tableData, playerBidActionData);
        mediaPlayerController.setSongFromRaw(this, R.raw.bet);
    }

    @Override
    public void bidCall(TableData tableData, PlayerBidActionData playerBidActionData) {
        tableViewController.playerBidAction(tableData, playerBidActionData);
        mediaPlayerController.setSongFromRaw(this, R.raw.chip);
    }

    @Override
    public void bidRaise(TableData tableData, PlayerBidActionData playerBidActionData) {
        tableViewController.playerBidAction(tableData, playerBidActionData);
        mediaPlayerController.setSongFromRaw(this, R.raw.raise);
    }

    @Override
    public void bidRock(TableData tableData, PlayerBidActionData playerBidActionData) {
        tableViewController.playerBidAction(tableData, playerBidActionData);
    }

    @Override
    public void bidStraddle(TableData tableData, PlayerBidActionData playerBidActionData) {
        tableViewController.playerBidAction(tableData, playerBidActionData);
    }

    @Override
    public void rockPlayer(TableData tableData) {
        tableViewController.rockPlayer(tableData);
    }

    @Override
    public void bountyAwarded(TableData tableData, BountyRingData bountyRingData, CardConfig cardConfig) {
        tableViewController.bountyAwarded(tableData, bountyRingData, cardConfig);
    }

    @Override
    public void bountyCollected(TableData tableData, BountyRingData bountyRingData, CardConfig cardConfig) {
        tableViewController.bountyCollected(tableData, bountyRingData, cardConfig);
    }

    @Override
    public void mixTableVariantUpdated(TableData tableData) {
        // The table info text is updated before the variant change is announced, and both read the
        // same TableData.
        tableViewController.updateTableInfoData(tableData);
        tableViewController.announceChangingVariant(tableData);
    }

    @Override
    public void discardCardCountChanged(int selectedCardCount) {
        // Only the count of selected cards reaches the game controls. The selection itself lives
        // in the CardData flags that selectCard sets.
        gameControlsViewController.discardCardCountChanged(selectedCardCount);
    }

    @Override
    public void discardSelectedCards(int cardsDiscardedThisTurn, int cardsAllowedToDiscard,
                                     boolean singleCardDiscarded) {
        tableViewController.discardSelectedCards(cardsDiscardedThisTurn, cardsAllowedToDiscard, singleCardDiscarded);
    }

    @Override
    public void playerReplacedCards(PlayerData playerData, TableData tableData, CardConfig cardConfig) {
        tableViewController.parsePlayerData(playerData, tableData, cardConfig);
    }

    @Override
    public void selectCard(TableData tableData, int cardPosition, boolean selected, CardConfig cardConfig) {
        // cardPosition indexes the local player's card list, so a position outside it makes
        // List.get throw IndexOutOfBoundsException. The selection flag is stored on the CardData,
        // and then the whole local player is redrawn from TableData so the view reflects it.
        CardData cardData = tableData.getMyData().getCardDatas().get(cardPosition);
        cardData.setSelectedForDiscard(selected);
        tableViewController.parsePlayerData(tableData.getMyData(), tableData, cardConfig);
    }

    @Override
    public void bidAllIn(TableData tableData, PlayerBidActionData playerBidActionData) {
        // All-in also force-hides any chat bubble, after the bid is drawn and its sound is queued.
        tableViewController.playerBidAction(tableData, playerBidActionData);
        mediaPlayerController.setSongFromRaw(this, R.raw.allin);
        tableViewController.forceHideChatBubble();
    }

    @Override
    public void dealer(int dealerPosition) {
        tableViewController.setDealer(dealerPosition);
    }

    @Override
    public void playerTurnChange(TableData tableData, boolean playerTurnChange) {
        // Nothing happens when playerTurnChange is false. When it is true, the move-commands
        // controller, table view and game controls are set up in that order from the same
        // TableData.
        if (playerTurnChange) {
            moveActiveCommandsController.setup(tableData);
            tableViewController.playerTurnChange(tableData, tableData.getPlayerTurnChangeData());
            gameControlsViewController.setupControls(this, getSupportFragmentManager(), tableData);
            // The your-turn sound is queued only when turn data exists and reports that it is the
            // local player's turn; a null getPlayerTurnChangeData skips the sound.
            if ((tableData.getPlayerTurnChangeData() != null) && (tableData.getPlayerTurnChangeData().isMyTurn())) {
                mediaPlayerController.setSongFromRaw(this, R.raw.yourturn);
            }
        }
    }

    @Override
    public void sendCardHidden(List<CardData> cardList, int player, CardConfig cardConfig, boolean processLastCard) {
        tableViewController.sendCardHidden(cardList, player, cardConfig, processLastCard);
    }

    @Override
    public void revealCard(RevealCardData revealCardData, CardConfig cardConfig) {
        tableViewController.revealCard(revealCardData, cardConfig);
        // Every card reveal also closes the drawer, whichever one is currently open.
        drawerController.closeDrawer();
    }

    @Override
    public void cardDiscard(CardDiscardData cardDiscardData) {
        tableViewController.cardDiscard(cardDiscardData);
    }

    @Override
    public void returnBackMoney(TableData tableData, ReturnBackMoneyData returnBackMoneyData) {
        tableViewController.returnBackMoney(tableData, returnBackMoneyData);
    }

    @Override
    public void moveToPot(TableData tableData) {
        tableViewController.moveToPot(tableData);
    }

    @Override
    public void splitPot(TableData tableData) {
        tableViewController.splitPot(tableData);
    }

    @Override
    public void communityCards(CommunityCardsData communityCardsData) {
        tableViewController.communityCards(communityCardsData);
    }

    @Override
    public void winnerByFold(TableData tableData, WinnerData winnerData) {
        tableViewController.winnerData(tableData, winnerData);

        // The buy-chips refresh and the win sound require three things: tableData is present, its
        // turn-change data is present, and the local player's id equals the winner's id. Otherwise
        // only the table view is updated. winnerBySplit and winnerByStrongestHand repeat the same
        // three-part test.
        if (tableData != null &&
                tableData.getPlayerTurnChangeData() != null &&
                tableData.getMyId() == winnerData.getIdPlayer()) {

            buyChipsController.setButtonVisibility(this, tableData);
            mediaPlayerController.setSongFromRaw(this, R.raw.when_you_win_pot);
        }
    }

    @Override
    public void winnerBySplit(TableData tableData, WinnerData winnerData) {
        tableViewController.winnerData(tableData, winnerData);
        // Same guard as winnerByFold: only a local winner with turn data present gets the
        // buy-chips refresh and the win sound.
        if (tableData != null &&
                tableData.getPlayerTurnChangeData() != null &&
                tableData.getMyId() == winnerData.getIdPlayer()) {

            buyChipsController.setButtonVisibility(this, tableData);
            mediaPlayerController.setSongFromRaw(this, R.raw.when_you_win_pot);
        }
    }

    @Override
    public void winnerByStrongestHand(TableData tableData, WinnerData winnerData) {
        tableViewController.winnerData(tableData, winnerData);
        // Same local-winner guard again; the strongest-hand outcome differs from the other two
        // winner methods only in which callback the event arrives on.
        if (tableData != null &&
                tableData.getPlayerTurnChangeData() != null &&
                tableData.getMyId() == winnerData.getIdPlayer()) {

            buyChipsController.setButtonVisibility(this, tableData);
            mediaPlayerController.setSongFromRaw(this, R.raw.when_you_win_pot);
        }
    }

    @Override
    public void playerBuyChips(TableData tableData, PlayerBuyChipsData playerBuyChipsData) {
        tableViewController.playerBuyChips(tableData, playerBuyChipsData);
    }

    @Override
    public void playerLeave(TableData tableData, PlayerData myPlayer, int playerId, boolean tableSeated, CardConfig cardConfig, SettingsData settingsData) {
        // After the seat view is updated, the buy-chips button, sit-out control and history
        // control are recomputed from the table and the local player. The local player may be
        // null, since the check below tests for that.
        tableViewController.playerLeave(tableData, playerId, tableSeated, cardConfig);
        buyChipsController.setButtonVisibility(this, tableData);
        sitOutController.setVisibility(tableData, myPlayer);
        historyTableController.setVisibility(tableData, myPlayer, settingsData);

        // dismiss BuyChips dialog if myPlayer has just left
        if(myPlayer != null && playerId == myPlayer.getId()) {
            buyChipsController.dismiss(getSupportFragmentManager());
        }
    }

    @Override
    public void playerStatus(TableData tableData, PlayerData myPlayer, PlayerStatusData playerStatusData, PlayerData player, CardConfig cardConfig, SettingsData settingsData) {
        // Refreshes sit-out and history visibility in the same way as playerLeave. The buy-chips
        // button is left as it is.
        tableViewController.playerStatus(tableData, playerStatusData, player, cardConfig);
        sitOutController.setVisibility(tableData, myPlayer);
        historyTableController.setVisibility(tableData, myPlayer, settingsData);
    }

    @Override
    public void playerTakeSeat(TableData tableData, PlayerData player, CurrencyBalanceData cashCurrencyBalance, boolean showPlayerActionTable,
                               boolean isTimeBankUsed, int pauseDuration, CardConfig cardConfig) {

        // The buy-chips dialog opens only when the seated player is the local one. The final
        // argument is false here, while askPlayerReBuy passes true in the same position.
        if (tableData.getMyId() == player.getId()) {
            buyChipsController.showDialog(this, getSupportFragmentManager(), tableData, cashCurrencyBalance,
                    isTimeBankUsed, pauseDuration, false);
        }

        tableViewController.playerTakeSeat(tableData, player, showPlayerActionTable, cardConfig);
        // The buy-chips button listener is rebound to this table's id on every take-seat, and then
        // its visibility is recomputed.
        buyChipsController.setButtonListener(tableData.getTableInformation().getId());
        buyChipsController.setButtonVisibility(this, tableData);
    }

    /**
     * Central refresh for a table. Ring or play-now tables update the waiting list, tournaments
     * update the additional info panel, and the heavier layout, hand-id and sit-out work runs only
     * on a full update, as do the controls, which belong to the shown table only; rebuy, rabbit
     * hunting and straddle state are refreshed on every call.
     */
    @Override
    public void tableInformation(TableData tableData, PlayerData myPlayer, CurrencyBalanceData cashCurrencyBalance, boolean fullUpdate, CardConfig cardConfig, SettingsData settingsData) {
        // Ring and play-now tables are cast to RingSummariesData. Any other summary type held by
        // such a table would throw ClassCastException here.
        if (tableData.isRingOrPlayNow()) {
            // update the waiting list status for this table
            waitListUITableController.onRingSummaryChanged((RingSummariesData) tableData.getTableSummariesData(), fullUpdate);
        }

        // Show spin and go animation
        showSpinNGoDialogIfNeeded(tableData);

        // The info panel's buttons and listener are set for every table type; only tournaments
        // then have their data filled in.
        tableAdditionalInfoViewController.setButtonsVisibilityAndListener(tableData);
        if (tableData.isTournament()) {
            // -1 stands for no seated local player. The personal tournament data is updated only
            // when myPlayer is present, while the general summary is updated either way with that
            // id. Example: a spectator gives myId -1 and skips updateMyData.
            int myId = -1;
            if (myPlayer != null) {
                myId = myPlayer.getId();
                tableAdditionalInfoViewController.updateMyData(myPlayer, (TournamentSummaries) tableData.getTableSummariesData());
            }

            tableAdditionalInfoViewController.updateData((TournamentSummaries) tableData.getTableSummariesData(), myId, tableData.getCurrencyData());
        }

        if (fullUpdate) {
            tableViewController.tableInformation(tableData, cardConfig);
            buyChipsController.setButtonListener(tableData.getTableInformation().getId());
            buyChipsController.setButtonVisibility(this, tableData);
            handIdController.setVisibility(tableData.isHandReplay());

            // Unlike handStart and handEnd, this path skips the hand-id text when the table has no
            // CurrencyData yet, instead of dereferencing it.
            CurrencyData currencyData = tableData.getCurrencyData();
            if (currencyData != null) {
                String blind = currencyData.getStakeTitle(tableData.getTableSummariesData().getBlind());
                int numberOfHands = tableData.getTableInformation().getHandNumber();
                int previousHandNumber = tableData.getTableInformation().getPreviousHandNumber();
                boolean isTournament = tableData.isTournament();
                handIdController.populateData(this, numberOfHands, previousHandNumber, blind, isTournament);
            }

            sitOutController.setVisibility(tableData, myPlayer);
            historyTableController.setVisibility(tableData, myPlayer, settingsData);
            tableSettingsViewController.setupTableR2TControls(tableData);
            handStrengthController.cardsChanged(tableData.getHandStrengthData());
            // The controls are rebuilt only on full updates. Partial updates leave them as last
            // set by playerTurnChange, handEnd or askShowCard.
            gameControlsViewController.setupControls(this, getSupportFragmentManager(), tableData);
        }

        // A pending rebuy request with a positive pause duration opens the rebuy dialogs through
        // askPlayerReBuy with processLastCard true. It is then cleared from TableData so the next
        // tableInformation call does not open them again. A duration of zero or less leaves the
        // request untouched and shows nothing.
        if (tableData.getPlayerRebuyData() != null && tableData.getPlayerRebuyData().getPauseDuration() > 0) {
            askPlayerReBuy(tableData, tableData.getPlayerRebuyData(), cashCurrencyBalance, true);
            tableData.setPlayerRebuyData(null);
        }

        // Rabbit hunting is re-evaluated on every call, full or partial; offerRabbitHunting
        // reaches the same method directly.
        rabbitHuntingViewController.handleRabbitHunting(tableData);

        // show/hide the straddle icon button
        straddleViewController.updateIconVisibility(tableData.shouldShowStraddleCommands());

        // update the straddle icon state
        straddleViewController.updateIconState(tableData);
    }

    @Override
    public void onStraddleStatusChanged(TableData pokerData) {
        // Only the icon state is refreshed here; whether the icon is visible is decided in
        // handStart and tableInformation.
        straddleViewController.updateIconState(pokerData);
    }

    /**
     * The Spin & Go multiplier works as a one-shot flag. -1 means there is nothing to show; any
     * other value opens the spinner dialog with the possible multipliers and is reset to -1, so
     * later refreshes do not show it again. Example: a multiplier of 5 is shown on the next
     * tableInformation call and then reads -1. Other table types skip the check.
     */
    private void showSpinNGoDialogIfNeeded(TableData tableData) {
        if (tableData.getTableSummariesData().getType() == TableType.SPIN_N_GO.getValue()) {
            if (tableData.getSpinNGoMultiplier() != -1) {
                SpinAndGoSpinnerDialog.showDialog(getSupportFragmentManager(), tableData.getSpinNGoMultiplier(), tableData.getPossibleMultipliers());
                tableData.setSpinNGoMultiplier(-1);
            }
        }
    }

    @Override
    public void updateTableInfoData(TableData tableData) {
        tableViewController.updateTableInfoData(tableData);
    }

    @Override
    public void updateMemberProfile(MemberProfileMessageData memberProfileMessage, boolean requireVerification, boolean showVerifiedStatus) {
        tableSettingsViewController.updateMemberProfile(this, memberProfileMessage, requireVerification, showVerifiedStatus);
    }

    @Override
    public void updateDrawerData(List<CurrencyBalanceData> currencyBalances, CurrencyData defaultCurrencyData) {
        tableSettingsViewController.updateBalance(currencyBalances, defaultCurrencyData);
    }

    @Override
    public void handEnd(TableData tableData, int numberOfPlayers, boolean betResultActionsResults) {
        // All end-of-hand work depends on betResultActionsResults; numberOfPlayers is not read
        // here.
        if (betResultActionsResults) {
            // Hand strength receives null at the end of a hand, before the table view ends the
            // hand.
            handStrengthController.cardsChanged(null);
            tableViewController.handEnd(tableData);
            gameControlsViewController.setupControls(this, getSupportFragmentManager(), tableData);
            buyChipsController.setButtonVisibility(this, tableData);
            String blind = tableData.getCurrencyData().getStakeTitle(tableData.getTableSummariesData().getBlind());
            int numberOfHands = tableData.getTableInformation().getHandNumber();
            int previousHandNumber = tableData.getTableInformation().getPreviousHandNumber();
            handIdController.populateData(this, numberOfHands, previousHandNumber, blind, tableData.isTournament());
            // Rabbit hunting state is reset last, after the controls, buy-chips button and hand-id
            // header for the finished hand have been refreshed.
            rabbitHuntingViewController.resetState();
        }
    }

    @Override
    public void updatePlayerTime(UpdatePlayerTimeData updatePlayerTime, int myId) {
        tableViewController.updatePlayerTime(updatePlayerTime);
        // The time-running sound is queued only for the local player, and only when the reported
        // time left equals exactly 5000, written as 5 * 1000. An update reporting 4999 or 5001
        // queues nothing.
        if (myId == updatePlayerTime.getIdPlayer() && updatePlayerTime.getTimeLeft() == 5 * 1000) {
            mediaPlayerController.setSongFromRaw(this, R.raw.time_running);
        }
    }

    @Override
    public void updateRecentBar(List<RecentTablesDto> tableList) {
        recentBarViewController.updateRecentTableBar(tableList);
    }

    @Override
    public void askPlayerReBuy(TableData tableData, AskPlayerRebuyData askPlayerRebuyData, CurrencyBalanceData cashCurrencyBalance, boolean processLastCard) {

        // Both the tournament rebuy dialog and the general buy-chips dialog are requested, with
        // the same pause duration taken from the rebuy data. The final true differs from the false
        // that playerTakeSeat passes.
        buyChipsController.showTournamentReBuyDialog(getSupportFragmentManager(), tableData, cashCurrencyBalance, askPlayerRebuyData.getPauseDuration());
        buyChipsController.showDialog(this, getSupportFragmentManager(), tableData, cashCurrencyBalance, processLastCard, askPlayerRebuyData.getPauseDuration(), true);
    }

    @Override
    public void askPlayerAddOn(TableData tableData, AskPlayerAddOnData askPlayerAddOnData) {
        buyChipsController.showTournamentAddOnDialog(getSupportFragmentManager(), tableData);
    }

    @Override
    public void askPlayerReEntry(TournamentSummaries tournamentSummaries, CurrencyData currencyData) {
        TournamentReEntryDialog.show(getSupportFragmentManager(), tournamentSummaries, currencyData);
    }

    @Override
    public void potResult(TableData tableData, PotData potData, CardConfig cardConfig) {
        tableViewController.displayWinner(tableData, potData, cardConfig);
    }

    @Override
    public void closeTable() {
        // Closes only this activity; onLeftAllTables and the FINISH_ACTIVITY interaction call
        // finish the same way.
        finish();
    }

    @Override
    public void gamePause(long pauseDuration, int pausingReason, boolean isMyGame) {
        // The table view and the buy-chips controller both receive the same pause duration. The
        // final false is a fixed argument for the table view.
        tableViewController.gamePause(pauseDuration, pausingReason, isMyGame, false);
        buyChipsController.gamePause(getSupportFragmentManager(), pauseDuration);
    }

    @Override
    public void askShowCard(TableData tableData) {
        gameControlsViewController.setupControls(this, getSupportFragmentManager(), tableData);
    }

    @Override
    public void handStrengthChanged(HandStrengthData handStrengthData) {
        handStrengthController.cardsChanged(handStrengthData);
    }

    @Override
    public void dealerTipStatus(String message) {
        tableViewController.dealerTipStatus(message);
        // The dealer tip dialog is dismissed once the tip status message has been shown on the
        // table.
        DealerTipDialog.dismiss(getSupportFragmentManager());
    }

    @Override
    public void updatePlayerMoneyOnTheTable(TableData tableData, int playerId, long money) {
        tableViewController.updatePlayerMoneyOnTheTable(tableData, playerId, money);
    }

    @Override
    public void chatMessage(ChatData chatData, boolean historyVisible) {
        tableViewController.chatMessageArrived(chatData, historyVisible);
    }

    @Override
    public void offerRabbitHunting(TableData tableData) {
        rabbitHuntingViewController.handleRabbitHunting(tableData);
    }

    @Override
    public void rabbitHuntingStarted(PlayerData player) {
        rabbitHuntingViewController.announceRabbitHuntingRequest(player);
    }

    @Override
    public void onGameServiceConnected(PokerData pokerData) {
        super.onGameServiceConnected(pokerData);

        TableData activeTable = pokerData.getActiveTable();
        // A connection without an active table finishes the activity at once and returns, before
        // any controller is touched.
        if (activeTable == null) {
            finish();
            return;
        }

        tableSettingsViewController.showShop(pokerData.getSettings().isShopDialogEnabled());

        // Player notes are applied to the table view before the first full refresh.
        onNotesUpdated(pokerData.getMemberProfilePreferences().getPlayerNotes());

        CurrencyBalanceData cashCurrencyBalance = pokerData.getCashCurrencyBalance(activeTable.getCurrencyData());
        MemberProfileMessageData myMemberProfile = pokerData.getMemberProfile();

        // myPlayer is looked up on the active table by the member id. tableInformation checks it
        // for null before reading it.
        PlayerData myPlayer = activeTable.getPlayer(myMemberProfile.getId());

        recentBarViewController.updateRecentTableBar(pokerData.getRecentTablesList());
        tableSettingsViewController.updateMemberProfile(this, myMemberProfile, pokerData.getSettings().isWithdrawalRequireVerification(),
                pokerData.getSettings().shouldShowVerifiedStatus());
        tableSettingsViewController.updateBalance(pokerData.getCurrencyBalanceList(), pokerData.getDefaultCurrency());


        // show next or below settings:
        int pokerVariant = pokerData.getActiveTable().getVariant();
        // Cards sit next to each other only when the setting is on and PokerUtil reports a Hold'em
        // variant; enlargement depends on the variant alone. Example: the setting on with a
        // non-Hold'em variant gives false.
        boolean shouldCardsBeNextToEachOther = pokerData.getSettings().shouldHoldemCardsBeNextToEachOther() &&
                PokerUtil.isHoldem(pokerVariant);
        boolean shouldEnlargeCards = PokerUtil.getShouldEnlargeCards(pokerVariant);

        CardConfig cardConfig = new CardConfig();
        cardConfig.setEnlargeCards(shouldEnlargeCards).setCardsNextToEachOther(shouldCardsBeNextToEachOther);

        waitListUITableController.updateData(activeTable, pokerData.getMemberProfile().getUsername(), true);
        tableViewController.setTableInfoVisibility(pokerData.getSettings().shouldShowTableInfo());
        // Ends with a full refresh, fullUpdate true, so the table, controls and side panels are
        // all drawn from the active table with this CardConfig.
        tableInformation(activeTable, myPlayer, cashCurrencyBalance, true, cardConfig, pokerData.getSettings());
    }

    @Override
    public void onGameServiceDisconnected() {
        // super handles the disconnect first; then the media player is released.
        super.onGameServiceDisconnected();
        if (mediaPlayerController != null) {
            mediaPlayerController.release();
        }
    }

    // close side drawer if opened. Otherwise initiate "leave table" procedure
    @Override
    public void onBackPressed() {
        if (drawerController.isDrawerOpen()) {
            drawerController.closeDrawer();
        } else {
            // Leaving does not happen here directly. A GO_BACK perform request is sent through the
            // local message handler. doAction's GO_BACK case closes the drawer and shows
            // LeaveTableDialog.
            MessageHandlerProvider.getLocalMessageHandler().sendMessage(
                    LocalUserInteractionRequest.perform(LocalUserInteractionPerformActionData.PerformActionType.GO_BACK));
        }
    }

    @Override
    public void onLeftAllTables() {
        finish();
    }

    @Override
    public void updateAvatarImage(AvatarUploadData avatarUploadData) {
        tableSettingsViewController.updateAvatar(avatarUploadData);
    }

    @Override
    public void updatePlayerBalance(List<CurrencyBalanceData> currencyBalances, CurrencyData defaultCurrencyData) {
        tableSettingsViewController.updateBalance(currencyBalances, defaultCurrencyData);
    }

    @Override
    public void onRingSummaryChanged(RingSummariesData ringData, boolean fullUpdate) {
        waitListUITableController.onRingSummaryChanged(ringData, fullUpdate);
    }

    @Override
    public void onWaitingPlayerSeated(RingSummariesData ringData, boolean myTable) {
        waitListUITableController.onWaitingPlayerSeated(ringData, myTable);
    }

    @Override
    public void onNotesUpdated(LinkedHashMap<Integer, String> notes) {
        tableViewController.updatePlayerNotes(notes);
    }

    @Override
    public void onShowNote(String userNote, int playerId) {
        playerInfoController.handleShowNote(playerId, userNote, getSupportFragmentManager());
    }

    @Override
    public void onPlayerInfo(boolean isShowdown, PlayerData playerData, String note, CurrencyData currencyData) {
        playerInfoController.handleShowPlayerInfo(isShowdown, playerData, note, currencyData, getSupportFragmentManager());
    }

    @Override
    public void onShowFoldedCards(PlayerData playerData, CardConfig cardConfig, boolean show) {
        tableViewController.showHidePlayerFoldedCards(playerData, cardConfig, show);
    }

    @Override
    public void onNoMoney() {
        tableSettingsViewController.onNoMoney();
    }

    @Override
    public void onCardsDoubleClick(TableData pokerData) {
        // A double tap on the cards goes to the game controls; a single tap goes to the table view
        // with the card layout config.
        gameControlsViewController.onDoubleClickCards(pokerData);
    }

    @Override
    public void onCardsClick(TableData pokerData, CardConfig cardConfig) {
        tableViewController.onCardClicked(pokerData, cardConfig);
    }

    @Override
    public void onMoneyChanged(long currentBetValue) {
    }

    @Override
    public void onUserInteraction(LocalUserInteractionNavigationData.NavigationItemType navigationItemType, Bundle bundle) {
        // super handles the interaction first; the switch then adds table-specific navigation.
        // Item types not listed here have no further effect.
        super.onUserInteraction(navigationItemType, bundle);

        switch (navigationItemType) {
            case RECENT_BAR_HOME_CLICK:
                // FLAG_ACTIVITY_CLEAR_TOP makes Android reuse an existing LobbyActivity in this
                // task and finish the activities above it, including this table, instead of
                // stacking a new lobby on top.
                Intent intent = new Intent(this, LobbyActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                break;
            case DEALER_TIP:
                DealerTipDialog.show(getSupportFragmentManager());
                break;
            case FINISH_ACTIVITY:
                finish();
                break;
            case LOGOUT:
                LogoutDialog.show(getSupportFragmentManager());
                break;
            case TABLE_SETTINGS:
                // The settings drawer is chosen by orientation. Regular landscape and big-chip
                // portrait open their own settings actors; any other orientation opens the
                // portrait settings actor, matching getDefaultDrawerActor for regular portrait.
                if (screenOrientation.isRegularLandscape()) {
                    drawerController.openDrawer(DrawerActor.TABLE_LANDSCAPE_SETTINGS);
                } else if (screenOrientation.isBigChipPortrait()) {
                    drawerController.openDrawer(DrawerActor.TABLE_PORTRAIT_BIG_CHIP_SETTINGS);
                } else {
                    drawerController.openDrawer(DrawerActor.TABLE_PORTRAIT_SETTINGS);
                }
                break;
            case CHANGE_PASSWORD:
                startActivity(ChangePasswordActivity.createStartIntent(this));
                break;
            case HAND_HISTORY:
                drawerController.openDrawer(DrawerActor.HAND_ID);
                break;
            case CHAT:
                // CHAT opens the table history drawer and then switches the history controller to
                // chat. TABLE_HISTORY opens the same drawer without that second call.
                drawerController.openDrawer(DrawerActor.TABLE_HISTORY);
                historyTableController.openChat();
                break;
            case TABLE_HISTORY:
                drawerController.openDrawer(DrawerActor.TABLE_HISTORY);
                break;
        }
    }

    @Override
    public void doAction(LocalUserInteractionPerformActionData.PerformActionType performActionType) {
        // CLOSE_DRAWER only closes the drawer; GO_BACK closes it and then offers the leave dialog.
        // Other action types are ignored.
        switch (performActionType) {
            case CLOSE_DRAWER:
                drawerController.closeDrawer();
                break;
            case GO_BACK:
                drawerController.closeDrawer();
                LeaveTableDialog.showLeaveTableDialog(getSupportFragmentManager());
                break;
        }
    }

    @Override
    public void onShowEmptySeatsChanged(TableData pokerData, CurrencyBalanceData cashCurrencyBalance, CardConfig cardConfig, SettingsData settingsData) {
        // Toggling empty seats re-runs the full tableInformation refresh, using the table's own
        // getMyData as the local player.
        tableInformation(pokerData, pokerData.getMyData(), cashCurrencyBalance, true, cardConfig, settingsData);
    }

    @Override
    public void onCheckRaise(TableData tableData, boolean checked) {
        gameControlsViewController.onCheckRaise(tableData, checked);
    }

    @Override
    public void onFold(TableData tableData) {
        gameControlsViewController.onFold(tableData);
    }

    @Override
    public void onShowMackCommands(boolean showPlayerActionTable, TableData tableData) {
        gameControlsViewController.showMackCommands(showPlayerActionTable, tableData);
    }

    @Override
    public void onHandReplayPlay() {
        gameControlsViewController.onHandReplayStarted();
    }

    @Override
    public void onHandReplayStopped() {
        // Stopping a replay resets both the game controls and the table view, whereas play, next
        // and pause only notify the controls.
        gameControlsViewController.onHandReplayStopped();
        tableViewController.onHandReplayStopped();
    }

    @Override
    public void onHandReplayNext() {
        gameControlsViewController.onHandReplayNext();
    }

    @Override
    public void onHandReplayPaused() {
        gameControlsViewController.onHandReplayPaused();
    }

    @Override
    public void openBuyChipsDialog(TableData tableData, CurrencyBalanceData cashCurrencyBalance) {
        // User-initiated buy-chips goes through onUserClickedBuyChips, a different entry from the
        // showDialog call used on take-seat and rebuy.
        buyChipsController.onUserClickedBuyChips(this, getSupportFragmentManager(), tableData, cashCurrencyBalance);
    }

    @Override
    public void playerDroppedOutOfTournament(TournamentEndResultData tournamentEndResultData, CurrencyData currencyData, boolean processLastCard) {
        TournamentEndDialog.show(getSupportFragmentManager(), tournamentEndResultData, currencyData, processLastCard);
    }

    @Override
    public void tournamentInfo(TableData pokerData, int playerId, CardConfig cardConfig) {
        // Redraws the table and the tournament info panel with the given player id. The summary
        // data is cast to TournamentSummaries, so a non-tournament table here throws
        // ClassCastException.
        tableViewController.tableInformation(pokerData, cardConfig);
        tableAdditionalInfoViewController.updateData((TournamentSummaries) pokerData.getTableSummariesData(), playerId, pokerData.getCurrencyData());
    }

    @Override
    public void swiped(LocalTableSwipedData.SwipeDirection swipeDirection) {
        // A right swipe moves to the previous recent table and a left swipe to the next; other
        // directions do nothing.
        switch (swipeDirection) {
            case RIGHT:
                recentBarViewController.moveToPreviousTable();
                break;
            case LEFT:
                recentBarViewController.moveToNextTable();
                break;
        }
    }

    @Override
    public void swipeStatus(boolean status) {
        gestureController.setTableSwipeEnabled(status);
    }

    @Override
    public void updateHandHistory(HandHistoryData handHistoryData) {
        handHistoryUIController.updateData(handHistoryData);
    }

    @Override
    public void onMixTableDetails(MixTableDetailsData mixTableDetailsData) {
    }
}
