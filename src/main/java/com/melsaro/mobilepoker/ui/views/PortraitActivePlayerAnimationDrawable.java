/*
 * Builds a looping two-frame animation that alternates the default and active portrait player
 * drawables, each shown for 1000 milliseconds, so one full cycle lasts two seconds.
 */
package com.melsaro.mobilepoker.ui.views;

import android.content.res.Resources;
import android.graphics.drawable.AnimationDrawable;

import androidx.core.content.res.ResourcesCompat;

import com.melsaro.mobilepoker.R;

public class PortraitActivePlayerAnimationDrawable extends AnimationDrawable {
    public PortraitActivePlayerAnimationDrawable(Resources resources) {
        super();

        setOneShot(false);

        addFrame(ResourcesCompat.getDrawable(resources, R.drawable.portrait_default_player, null), 1000);
        addFrame(ResourcesCompat.getDrawable(resources, R.drawable.portrait_active_player, null), 1000);
    }
}
