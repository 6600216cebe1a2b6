/*
 * End-to-end Robolectric tests that log in, drive the lobby, table, drawers, filters, currency and
 * skin screens through one AppHost, and check the screens reached, texts shown, logged requests
 * and saved theme state. Most tests call logIn first and then act on host.current(), polling with
 * waitUntil because server replies arrive asynchronously. The two theme-file tests write a theme
 * folder and save its id before the app starts, so the app reads that state at launch. Private
 * helpers find a view by its shown text and tap it as a user would, or open a drawer without
 * animation.
 */
package com.melsaro.mobilepoker.jobs;

import static com.melsaro.mobilepoker.host.AppHost.find;
import static com.melsaro.mobilepoker.jobs.LoginScreenJobsTest.serve;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.host.AppHost;
import com.melsaro.mobilepoker.theme.ThemeManager;
import com.melsaro.mobilepoker.ui.LobbyActivity;
import com.melsaro.mobilepoker.ui.LoginActivity;
import com.melsaro.mobilepoker.ui.PokerTableActivity;
import com.melsaro.mobilepoker.ui.customizeSkin.CustomizeSkinActivity;
import com.melsaro.mobilepoker.ui.lobby.tournament.tourney.tournamentDetails.TournamentDetailsActivity;
import com.melsaro.mobilepoker.ui.pokerTable.customViews.PlayerView;
import com.melsaro.mobilepoker.ui.pokerTable.data.TableType;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.io.FileWriter;
import java.time.Duration;
import java.util.Collections;

