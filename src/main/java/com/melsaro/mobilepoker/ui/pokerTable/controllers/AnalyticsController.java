/*
 * Wraps Firebase Analytics to log a hand-start event tagged with the screen orientation. init must
 * run before logHandStart, because the analytics field stays null until init assigns it. The
 * nested Null subclass overrides both methods as no-ops.
 */
package com.melsaro.mobilepoker.ui.pokerTable.controllers;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.melsaro.mobilepoker.ui.stockUI.ScreenOrientation;

public class AnalyticsController {

    public static final String EVENT_HAND_START = "hand_start";

    public static final String PARAMETER_ORIENTATION = "orientation";

    FirebaseAnalytics firebaseAnalytics;

    public void init(Context context) {
        this.firebaseAnalytics = FirebaseAnalytics.getInstance(context);
    }

    public void logHandStart(ScreenOrientation orientation) {
        Bundle bundle = new Bundle();
        bundle.putString(PARAMETER_ORIENTATION, orientation.toString());

        firebaseAnalytics.logEvent(EVENT_HAND_START, bundle);
    }

    /**
     * Can be used wherever an AnalyticsController is expected; it never touches Firebase, so it
     * needs no Context.
     */
    public static class Null extends AnalyticsController {

        @Override
        public void init(Context context) {
            // Null
        }

        @Override
        public void logHandStart(ScreenOrientation orientation) {
            // Null
        }
    }
}
