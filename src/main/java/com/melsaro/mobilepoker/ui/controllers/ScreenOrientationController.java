/*
 * Maps the device's current orientation and the big-chip flag to one of three ScreenOrientation
 * values.
 */
package com.melsaro.mobilepoker.ui.controllers;

import android.content.Context;
import android.content.res.Configuration;

import com.melsaro.mobilepoker.ui.stockUI.ScreenOrientation;

public class ScreenOrientationController {

    public ScreenOrientation getScreenOrientation(Context context, boolean bigChipEnabled) {
        boolean landscape = context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
        // Landscape takes priority over the flag: landscape with bigChipEnabled true still gives
        // REGULAR_LANDSCAPE, and only portrait looks at the flag.
        return landscape ? ScreenOrientation.REGULAR_LANDSCAPE
                : bigChipEnabled ? ScreenOrientation.BIG_CHIP_PORTRAIT : ScreenOrientation.REGULAR_PORTRAIT;
    }
}
