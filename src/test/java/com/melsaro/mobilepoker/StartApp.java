/*
 * Drives AppHost in a loop and prints each new screen description, until the time runs out or,
 * when no time is given, the login screen appears.
 */
package com.melsaro.mobilepoker;

import com.melsaro.mobilepoker.host.AppHost;
import com.melsaro.mobilepoker.ui.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app under Robolectric against the stand-in server (started when none listens on 8787)
 * and prints each screen it comes to, its activity and visible texts, until the login screen has
 * shown, or for the seconds given:
 * {@code mvn -B -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false -Dstart.seconds=N}.
 * Not a test: its name is outside surefire's default patterns, so CI does not run it.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        String seconds = System.getProperty("start.seconds");
        // Deadline in milliseconds: with -Dstart.seconds=5 the run ends five seconds from now;
        // without the property it ends after 60 seconds.
        long end = System.currentTimeMillis() + (seconds == null ? 60 : Long.parseLong(seconds)) * 1000;
        AppHost host = new AppHost().start();
        // A one-element array, so the lambda, which may only capture effectively final locals,
        // sees the description printed last.
        String[] shown = {""};
        // waitUntil returns false once the remaining time is used up, and that ends the loop.
        while (host.waitUntil(() -> !host.describe().equals(shown[0]), (end - System.currentTimeMillis()) / 1000.0)) {
            shown[0] = host.describe();
            System.out.println("screen: " + shown[0]);
            if (seconds == null && host.current() instanceof LoginActivity) {
                break;
            }
        }
        host.stop();
    }
}
