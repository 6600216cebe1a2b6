/*
 * Looping flash animation that plays frames 1 through 9 and then back down through 8 to 2, at 150
 * ms each. That makes 16 frames, or 2400 ms per cycle.
 */
package com.melsaro.mobilepoker.ui.views;

import android.content.res.Resources;
import android.graphics.drawable.AnimationDrawable;

import androidx.core.content.res.ResourcesCompat;

import com.melsaro.mobilepoker.R;

public class ImBackFlashingAnimationDrawable extends AnimationDrawable {

    public ImBackFlashingAnimationDrawable(Resources res) {
        super();
        // Not one-shot, so after the last frame it wraps back to frame 1 and keeps running until
        // stopped.
        this.setOneShot(false);
        addFrame(ResourcesCompat.getDrawable(res, R.drawable.im_back_frame_1, null), 150);
        addFrame(ResourcesCompat.getDrawable(res, R.drawable.im_back_frame_2, null), 150);
        addFrame(ResourcesCompat.getDrawable(res, R.drawable.im_back_frame_3, null), 150);
        addFrame(ResourcesCompat.getDrawable(res, R.drawable.im_back_frame_4, null), 150);
        addFrame(ResourcesCompat.getDrawable(res, R.drawable.im_back_frame_5, null), 150);
        addFrame(ResourcesCompat.getDrawable(res, R.drawable.im_back_frame_6, null), 150);
        addFrame(ResourcesCompat.getDrawable(res, R.drawable.im_back_frame_7, null), 150);
        addFrame(ResourcesCompat.getDrawable(res, R.drawable.im_back_frame_8, null), 150);
        addFrame(ResourcesCompat.getDrawable(res, R.drawable.im_back_frame_9, null), 150);
        // The way down starts at 8 so frame 9 is not shown twice, and it stops at 2 because the
        // loop's wrap supplies frame 1.
        addFrame(ResourcesCompat.getDrawable(res, R.drawable.im_back_frame_8, null), 150);
        addFrame(ResourcesCompat.getDrawable(res, R.drawable.im_back_frame_7, null), 150);
        addFrame(ResourcesCompat.getDrawable(res, R.drawable.im_back_frame_6, null), 150);
        addFrame(ResourcesCompat.getDrawable(res, R.drawable.im_back_frame_5, null), 150);
        addFrame(ResourcesCompat.getDrawable(res, R.drawable.im_back_frame_4, null), 150);
        addFrame(ResourcesCompat.getDrawable(res, R.drawable.im_back_frame_3, null), 150);
        addFrame(ResourcesCompat.getDrawable(res, R.drawable.im_back_frame_2, null), 150);


    }

}
