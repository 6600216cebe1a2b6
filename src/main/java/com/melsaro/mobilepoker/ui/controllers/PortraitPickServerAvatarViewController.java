/*
 * Gives the server avatar picker a grid layout in portrait, in place of whatever layout manager
 * the base controller supplies.
 */
package com.melsaro.mobilepoker.ui.controllers;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

public class PortraitPickServerAvatarViewController extends PickServerAvatarViewController {

    public static final int SPAN_COUNT_PORTRAIT = 4;

    @Override
    protected LinearLayoutManager getLayoutManager(Context context) {
        // GridLayoutManager extends LinearLayoutManager, so a four-column grid fits the base
        // return type.
        return new GridLayoutManager(context, SPAN_COUNT_PORTRAIT);
    }
}
