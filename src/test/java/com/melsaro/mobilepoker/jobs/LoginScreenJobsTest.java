/*
 * Covers jobs that start from the launcher or the login screen: quitting with back, a broken
 * server config or no network, fingerprint login, changing language, the sign-up and terms links,
 * and app updates. Tests that change remote config call serve before host.start so the app reads
 * the changed sections, and @After stops the host and serves an empty map. Results are read from
 * shadows: the current activity, dialogs, WebView URLs, the download queue and intents sent out of
 * the app.
 */
package com.melsaro.mobilepoker.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.content.Intent;
import android.database.Cursor;
import android.hardware.fingerprint.FingerprintManager;
import android.net.ConnectivityManager;
import android.text.Spanned;
import android.text.style.URLSpan;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.host.AppHost;
import com.melsaro.mobilepoker.ui.LobbyActivity;
import com.melsaro.mobilepoker.ui.LoginActivity;
import com.melsaro.mobilepoker.ui.PokerTableActivity;
import com.melsaro.mobilepoker.ui.login.LoginSharedPreferences;
import com.melsaro.mobilepoker.ui.login.SignUpWebActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowFingerprintManager;

import java.util.Collections;

/** Jobs from the launcher and the login screen. */
@RunWith(RobolectricTestRunner.class)
public class LoginScreenJobsTest {

    private final AppHost host = new AppHost();

    @After
    public void stopHost() {
        host.stop();
        FirebaseRemoteConfig.getInstance().serve(Collections.emptyMap());
    }

    /**
     * Serves the bundled config with changed sections, as a remote config server would: pairs of
     * a section path under RemoteConfig and the JSON fields that replace its own.
     */
    static void serve(String... sectionsAndFields) throws Exception {
        FirebaseRemoteConfig config = FirebaseRemoteConfig.getInstance();
        // reset and then the bundled local_config defaults, so every serve builds on the shipped
        // values, not on an earlier call's.
        config.reset();
        config.setDefaultsAsync(R.xml.local_config);
        ObjectMapper json = new ObjectMapper();
        // The whole config is one JSON string under remoteConfig_release; it is parsed, patched
        // and served back as a single string.
        JsonNode root = json.readTree(config.getString("remoteConfig_release"));
        // Arguments come in pairs, so an odd count fails on i + 1. Each path is a JSON Pointer
        // under /RemoteConfig, and setAll overwrites only the named fields. For example,
        // ServerConfigResponse/ServerConfig with serverPort 8786 changes that port and keeps the
        // section's other fields. A path that isn't there gives a missing node, and the cast to
        // ObjectNode fails.
        for (int i = 0; i < sectionsAndFields.length; i += 2) {
            ((ObjectNode) root.at("/RemoteConfig/" + sectionsAndFields[i])).setAll((ObjectNode) json.readTree(sectionsAndFields[i + 1]));
        }
        config.serve(Collections.singletonMap("remoteConfig_release", root.toString()));
    }

    @Test
    public void backOnLoginQuitsTheApp() throws Exception {
        host.start().waitFor(LoginActivity.class, 20).onBackPressed();
        // The app counts as quit once the host has no current activity.
        assertTrue(host.waitUntil(() -> host.current() == null, 10));
    }

    @Test
    public void servedConfigWithoutServerSectionFallsBackToTheBundledOne() throws Exception {
        // Nulls ServerConfig, yet the app must still reach login.
        serve("ServerConfigResponse", "{\"ServerConfig\":null}");
        host.start().waitFor(LoginActivity.class, 20);
    }

    @Test
    public void noNetworkDialogQuitsTheApp() throws Exception {
        serve("ServerConfigResponse/ServerConfig", "{\"serverPort\":8786}");
        // With no active network the app shows a dialog. Its positive button, button1, must end
        // the app.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        host.start().clickView(android.R.id.button1);
        assertTrue(host.waitUntil(() -> host.current() == null, 10));
    }

    @Test
    public void fingerprintLogsTheStoredUserIn() throws Exception {
        // Stored credentials make the login screen offer biometric login, and its title must be
        // shown.
        new LoginSharedPreferences().setUserName(RuntimeEnvironment.getApplication(), "gina");
        new LoginSharedPreferences().setPassword(RuntimeEnvironment.getApplication(), "secret");
        host.start().waitFor(LoginActivity.class, 20);
        assertTrue(host.texts().contains(RuntimeEnvironment.getApplication().getString(R.string.biometric_title)));
        ((ShadowFingerprintManager) Shadow.extract(RuntimeEnvironment.getApplication().getSystemService(FingerprintManager.class))).authenticationSucceeds();
        host.waitFor(LobbyActivity.class, 20);
    }

