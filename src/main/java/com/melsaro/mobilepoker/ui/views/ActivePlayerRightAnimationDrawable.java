/*
 * Looping animation that alternates between the default right-seat image and the active frame,
 * each shown for 1000 ms, so one full cycle takes two seconds.
 */
package com.melsaro.mobilepoker.ui.views;

import android.content.res.Resources;
import android.graphics.drawable.AnimationDrawable;

import androidx.core.content.res.ResourcesCompat;

import com.melsaro.mobilepoker.R;

public class ActivePlayerRightAnimationDrawable extends AnimationDrawable {

    public ActivePlayerRightAnimationDrawable(Resources res) {
        super();
        this.setOneShot(false);
        addFrame(ResourcesCompat.getDrawable(res, R.drawable.default_player_right, null), 1000);
        addFrame(ResourcesCompat.getDrawable(res, R.drawable.active_player_right_frame1, null), 1000);


    }

}
