/*
 * Builds a looping two-frame animation that alternates the default and active vertical player
 * frame drawables, each shown for 1000 milliseconds, so one cycle lasts two seconds.
 */
package com.melsaro.mobilepoker.ui.views;

import android.content.res.Resources;
import android.graphics.drawable.AnimationDrawable;

import androidx.core.content.res.ResourcesCompat;

import com.melsaro.mobilepoker.R;

public class VerticalActivePlayerAnimationDrawable extends AnimationDrawable {
    public VerticalActivePlayerAnimationDrawable(Resources resources) {
        super();

        setOneShot(false);

        addFrame(ResourcesCompat.getDrawable(resources, R.drawable.vertical_player_frame_default, null), 1000);
        addFrame(ResourcesCompat.getDrawable(resources, R.drawable.vertical_player_frame_active, null), 1000);
    }
}
