/*
 * Wraps visibility changes of the table's banners in framework transitions scoped to the table
 * container.
 */
package com.melsaro.mobilepoker.util;

import android.transition.Fade;
import android.transition.TransitionManager;
import android.view.View;
import android.view.ViewGroup;

/**
 * Fades the table's information banners in and out as transitions of the table container.
 */
public class TableAnimationUtil {

    public static void animateInformation(boolean show, View information, ViewGroup tableContainer, long duration) {
        // beginDelayedTransition has to run before the visibility change: it records the current
        // state, and the fade then animates the difference on the next frame.
        TransitionManager.beginDelayedTransition(tableContainer, new Fade().setDuration(duration));
        information.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /**
     * Ends the running transitions of the container at once.
     */
    public static void endAnimations(ViewGroup tableContainer) {
        TransitionManager.endTransitions(tableContainer);
    }
}
