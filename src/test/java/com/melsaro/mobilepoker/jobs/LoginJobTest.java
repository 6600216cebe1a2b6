/*
 * Checks the login path end to end: the app is started, the login screen is reached, credentials
 * are typed with the shared typeLogin, and the result is read from the screen and from the
 * captured log.
 */
package com.melsaro.mobilepoker.jobs;

import static org.junit.Assert.assertTrue;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.host.AppHost;
import com.melsaro.mobilepoker.ui.LobbyActivity;
import com.melsaro.mobilepoker.ui.LoginActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** From the launcher through the stand-in server to login and the lobby. */
@RunWith(RobolectricTestRunner.class)
public class LoginJobTest {

    private final AppHost host = new AppHost();

    @After
    public void stopHost() {
        host.stop();
    }

    @Test
    public void connectsAndShowsLogin() throws Exception {
        host.start().waitFor(LoginActivity.class, 20);
    }

    @Test
    public void goodPasswordReachesLobby() throws Exception {
        logIn("alice", "secret");
        host.waitFor(LobbyActivity.class, 20);
        // the password goes to the server, not into the log
        assertTrue(ShadowLog.getLogs().stream().noneMatch(log -> log.msg.contains("secret")));
    }

    @Test
    public void wrongPasswordStaysOnLoginWithError() throws Exception {
        logIn("bob", "wrong");
        // The expected error comes from the app's own string resource, so it matches whatever the
        // language.
        String error = host.current().getString(R.string.wrong_password);
        assertTrue(host.describe(), host.waitUntil(() -> host.texts().contains(error), 10));
        // Once the error shows, the current activity must still be the login screen.
        assertTrue(host.current() instanceof LoginActivity);
    }

    private void logIn(String user, String password) throws Exception {
        host.start().waitFor(LoginActivity.class, 20);
        LobbyJobTest.typeLogin(host, user, password);
    }
}
