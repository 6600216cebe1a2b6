/*
 * Base activity that the app's screens extend. onCreate reads the language and big-chip-table
 * extras from the launching intent and sends the user back to the launcher when no language is
 * set; otherwise it builds the layout, background and optional toolbar for the detected screen
 * orientation. onStart starts a game service connection. When the service connects, the activity
 * checks the login state, creates and initialises the error, drawer and pager controllers, reports
 * the connection state and checks for a downloaded app update. Navigation requests arrive through
 * onUserInteraction(type, data) and open dialogs or activities, and every startActivity call
 * forwards the two extras. onStop tears the drawer down but keeps its name so the next connection
 * can reopen it.
 */
package com.melsaro.mobilepoker.ui.stockUI;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.MessageHandlerProvider;
import com.melsaro.mobilepoker.communication.local.messages.data.LocalUserInteractionNavigationData;
import com.melsaro.mobilepoker.communication.local.messages.request.LocalLogoutRequest;
import com.melsaro.mobilepoker.communication.local.messages.request.LocalUserInteractionRequest;
import com.melsaro.mobilepoker.communication.server.messages.data.CasinoInfoData;
import com.melsaro.mobilepoker.communication.server.messages.data.MessageInfoData;
import com.melsaro.mobilepoker.communication.server.messages.data.SettingsData;
import com.melsaro.mobilepoker.communication.server.messages.requests.AvatarUploadRequest;
import com.melsaro.mobilepoker.communication.server.websocket.ErrorType;
import com.melsaro.mobilepoker.googlePay.ShopDialog;
import com.melsaro.mobilepoker.installers.AppUpdateCallback;
import com.melsaro.mobilepoker.installers.AppUpdateManager;
import com.melsaro.mobilepoker.theme.ThemeManager;
import com.melsaro.mobilepoker.theme.ThemeType;
import com.melsaro.mobilepoker.ui.LobbyActivity;
import com.melsaro.mobilepoker.ui.PickServerAvatarActivity;
import com.melsaro.mobilepoker.ui.PokerTableActivity;
import com.melsaro.mobilepoker.ui.controllers.DrawerController;
import com.melsaro.mobilepoker.ui.controllers.ErrorViewController;
import com.melsaro.mobilepoker.ui.controllers.ImmersiveModeController;
import com.melsaro.mobilepoker.ui.controllers.InstallNewAppUIController;
import com.melsaro.mobilepoker.ui.controllers.LanguageController;
import com.melsaro.mobilepoker.ui.controllers.ScreenOrientationController;
import com.melsaro.mobilepoker.ui.dialogs.AvatarUploadMethodDialog;
import com.melsaro.mobilepoker.ui.dialogs.LobbyLegendDialog;
import com.melsaro.mobilepoker.ui.dialogs.MessageInfoDialog;
import com.melsaro.mobilepoker.ui.dialogs.RakebackLevelDialog;
import com.melsaro.mobilepoker.ui.dialogs.TournamentRegistrationDialog;
import com.melsaro.mobilepoker.ui.dialogs.mix_table.MixTableDetailsDialog;
import com.melsaro.mobilepoker.ui.dialogs.version_changelog.VersionChangelogDialog;
import com.melsaro.mobilepoker.ui.lobby.LobbyRestartCallback;
import com.melsaro.mobilepoker.ui.lobby.SectionPagerAdapter;
import com.melsaro.mobilepoker.ui.lobby.SectionPagerUIController;
import com.melsaro.mobilepoker.ui.lobby.SelfExcludeActivity;
import com.melsaro.mobilepoker.ui.lobby.casino.CasinoCashAmountDialog;
import com.melsaro.mobilepoker.ui.lobby.casino.CasinoListActivity;
import com.melsaro.mobilepoker.ui.lobby.casino.CasinoWebViewActivity;
import com.melsaro.mobilepoker.ui.lobby.chat.GlobalChatActivity;
import com.melsaro.mobilepoker.ui.lobby.tournament.tourney.tournamentDetails.TournamentDetailsActivity;
import com.melsaro.mobilepoker.ui.login.SignUpWebActivity;
import com.melsaro.mobilepoker.ui.pokerTable.DrawerActor;
import com.melsaro.mobilepoker.ui.service.controlers.ErrorCallback;
import com.melsaro.mobilepoker.ui.service.controlers.KillAppCallback;
import com.melsaro.mobilepoker.ui.service.controlers.MessageInfoCallback;
import com.melsaro.mobilepoker.ui.service.controlers.NavigationCallback;
import com.melsaro.mobilepoker.ui.service.data.PokerConnection;
import com.melsaro.mobilepoker.ui.service.data.PokerData;
import com.melsaro.mobilepoker.util.ImageUtil;

