/*
 * Overlays a pause or break notice on the table and counts down the time left as mm:ss. Countdown
 * timers are kept in a map keyed by table id, with at most one per table. gamePause either shows
 * the overlay and starts that table's timer, or hides the overlay and cancels the timer when the
 * end time has passed. When a timer runs out, it calls gamePause with time zero, which removes its
 * own map entry so a later pause can start a new timer. resetData hides the overlay and cancels
 * every timer.
 */
package com.melsaro.mobilepoker.ui.pokerTable.customViews;

import android.content.Context;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melsaro.mobilepoker.R;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class TablePauseView extends RelativeLayout {
    private TextView gamePauseTimeLeft;
    private HashMap<Integer, CountDownTimer> gamePauseTimer = new HashMap<>();

    public TablePauseView(final Context context) {
        super(context);
        initializeViews(context, null);
    }

    public TablePauseView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        initializeViews(context, attrs);
    }

    public TablePauseView(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
        initializeViews(context, attrs);
    }

    private void initializeViews(final Context context, final AttributeSet attrs) {
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        gamePauseTimeLeft = inflater.inflate(resolveLayout(attrs), this).findViewById(R.id.gamePauseTime);
    }

    private int resolveLayout(final AttributeSet attrs) {
        // The attribute is read with "table" as its namespace and defaults to false, so views
        // built in code without attributes get the standard layout.
        boolean useTablePauseAddonLayout = attrs != null && attrs.getAttributeBooleanValue("table", "is_addon_pause_layout", false);
        return useTablePauseAddonLayout ? R.layout.table_pause_addon_layout : R.layout.table_pause_layout;
    }


    public void gamePause(final long pauseUntil, final int tableId, final boolean pauseTable) {
        gamePause(pauseUntil, tableId, pauseTable, false);
    }

    /**
     * pauseUntil is an absolute time in milliseconds, measured against System.currentTimeMillis. A
     * value at or before now ends the pause for that table.
     */
    public void gamePause(final long pauseUntil, final int tableId, final boolean pauseTable, final boolean tournamentStarted) {
        long timeRemainingTillFinished = pauseUntil - System.currentTimeMillis();

        TextView gamePauseStartText = findViewById(R.id.gamePauseLabel);

        if (tournamentStarted) {
            gamePauseStartText.setText(R.string.tournament_starts);
        } else {
            gamePauseStartText.setText(R.string.tournament_break);
        }

        if (timeRemainingTillFinished > 0) {
            // pauseTable dims the whole view, text included, with a black background at half
            // opacity; otherwise the background is left as it is.
            if (pauseTable) {
                setBackgroundColor(Color.BLACK);
                setAlpha(0.5F);
            }
            setVisibility(View.VISIBLE);
            startGamePauseTimer(tableId, timeRemainingTillFinished);
        } else {
            removeTablePause();
            stopGamePauseTimer(tableId);
        }
    }

    private void stopGamePauseTimer(final int tableId) {
        CountDownTimer countDownTimer = gamePauseTimer.get(tableId);
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }

        gamePauseTimer.remove(tableId);
    }

    private void removeTablePause() {
        setBackgroundColor(0);
        setVisibility(GONE);
        setAlpha(1.0F);
    }

    private void startGamePauseTimer(final int tableId, final long timeremainingTillTournamentStarts) {
        // If a timer already runs for this table, a new pauseUntil is ignored until that timer
        // finishes or is stopped.
        if (!(gamePauseTimer.get(tableId) == null)) {
            return;
        }

        CountDownTimer timerVal = new CountDownTimer(timeremainingTillTournamentStarts, 1000) {
            public void onTick(long millisUntilFinished) {
                long minutesLeft = TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished);
                // Seconds are what is left after whole minutes are taken out. Example: 125000 ms
                // gives 2 minutes and 125 - 120 = 5 seconds, shown as "02:05". Minutes are not
                // split into hours, so 90 minutes shows "90:00".
                long secondsLeft = TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) -
                        TimeUnit.MINUTES.toSeconds(minutesLeft);

                gamePauseTimeLeft.setText(String.format("%02d:%02d", minutesLeft, secondsLeft));
            }

            public void onFinish() {
                // Time zero always lies in the past, so this takes the hide branch and removes
                // this timer from the map.
                gamePause(0L, tableId, false);
            }
        };

        timerVal.start();
        gamePauseTimer.put(tableId, timerVal);
    }

    public void resetData() {
        removeTablePause();

        // Entries are removed through the iterator so the map can change while it is being looped
        // over without a ConcurrentModificationException.
        Iterator<Map.Entry<Integer, CountDownTimer>> iterator = gamePauseTimer.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<Integer, CountDownTimer> countDownTimerEntry = iterator.next();
            countDownTimerEntry.getValue().cancel();
            iterator.remove();
        }
    }
}