    @Test
    public void pickedLanguageChangesTheAppsLanguage() throws Exception {
        host.start().waitFor(LoginActivity.class, 20);
        pickLanguage(1);
        // Position 1 is French, as the labels checked next show.
        assertEquals("Français", ((TextView) host.current().findViewById(R.id.current_language)).getText().toString());
        assertTrue(host.describe(), host.texts().contains("Se souvenir de moi"));
        pickLanguage(0);
        assertTrue(host.describe(), host.texts().contains("Remember me"));
        // French is picked again before login, so the lobby and the table are checked in it.
        pickLanguage(1);
        LobbyJobTest.typeLogin(host, "frank", "secret");
        host.waitFor(LobbyActivity.class, 20);
        assertTrue(host.describe(), host.waitUntil(() -> host.texts().contains("Rejoindre un club"), 10));
        assertTrue(host.waitUntil(() -> TableJobTest.click(host, LobbyJobTest.RING), 20));
        host.waitFor(PokerTableActivity.class, 20);
        assertTrue(host.describe(), host.waitUntil(() -> host.texts().contains("Prendre place"), 10));
        assertTrue(AppHost.find(host.current().getWindow().getDecorView(), "Quitter la table", false) != null); // the table's menu
    }

    /** Picks the language at this position of the login screen's list; the screen is recreated in it. */
    private void pickLanguage(int position) {
        host.clickView(R.id.language_container);
        // The language list sits in the newest dialog. performItemClick, with no view and the
        // position as the id, selects that row, and button1 confirms it.
        ListView list = ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        list.performItemClick(null, position, position);
        host.clickView(android.R.id.button1);
        // Pumps a second while the screen is recreated in the new language.
        host.pump(1);
    }

    @Test
    public void signUpOpensTheSignUpPage() throws Exception {
        host.start().waitFor(LoginActivity.class, 20);
        host.clickView(R.id.btn_sign_up);
        WebView page = host.waitFor(SignUpWebActivity.class, 10).findViewById(R.id.webView);
        // The WebView's last URL is compared whole, so host, port and path must all match.
        assertEquals("http://localhost:8788/signup", shadowOf(page).getLastLoadedUrl());
    }

    @Test
    public void termsLinkOpensTheTermsPage() throws Exception {
        TextView terms = host.start().waitFor(LoginActivity.class, 20).findViewById(R.id.terms_and_conditions_link);
        ((Spanned) terms.getText()).getSpans(0, terms.length(), URLSpan.class)[0].onClick(terms);
        Intent page = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("http://localhost:8788/terms", page.getDataString());
    }

    @Test
    public void optionalUpdateDownloadsInTheBackgroundThenInstalls() throws Exception {
        offerUpdate(false, android.R.id.button1);
    }

    @Test
    public void forcedUpdateDownloadsBeforeLoginThenInstalls() throws Exception {
        offerUpdate(true, android.R.id.button3);
    }

    /** A served newer version: the button picked in its dialog downloads the config's update file, then Install hands it to the installer. */
    private void offerUpdate(boolean force, int button) throws Exception {
        // force goes into the JSON as true or false. The two tests differ only in that flag and in
        // which dialog button starts the download.
        serve("AppUpdateResponse/AppUpdate", "{\"appVersion\":2001527,\"force\":" + force + "}");
        host.start().waitFor(LoginActivity.class, 20);
        host.clickView(button);
        String installMessage = RuntimeEnvironment.getApplication().getString(R.string.install_dialog_message);
        // Once the download finishes, the install dialog's message must show, and its button1 is
        // then tapped.
        assertTrue(host.waitUntil(() -> host.texts().contains(installMessage), 10));
        host.clickView(android.R.id.button1);
        DownloadManager downloads = RuntimeEnvironment.getApplication().getSystemService(DownloadManager.class);
        // Queries every download. The first row must be the update file at the configured URL.
        try (Cursor download = downloads.query(new DownloadManager.Query())) {
            assertTrue(download.moveToFirst());
            assertEquals("http://localhost:8788/app/poker.apk", download.getString(download.getColumnIndex(DownloadManager.COLUMN_URI)));
            // The first intent host.startedElsewhere returns must be an install action whose data
            // is the URI that DownloadManager gives for this download's id.
            Intent install = host.startedElsewhere().get(0);
            assertEquals(Intent.ACTION_INSTALL_PACKAGE, install.getAction());
            assertEquals(downloads.getUriForDownloadedFile(download.getLong(download.getColumnIndex(DownloadManager.COLUMN_ID))), install.getData());
        }
    }
}