/**
 * Activity which is used for easier creation of another activities.
 */
public abstract class StockActivity extends AppCompatActivity
        implements GameServiceConnection.GameServiceConnectionListener,
        NavigationCallback, KillAppCallback, StockInterface,
        ErrorCallback, MessageInfoCallback,
        LobbyRestartCallback, AppUpdateCallback {

    /**
     * Computed once in onCreate from the big-chip-table flag; later layout, background and
     * controller calls use this value, and hosted StockDialogFragments read it through
     * getScreenOrientation.
     */
    protected ScreenOrientation screenOrientation;

    /**
     * Request code passed to the image picker; onActivityResult uses it to recognise the picked
     * avatar.
     */
    private static final int ACTIVITY_REQUEST_PICK_FILE = 0;

    /**
     * Bundle key under which the name of the last open drawer survives instance-state saving.
     */
    private static final String DRAWER_ACTOR = "DRAWER_ACTOR";
    /**
     * Intent extra keys: startActivity writes both into every outgoing intent, and onCreate reads
     * them back in the started activity.
     */
    private static final String DEFAULT_LANGUAGE_EXTRA = "DEFAULT_LANGUAGE_EXTRA";
    private static final String IS_BIG_CHIP_TABLE_ENABLED_EXTRA = "IS_BIG_CHIP_TABLE_ENABLED_EXTRA";

    /**
     * Created in onCreate and set to null in onDestroy, so onStart and onStop depend on onCreate
     * having reached its last line.
     */
    private GameServiceConnection gameServiceConnection;
    private final ScreenOrientationController screenOrientationController = new ScreenOrientationController();
    private final InstallNewAppUIController installNewAppUIController = new InstallNewAppUIController();

    private LanguageController languageController;
    /**
     * The Null variants stand in until createControllers replaces them after the service connects,
     * so these fields hold an object before any connection.
     */
    private SectionPagerUIController sectionPagerUIController = new SectionPagerUIController.Null();
    protected ErrorViewController errorViewController = new ErrorViewController.Null();
    protected DrawerController drawerController = new DrawerController.Null();
    protected ImmersiveModeController immersiveModeController = new ImmersiveModeController.Null();

    /**
     * Filled by initViews from getSectionPagerAdapter; null means the screen has no pager, so
     * sectionPagerUIController stays the Null variant.
     */
    private SectionPagerAdapter sectionPagerAdapter = null;

    /**
     * Name of the drawer that was open at the last onStop, or null if none was open; restoreState
     * uses it on the next connection.
     */
    private String currentlyOpenedDrawerName = "";

    /**
     * Cleared by disableLoginCheck; while true, a connection where the user is neither logged in
     * nor logging in sends a logout request instead of setting up the screen.
     */
    private boolean checkIfLoggedIn = true;
    private boolean isBigChipTableEnabled = false;

    private AppUpdateManager appUpdateManager;
    private ThemeManager themeManager;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // An empty or missing language extra means the activity was started without the extras
        // that startActivity adds, so it returns to the launcher.
        languageController = new LanguageController(this, getIntent().getStringExtra(DEFAULT_LANGUAGE_EXTRA));
        isBigChipTableEnabled = getIntent().getBooleanExtra(IS_BIG_CHIP_TABLE_ENABLED_EXTRA, false);
        if (TextUtils.isEmpty(languageController.getDefaultLanguage())) {
            // super.onCreate must still run before finish and return, because Activity requires it
            // to be called from every onCreate.
            super.onCreate(savedInstanceState);
            startActivity(LauncherActivity.createStartIntent(this, false));
            finish();
            return;
        }

        // Screens that override shouldEnableImmersiveMode to return false get FLAG_FULLSCREEN
        // cleared instead, so the status bar stays visible.
        if(shouldEnableImmersiveMode()) {
            this.immersiveModeController = new ImmersiveModeController(getWindow());
        } else {
            getWindow().clearFlags( WindowManager.LayoutParams.FLAG_FULLSCREEN );
        }

        super.onCreate(savedInstanceState);

        // Runs before setContentView so the layout inflates with the fixed font scale and density.
        disableSizeScaling();

        screenOrientation = screenOrientationController.getScreenOrientation(this, isBigChipTableEnabled);
        // Order matters: initViews captures the pager adapter from the inflated layout, and
        // setBackground and setToolbar look up views that exist only after setContentView.
        setContentView(getLayout(screenOrientation));
        initViews(screenOrientation, savedInstanceState);
        setBackground(screenOrientation);

        setToolbar(getThemeType());

        // Created here but started only in onStart.
        gameServiceConnection = new GameServiceConnection(this);
    }

    /**
     * Only the THEME_WITH_ACTION_BAR theme gets a toolbar. Such layouts must contain
     * R.id.poker_toolbar or this throws, and the subclass must override getPokerTitle, because the
     * base version throws.
     */
    private void setToolbar(ThemeType type) {
        if (type != ThemeType.THEME_WITH_ACTION_BAR) return;

        View view = findViewById( android.R.id.content);
        Toolbar toolbar = view.findViewById(R.id.poker_toolbar);
        if (toolbar == null) {
            throw new IllegalStateException("Must implement toolbar!");
        }

        toolbar.setNavigationIcon(R.drawable.baseline_keyboard_arrow_left_white_36);
        toolbar.setBackground(null);
        toolbar.setTitle(getPokerTitle());
        setSupportActionBar(toolbar);
    }

    protected void setPokerTitle(String title) {
        // Does nothing when setToolbar installed no action bar.
        if (getSupportActionBar() != null)
            getSupportActionBar().setTitle(title);
    }

    /**
     * Subclasses using THEME_WITH_ACTION_BAR must override this; the base version throws when
     * setToolbar calls it.
     */
    protected String getPokerTitle() {
        throw new IllegalStateException("Must implement toolbar title!");
    }

    @Override
    protected void onResume() {
        super.onResume();
        immersiveModeController.onResume();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // This activity is both the context and the listener, so the final onGameServiceConnected
        // below runs once the service connects.
        gameServiceConnection.startConnection(this, this);
    }

    @Override
    protected void onStop() {
        super.onStop();

        // The drawer is destroyed and replaced with the Null variant on every stop; the next
        // connection builds a new one through createControllers.
        gameServiceConnection.stopConnection(this);
        DrawerActor closedDrawer = drawerController.destroy();
        drawerController = new DrawerController.Null();
        // Keeps the closed drawer's name for onSaveInstanceState and for restoreState in
        // initControllers.
        currentlyOpenedDrawerName = closedDrawer != null ? closedDrawer.name() : null;
        if (appUpdateManager != null) {
            appUpdateManager.onStop(this);
        }

        // Cleared so that the next getResources call passes null as the previous manager to
        // ThemeManager.getThemeManager.
        themeManager = null;
        installNewAppUIController.onStop(this);
    }

    public ScreenOrientation getScreenOrientation() {
        return screenOrientation;
    }

    public LanguageController getLanguageController() {
        return languageController;
    }

    @Override
    public void onBroadcastMessage(MessageInfoData messageData) {
        MessageInfoDialog.show(getSupportFragmentManager(), messageData);
    }

    @Override
    public void onUserInteraction() {
        super.onUserInteraction();
        // Android calls onUserInteraction for each key, touch or trackball event sent to the
        // activity, so every such event posts a local interaction request.
        MessageHandlerProvider.getLocalMessageHandler().sendMessage(LocalUserInteractionRequest.create());
    }

    /**
     * Pins text size regardless of the system font setting: with fontScale 1, scaledDensity equals
     * density. For example, density 2.625 gives scaledDensity 2.625. densityDpi is taken from the
     * horizontal dpi and truncated, so an xdpi of 403.4 becomes 403.
     */
    protected void disableSizeScaling() {
        Configuration configuration = getResources().getConfiguration();
        configuration.fontScale = (float) 1; //0.85 small size, 1.1 big etc

        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        metrics.scaledDensity = configuration.fontScale * metrics.density;
        configuration.densityDpi = (int) getResources().getDisplayMetrics().xdpi;
        getBaseContext().getResources().updateConfiguration(configuration, metrics);
    }

    protected void setBackground(ScreenOrientation screenOrientation) {
        Drawable drawable;
        // Set on the window's content root, so the background sits behind whatever layout the
        // subclass inflated.
        if (screenOrientation.isAnyLandscape()) {
            drawable = getResources().getDrawable(R.drawable.lobby_landscape_bg, getTheme());
        } else {
            drawable = getResources().getDrawable(R.drawable.lobby_portrait_bg, getTheme());
        }

        View view =  findViewById( android.R.id.content);
        view.setBackground(drawable);
    }

    @Override
    public final void onGameServiceConnected(@NonNull PokerData pokerData, @NonNull PokerConnection pokerConnection) {
        // Returning early leaves every controller as its Null variant and skips the subclass hook
        // and the update check.
        if (checkIfLoggedIn && !pokerConnection.isUserLoggedIn() && !pokerConnection.isUserLoggingIn()) {
            MessageHandlerProvider.getLocalMessageHandler().sendMessage(LocalLogoutRequest.create());
            return;
        }

        // Creation must come before init, because initControllers calls the controllers that
        // createControllers just assigned.
        createControllers(screenOrientation, pokerData.getSettings());
        initControllers(screenOrientation, pokerData);

        // The connection state is reported on each connection: alive gives CONNECTION_RETRIEVED_UI
        // and otherwise CONNECTION_LOST_UI, with no custom text.
        ErrorType errorType = pokerConnection.isConnectionAlive() ? ErrorType.CONNECTION_RETRIEVED_UI
                : ErrorType.CONNECTION_LOST_UI;
        error(errorType, null);

        // The subclass hook runs only after the controllers are ready.
        onGameServiceConnected(pokerData);

        // A new AppUpdateManager is built on each connection, and onStop calls its onStop. If an
        // APK is already downloaded, the install dialog appears when the controller allows it;
        // otherwise the update resumes with the server's URL, and onDownloadComplete shows the
        // dialog later.
        appUpdateManager = new AppUpdateManager(this, this, pokerData.getAppUpdateData().isForce());
        if (appUpdateManager.isAppDownloaded(this)) {
            if (installNewAppUIController.shouldShowDialog()) {
                showInstallDialog(pokerData.getAppUpdateData().isForce());
            }
        } else {
            appUpdateManager.resumeInstall(this, pokerData.getAppUpdateData().getUrl());
        }
    }

    @Override
    public void onGameServiceDisconnected() {
        //empty
    }

    @Override
    public void onUserInteraction(@NonNull LocalUserInteractionNavigationData.NavigationItemType type, Bundle data) {
        // Every navigation request first closes an open drawer, so the new screen or dialog is not
        // covered by it.
        if (drawerController.isDrawerOpen()) {
            drawerController.closeDrawer();
        }

        // Types without a case here are ignored.
        switch (type) {
            case SHOP:
                ShopDialog.show(getSupportFragmentManager());
                break;
            case CLOSE_SHOP:
                ShopDialog.dismiss(getSupportFragmentManager());
                break;
            // Both launcher cases finish this activity; the boolean passed to the launcher is true
            // only after a successful registration.
            case LAUNCHER_ACTIVITY:
                startActivity(LauncherActivity.createStartIntent(this, false));
                finish();
                break;
            case LAUNCHER_ACTIVITY_REGISTRATION_SUCCESS:
                startActivity(LauncherActivity.createStartIntent(this, true));
                finish();
                break;
            case POKER_TABLE_ACTIVITY:
            case RECENT_BAR_ITEM_CLICK:
                startActivity(PokerTableActivity.createStartIntent(this));
                break;
            case PICK_AVATAR_FROM_GALLERY:
                // The picked image comes back in onActivityResult under
                // ACTIVITY_REQUEST_PICK_FILE.
                ImageUtil.openImagePicker(this, ACTIVITY_REQUEST_PICK_FILE);
                break;
            case PICK_AVATAR_FROM_SERVER:
                startActivity(PickServerAvatarActivity.createStartIntent(this));
                break;
            case CHANGE_AVATAR:
                AvatarUploadMethodDialog.show(getSupportFragmentManager());
                break;
            case OPEN_TOURNAMENT_TABLE_DETAILS:
            case OPEN_SIT_N_GO_TABLE_DETAILS:
            case OPEN_SPIN_N_GO_TABLE_DETAILS:
                startActivity(TournamentDetailsActivity.createStartIntent(this));
                break;
            case CONFIRM_TOURNAMENT_REGISTRATION:
                // The caller's Bundle is handed to the dialog as is.
                TournamentRegistrationDialog.show(getSupportFragmentManager(), data);
                break;
            case MIX_TABLE_DETAILS:
                MixTableDetailsDialog.show(getSupportFragmentManager(), data);
                break;
            case VERSION_CHANGELOG:
                VersionChangelogDialog.show(getSupportFragmentManager());
                break;
            case SELF_EXCLUDE:
                startActivity(SelfExcludeActivity.createStartIntent(this));
                break;
            case RAKEBACK_LEVEL:
                RakebackLevelDialog.show(getSupportFragmentManager());
                break;
            case CASINO_LIST:
                startActivity(CasinoListActivity.createStartIntent(this));
                break;
            case CASINO_AMOUNT_DIALOG:
                // Both casino cases require a non-null data Bundle holding a CasinoInfoData under
                // "casino_info"; a null Bundle throws a NullPointerException here.
                CasinoInfoData casinoInfoData = (CasinoInfoData) data.getSerializable("casino_info");
                CasinoCashAmountDialog.show(getSupportFragmentManager(), casinoInfoData);
                break;
            case CASINO_WEB_VIEW:
                casinoInfoData = (CasinoInfoData) data.getSerializable("casino_info");
                startActivity(CasinoWebViewActivity.createStartIntent(this, casinoInfoData));
                break;
            case WEB_SIGN_UP:
                startActivity(SignUpWebActivity.createStartIntent(this));
                break;
            case LOBBY_CHAT:
                startActivity(GlobalChatActivity.createStartIntent(this));
                break;
            case LOBBY_LEGEND:
                LobbyLegendDialog.show(getSupportFragmentManager());
                break;
        }
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only successful results from the picker are handled; if no bitmap can be read from the
        // intent, no upload request is sent.
        if (requestCode == ACTIVITY_REQUEST_PICK_FILE && resultCode == Activity.RESULT_OK) {
            final Bitmap profileImage = ImageUtil.getImageFromIntent(this, data);
            if (profileImage != null) {
                MessageHandlerProvider.getMessageHandler().sendMessage(AvatarUploadRequest.create(profileImage));
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        gameServiceConnection = null;
    }

    @Override
    public void onKillApplication() {
        // Finishes this activity and removes its task from the recent-apps list.
        finishAndRemoveTask();
    }

    @Override
    public void error(@NonNull ErrorType errorType, String custom) {
        // Before the first connection this goes to the Null error controller.
        errorViewController.onError(errorType, custom, this);
    }

    /**
     * Each subclass supplies its layout resource for the given orientation.
     */
    protected abstract int getLayout(ScreenOrientation screenOrientation);

    protected void onGameServiceConnected(@NonNull final PokerData pokerData) {
    }

    /**
     * Subclasses return true to get a real DrawerController when the service connects; otherwise
     * the Null variant stays.
     */
    protected boolean shouldEnableDrawer() {
        return false;
    }

    protected boolean shouldEnableImmersiveMode() {
        return true;
    }


    /**
     * Drawer actors shown by default on the left and on the right; null by default.
     */
    protected DrawerActor getDefaultDrawerActor(ScreenOrientation screenOrientation) {
        return null;
    }
    protected DrawerActor getDefaultDrawerActorRight(ScreenOrientation screenOrientation) {
        return null;
    }

    /**
     * For screens used before login: the connection callback then skips the logout check, and the
     * install dialog is enabled. Call it before the service connects, for example from onCreate.
     */
    protected void disableLoginCheck() {
        checkIfLoggedIn = false;
        installNewAppUIController.enableDialog();
    }

    /**
     * Called once from initViews; subclasses with a ViewPager return its adapter here.
     */
    protected SectionPagerAdapter getSectionPagerAdapter() {
        return null;
    }

    /**
     * Overrides must call super, or the pager adapter is never captured and the install controller
     * does not restore its saved state.
     */
    protected void initViews(ScreenOrientation screenOrientation, Bundle savedInstanceState) {
        sectionPagerAdapter = getSectionPagerAdapter();
        installNewAppUIController.initViews(savedInstanceState);
    }

    protected int getPageId() {
        // Returns -1 when the layout has no R.id.pager view or no adapter was supplied; otherwise
        // the UI controller maps the current pager position to a page id.
        ViewPager pager = findViewById(R.id.pager);
        if (pager != null && sectionPagerAdapter != null) {
            return sectionPagerUIController.getPageId(pager.getCurrentItem());
        }
        return -1;
    }

    protected boolean isPageIdValid(int pageId) {
        return pageId != -1;
    }

    @Override
    public void createControllers(ScreenOrientation screenOrientation, SettingsData settingsData) {
        errorViewController = new ErrorViewController();
        if (shouldEnableDrawer()) {
            drawerController = new DrawerController();
        }
        if (sectionPagerAdapter != null) sectionPagerUIController  =  new SectionPagerUIController();
    }

    @Override
    public void initControllers(ScreenOrientation screenOrientation, @NonNull PokerData pokerData) {
        // After init, the drawer whose name was kept at the last stop or restored from saved state
        // is reopened.
        drawerController.init(this, getDefaultDrawerActor(screenOrientation), getDefaultDrawerActorRight(screenOrientation));
        drawerController.restoreState(currentlyOpenedDrawerName, screenOrientation);

        sectionPagerUIController.init(sectionPagerAdapter, this, pokerData.getSettings(), screenOrientation);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The install controller stores its own state in the same bundle, and initViews reads it
        // back on recreation.
        outState.putString(DRAWER_ACTOR, currentlyOpenedDrawerName);
        installNewAppUIController.onSaveInstanceState(outState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // The restored name is applied by restoreState on the next service connection.
        currentlyOpenedDrawerName = savedInstanceState.getString(DRAWER_ACTOR);
    }

    @Override
    public void startActivity(Intent intent) {
        // Each outgoing intent carries this screen's language and big-chip-table flag, so a
        // StockActivity it starts does not fall back to the launcher.
        intent.putExtra(DEFAULT_LANGUAGE_EXTRA, languageController.getDefaultLanguage());
        intent.putExtra(IS_BIG_CHIP_TABLE_ENABLED_EXTRA, isBigChipTableEnabled);
        super.startActivity(intent);
    }

    /**
     * Builds the first intent into a StockActivity from an Activity outside this hierarchy, with
     * the two extras that onCreate requires.
     */
    public static <T extends StockActivity> Intent getStartActivityIntent(Activity activity, Class<T> activityClass, String defaultLanguage, boolean isBigChipTableEnabled) {
        Intent intent = new Intent(activity, activityClass);
        intent.putExtra(DEFAULT_LANGUAGE_EXTRA, defaultLanguage);
        intent.putExtra(IS_BIG_CHIP_TABLE_ENABLED_EXTRA, isBigChipTableEnabled);
        return intent;
    }

    @Override
    public void restartLobby(String defaultLanguage, boolean isBigChipTableEnabled) {
        Intent intent = getStartActivityIntent(this, LobbyActivity.class, defaultLanguage, isBigChipTableEnabled);
        // NEW_TASK together with CLEAR_TASK empties the current task, so the restarted lobby
        // becomes its only activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    /**
     * Every resource lookup, including those made by the framework, goes through a ThemeManager.
     * The previous instance is passed in each time; onStop resets it to null.
     */
    @Override
    public ThemeManager getResources() {

        themeManager = ThemeManager.getThemeManager(this,
                super.getResources().getConfiguration(),
                super.getResources().getDisplayMetrics(), themeManager);
        return themeManager;
    }

    protected abstract ThemeType getThemeType();

    /**
     * Needs appUpdateManager, which is set only once the service has connected.
     */
    protected void showInstallDialog(boolean force) {
        String path = appUpdateManager.getFilePathForDownloadedFile(this);
        Uri apkUri = appUpdateManager.getUriForDownloadedFile(this);
        installNewAppUIController.showInstallFinishedDialog(this, path, apkUri, force);
    }

    /**
     * Shows the install dialog once the update download has finished, passing the force flag it
     * receives.
     */
    public void onDownloadComplete(boolean force) {
        showInstallDialog(force);
    }
}
