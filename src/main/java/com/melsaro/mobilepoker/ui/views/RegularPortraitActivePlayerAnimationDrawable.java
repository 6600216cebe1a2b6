/*
 * Builds a looping two-frame animation that alternates the default and active vertical avatar
 * drawables, each shown for 1000 milliseconds, so one full cycle lasts two seconds.
 */
package com.melsaro.mobilepoker.ui.views;

import android.content.res.Resources;
import android.graphics.drawable.AnimationDrawable;

import androidx.core.content.res.ResourcesCompat;

import com.melsaro.mobilepoker.R;

public class RegularPortraitActivePlayerAnimationDrawable extends AnimationDrawable {
    public RegularPortraitActivePlayerAnimationDrawable(Resources resources) {
        super();

        setOneShot(false);

        addFrame(ResourcesCompat.getDrawable(resources, R.drawable.vertical_avatar_default, null), 1000);
        addFrame(ResourcesCompat.getDrawable(resources, R.drawable.vertical_avatar_active, null), 1000);
    }
}
