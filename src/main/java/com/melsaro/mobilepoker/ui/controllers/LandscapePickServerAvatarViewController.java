/*
 * Landscape variant of the avatar picker: avatars appear in a six-column grid, and because
 * GridLayoutManager extends LinearLayoutManager it fits the base hook.
 */
package com.melsaro.mobilepoker.ui.controllers;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

public class LandscapePickServerAvatarViewController extends PickServerAvatarViewController {

    public static final int SPAN_COUNT_LANDSCAPE = 6;

    @Override
    protected LinearLayoutManager getLayoutManager(Context context) {
        return new GridLayoutManager(context, SPAN_COUNT_LANDSCAPE);
    }

}
