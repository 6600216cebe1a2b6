/*
 * Counts down a player's turn on a Handler, broadcasting the remaining time once per interval
 * until it drops below zero. Each start call cancels any running countdown first, then sets table,
 * player and duration and posts the runnable, which reposts itself; stop removes pending posts.
 */
package com.melsaro.mobilepoker.ui.service;

import android.os.Handler;

import com.melsaro.mobilepoker.communication.server.messages.data.SettingsData;
import com.melsaro.mobilepoker.communication.server.messages.data.UpdatePlayerTimeData;

public class UpdatePlayerTimeController {

    private static final int UPDATE_INTERVAL = 1000;

    private final int TIME_TO_PLAY_FAST;
    private final int TIME_TO_PLAY_NORMAL;

    private Handler handler;

    private int tableId;
    private int idPlayer;
    private long time;
    private long timeLeft;
    private boolean isTimeBank;

    private Runnable updateTime = new Runnable() {
        @Override
        public void run() {
            // The first run happens at once from post, so the first broadcast already shows one
            // interval gone: a 15000 ms turn sends 14000, 13000 down to 0, fifteen broadcasts, and
            // ends on the run that would reach -1000.
            timeLeft -= UPDATE_INTERVAL;

            if (timeLeft < 0) {
                // Time is up
                return;
            }

            ServiceActionReceiver.sendBroadcast(new UpdatePlayerTimeData(tableId, idPlayer, time, timeLeft, isTimeBank),
                    "com.melsaro.mobilepoker.gameservice.UPDATE_PLAYER_TIME_ACTION");

            handler.postDelayed(this, UPDATE_INTERVAL);
        }
    };

    public UpdatePlayerTimeController(Handler handler, SettingsData settingsData) {
        this.handler = handler;
        // Scaled by 1000 so both durations share units with UPDATE_INTERVAL, which postDelayed
        // reads as milliseconds.
        this.TIME_TO_PLAY_FAST = settingsData.getTimeToPlayFast() * 1000;
        this.TIME_TO_PLAY_NORMAL = settingsData.getTimeToPlayNormal() * 1000;
    }

    public void start(int tableId, int idPlayer, boolean isFastFold) {
        stop();

        this.tableId = tableId;
        this.idPlayer = idPlayer;

        if (isFastFold) {
            time = TIME_TO_PLAY_FAST;
            timeLeft = TIME_TO_PLAY_FAST;
        } else {
            time = TIME_TO_PLAY_NORMAL;
            timeLeft = TIME_TO_PLAY_NORMAL;
        }

        isTimeBank = false;

        handler.post(updateTime);
    }

    public void start(int tableId, int idPlayer, long timeLeft) {
        stop();

        // A non-positive time bank leaves the timer stopped, since stop has already run.
        if(timeLeft <= 0) {
            return;
        }

        this.timeLeft = timeLeft;
        this.tableId = tableId;
        this.idPlayer = idPlayer;
        // For the time bank the full time equals the remaining time at the moment it starts.
        this.time = timeLeft;

        isTimeBank = true;

        handler.post(updateTime);
    }

    public void stop() {
        handler.removeCallbacks(updateTime);
    }
}
