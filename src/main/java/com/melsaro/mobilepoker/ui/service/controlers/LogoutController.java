/*
 * Runs an inactivity timer that sends a local logout request once the user has been idle for the
 * configured number of minutes. Skin settings restart or cancel the timer, each user interaction
 * restarts it, and killing the application cancels it. The timer is one Runnable posted on an
 * Android Handler. Every post is preceded by removeCallbacks, so at most one logout is pending at
 * a time.
 */
package com.melsaro.mobilepoker.ui.service.controlers;

import android.os.Handler;
import android.util.Log;

import com.melsaro.mobilepoker.communication.MessageHandlerProvider;
import com.melsaro.mobilepoker.communication.local.messages.request.LocalLogoutRequest;
import com.melsaro.mobilepoker.communication.server.messages.data.SkinSettingsData;
import com.melsaro.mobilepoker.ui.service.data.PokerConnection;
import com.melsaro.mobilepoker.ui.service.data.PokerData;

public class LogoutController extends DefaultController<Callback> {

    private final String TAG = getClass().getSimpleName();

    private final PokerData pokerData;
    private final PokerConnection pokerConnection;

    /**
     * This Runnable is held in one field so that removeCallbacks gets the same instance that was
     * posted. A new method reference made at each call would not match the pending one.
     */
    private final Runnable logoutCallback = this::logout;
    /**
     * A Handler built without a Looper argument binds to the looper of the thread that constructs
     * this controller, so logout() runs on that thread.
     */
    private final Handler disconnectHandler = new Handler();

    public LogoutController(PokerData pokerData, PokerConnection pokerConnection) {
        this.pokerData = pokerData;
        this.pokerConnection = pokerConnection;
    }

    /**
     * The old timer is cancelled first in every case. If the setting is now disabled, no new timer
     * is started.
     */
    @Override
    protected void handleSkinSettings(SkinSettingsData data) {
        stopLogoutTimer();
        if (shouldLogout()) {
            startLogoutTimer(getLogoutTime());
        }
    }

    @Override
    protected void handleKillApplication() {
        if (disconnectHandler != null) {
            disconnectHandler.removeCallbacks(logoutCallback);
        }
    }

    private void startLogoutTimer(long time) {
        Log.d(TAG, "Timer started!");
        disconnectHandler.postDelayed(logoutCallback, time);
    }

    private void stopLogoutTimer() {
        Log.d(TAG, "Timer stopped");
        disconnectHandler.removeCallbacks(logoutCallback);
    }

    private void resetLogoutTimer(long time) {
        stopLogoutTimer();
        startLogoutTimer(time);
    }

    /**
     * Sends the logout only when a user is logged in and the connection is alive. If the
     * connection is down, it re-arms a full timeout instead. If nobody is logged in, the timer
     * simply lapses and is not re-armed.
     */
    private void logout() {
        if (pokerConnection.isUserLoggedIn()) {
            if (pokerConnection.isConnectionAlive()) {
                Log.d(TAG, "Logging the user out due to inactivity of more than " + pokerData.getSettings().getLogoutInactivityTime() + " minutes.");
                MessageHandlerProvider.getLocalMessageHandler().sendMessage(LocalLogoutRequest.create());
            } else {
                resetLogoutTimer(getLogoutTime());
            }
        }
    }

    /**
     * While the setting is enabled, each interaction pushes the deadline a full timeout into the
     * future.
     */
    @Override
    protected void handleUserInteraction() {
        if (shouldLogout()) {
            resetLogoutTimer(getLogoutTime());
        }
    }

    private boolean shouldLogout() {
        return pokerData.getSettings().isEnableLogoutAfterInactivity();
    }

    /**
     * Converts minutes to milliseconds: for example, 15 minutes gives 15 * 60 * 1000 = 900000 ms
     * for postDelayed.
     */
    private long getLogoutTime() {
        return pokerData.getSettings().getLogoutInactivityTime() * 60 * 1000;
    }
}