/** Jobs from the lobby, logged in as gina, on a tall screen showing whole lists. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class AppJobsTest {

    /**
     * JUnit builds a new instance for each test, so each test gets its own host, which stopHost
     * shuts down.
     */
    private final AppHost host = new AppHost();

    @After
    public void stopHost() {
        host.stop();
        // Clears the served remote-config values, so settings served by one test do not carry into
        // the next.
        FirebaseRemoteConfig.getInstance().serve(Collections.emptyMap());
    }

    @Test
    public void inactivityLogsOut() throws Exception {
        serve("SkinSettingsResponse/SkinSettings", "{\"isEnableLogoutAfterInactivity\":true,\"logoutInactivityTimeMinutes\":1}");
        logIn();
        // Advances the main looper's clock by exactly the served one-minute timeout without real
        // waiting, which should trigger the logout.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1));
        host.waitFor(LoginActivity.class, 20);
    }

    @Test
    public void turnAwayFromTheTableNotifies() throws Exception {
        logIn();
        // Retried until the lobby row has been drawn; waitUntil returns false if the click never
        // succeeds in time.
        assertTrue(host.waitUntil(() -> click(host.current().getWindow().getDecorView(), "Local NL 0.25/0.50"), 20));
        host.waitFor(PokerTableActivity.class, 20);
        // find may return null before the seats are drawn; seat then returns false and the poll
        // tries again.
        assertTrue(host.waitUntil(() -> seat(find(host.current().getWindow().getDecorView(), "Take a seat")), 10));
        // The buy-in button shows only after the seat tap opens its dialog, so this is polled
        // rather than clicked once.
        assertTrue(host.waitUntil(() -> clickWhenShown(R.id.addChipsBuy), 10));
        host.clickView(R.id.navigation_home_button);
        host.waitFor(LobbyActivity.class, 10);
        // The "In play" label and its figure share a parent row, so the figure is looked up from
        // that parent.
        View inPlay = (View) find(openDrawer(R.id.navigation_open_settings, R.id.balanceContainer), "In play").getParent();
        assertEquals("25", ((TextView) inPlay.findViewById(R.id.balanceValue)).getText().toString());
        NotificationManager notifications = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
        // Leaving a table where the player is seated should end in the notification posted under
        // id 101.
        assertTrue(host.waitUntil(() -> shadowOf(notifications).getNotification(101) != null, 40));
    }

    @Test
    public void operatorMessageOpensItsTournament() throws Exception {
        logIn();
        assertTrue(host.waitUntil(() -> host.texts().contains("Welcome to the local stand-in server."), 10));
        host.clickView(R.id.registerButton);
        host.waitFor(TournamentDetailsActivity.class, 10);
    }

    @Test
    public void filtersNarrowTheListAndPrivateAsksAgain() throws Exception {
        logIn();
        assertTrue(host.waitUntil(() -> host.texts().contains("Local NL 0.25/0.50"), 20));
        LobbyJobTest.tab(host, TableType.RING);
        View filters = openDrawer(R.id.filter_menu_item, R.id.filters_recycler_view);
        // The && means the option is clicked only after its section was found and opened.
        assertTrue(host.waitUntil(() -> click(filters, "Speed"), 5) && host.waitUntil(() -> click(filters, "Fast"), 5));
        assertTrue(host.waitUntil(() -> !host.texts().contains("Local NL 0.25/0.50"), 5));
        assertTrue(host.texts().contains("Local NL 1/2 heads-up"));
        // the stand-in's stake thresholds put the 1/2 table alone in Medium
        assertTrue(host.waitUntil(() -> click(filters, "Stake"), 5) && host.waitUntil(() -> click(filters, "Medium"), 5));
        assertTrue(host.waitUntil(() -> !host.texts().contains("Local NL heads-up, wait list"), 5));
        assertTrue(host.texts().contains("Local NL 1/2 heads-up"));
        LobbyJobTest.tab(host, TableType.SIT_N_GO); // beside Play Now, the ring tab offers no privacy filter
        assertTrue(host.waitUntil(() -> click(filters, "Privacy"), 5) && host.waitUntil(() -> click(filters, "Private"), 5));
        // The private choice is checked through the outgoing request that MessageHandlerImpl logs,
        // not through the list.
        assertTrue(host.waitUntil(() -> ShadowLog.getLogsForTag("MessageHandlerImpl").stream()
                .anyMatch(log -> log.msg.contains("\"ShowPrivate\":true") && log.msg.contains("\"Request\":100")), 5));
    }

    @Test
    public void switchingCurrencyShowsItsTables() throws Exception {
        logIn();
        assertTrue(host.waitUntil(() -> host.texts().contains("Local NL 0.25/0.50"), 20));
        host.clickView(R.id.currency_menu_item);
        // The currency choices appear in a separate window, so every window root is searched until
        // one holds the text.
        assertTrue(host.waitUntil(() -> WindowManagerGlobal.getInstance().getWindowViews().stream().anyMatch(root -> click(root, "Club chips")), 5));
        assertTrue(host.waitUntil(() -> !host.texts().contains("Local NL 0.25/0.50"), 5));
    }

    @Test
    public void customizedCardBackShowsInPreviewAndStays() throws Exception {
        logIn();
        fromDrawer(R.id.navigation_item_customize_skin);
        CustomizeSkinActivity skin = host.waitFor(CustomizeSkinActivity.class, 10);
        RecyclerView backs = skin.findViewById(R.id.selection_card_back_recycler_view);
        // Backs load asynchronously; at least two rows are needed because the second one is
        // picked.
        assertTrue(host.waitUntil(() -> backs.getChildCount() > 1, 5));
        backs.getChildAt(1).findViewById(R.id.imageView).performClick();
        host.pump(0.5);
        ImageView preview = skin.findViewById(R.id.preview_card_back);
        // Checks which resource the preview was built from, since drawables cannot be compared
        // directly.
        assertEquals(R.drawable.card_back_2, shadowOf(preview.getDrawable()).getCreatedFromResId());
        assertEquals("card_back_2", ((ThemeManager) skin.getResources()).getCardBack(""));
    }

    @Test
    public void choosingAThemeDownloadsItAndTheLobbyComesBackInIt() throws Exception {
        LobbyActivity lobby = logIn();
        fromDrawer(R.id.navigation_item_change_skin);
        assertTrue(host.waitUntil(() -> click(host.waitFor(CustomizeSkinActivity.class, 10).getWindow().getDecorView(), "Blue"), 5));
        // A different instance proves the lobby was recreated after the theme switch, not just
        // resumed.
        assertNotSame(lobby, host.waitFor(LobbyActivity.class, 20));
        ThemeManager theme = (ThemeManager) host.current().getResources();
        assertEquals("blue", theme.getThemeId());
        assertEquals(Color.parseColor("#0277BD"), theme.getColor(R.color.accent));
    }

    @Test
    public void themeFailingItsChecksumFallsBackToDefault() throws Exception {
        // The version file declares a file count of 5 while only one file is written beside it, so
        // the theme should fail its check.
        File theme = installTheme("1:5");
        ThemeManager themes = (ThemeManager) host.start().waitFor(LoginActivity.class, 20).getResources();
        // Forces the cache load; a failed check should leave no theme id and delete the folder.
        themes.initCache();
        assertNull(themes.getThemeId());
        assertFalse(theme.exists());
    }

    @Test
    public void installedThemeRestartsTheLobby() throws Exception {
        // A count of 1 matches the single colors file, so the theme counts as already installed.
        installTheme("1:1");
        LobbyActivity lobby = logIn();
        fromDrawer(R.id.navigation_item_change_skin);
        assertTrue(host.waitUntil(() -> click(host.waitFor(CustomizeSkinActivity.class, 10).getWindow().getDecorView(), "Blue"), 5));
        assertNotSame(lobby, host.waitFor(LobbyActivity.class, 10));
        assertEquals("blue", ((ThemeManager) host.current().getResources()).getThemeId());
    }

    /** Taps the button of a drawer and ends its slide-in at once (Robolectric draws no frames); returns the panel. */
    private View openDrawer(int button, int inside) {
        host.clickView(button);
        View panel = host.current().findViewById(inside);
        // DrawerLayout.openDrawer needs the drawer's direct child, so the walk climbs from the
        // inner view until its parent is the DrawerLayout.
        while (!(panel.getParent() instanceof DrawerLayout)) {
            panel = (View) panel.getParent();
        }
        ((DrawerLayout) panel.getParent()).openDrawer(panel, false);
        // Lets the posted callbacks run so the opened drawer's content is laid out before the
        // caller clicks it.
        host.pump(0.3);
        return panel;
    }

    private void fromDrawer(int item) {
        openDrawer(R.id.navigation_open_settings, item);
        host.clickView(item);
    }

    /** A theme folder as an earlier install left it: the version file ("version:file count") and one file. */
    private static File installTheme(String versionFile) throws Exception {
        // getExternalFilesDir creates the folder if it is missing, so the writers below can open
        // files in it.
        File folder = RuntimeEnvironment.getApplication().getExternalFilesDir("Themes/blue");
        try (FileWriter version = new FileWriter(new File(folder, "version")); FileWriter colors = new FileWriter(new File(folder, "colors"))) {
            version.write(versionFile);
            colors.write("");
        }
        // A separate ThemeManager saves the choice before the host starts, so the app reads "blue"
        // as its theme at launch.
        new ThemeManager(RuntimeEnvironment.getApplication(), RuntimeEnvironment.getApplication().getAssets(),
                RuntimeEnvironment.getApplication().getResources().getDisplayMetrics(),
                RuntimeEnvironment.getApplication().getResources().getConfiguration()).saveThemeId("blue");
        return folder;
    }

    private LobbyActivity logIn() throws Exception {
        return LobbyJobTest.logIn(host, "gina");
    }

    /** Clicks the shown text under the root as a finger would: its nearest clickable holder, or its row of a list. */
    private static boolean click(View root, String text) {
        // The loop stops at the root, whose parent is not a View; a missing text gives null and
        // the method returns false.
        for (View v = find(root, text); v != null && v.getParent() instanceof View; v = (View) v.getParent()) {
            if (v.hasOnClickListeners()) {
                return v.performClick();
            }
            // List rows usually carry no click listener of their own; the tap is routed through
            // the AdapterView as an item click.
            if (v.getParent() instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) v.getParent();
                int position = list.getPositionForView(v);
                return list.performItemClick(v, position, list.getItemIdAtPosition(position));
            }
        }
        return false;
    }

    private boolean clickWhenShown(int id) {
        try {
            host.clickView(id);
            return true;
        } catch (AssertionError notYet) {
            return false;
        }
    }

    /** Taps the seat of the player view holding this view. */
    private static boolean seat(View view) {
        while (view != null && !(view instanceof PlayerView)) {
            view = (View) view.getParent();
        }
        // A view with no PlayerView ancestor, or a null start, gives false instead of a click.
        return view != null && view.findViewById(R.id.clickArea).performClick();
    }

}
