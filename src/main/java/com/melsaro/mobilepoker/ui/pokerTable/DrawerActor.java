/*
 * Lists each side drawer the screens can open, pairing it with the edge it slides from, the
 * resource id of its container and the screen orientation it applies to. Callers read these values
 * through the getters or test the orientation with the is methods.
 */
package com.melsaro.mobilepoker.ui.pokerTable;

import android.view.Gravity;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.ui.stockUI.ScreenOrientation;

public enum DrawerActor {
    /**
     * Placeholder actor whose payload has gravity 0, resource id 0 and orientation ANY.
     */
    EMPTY(new DrawerActorPayload()),
    TABLE_HISTORY(new DrawerActorPayload(Gravity.START, R.id.navigation_history_container, ScreenOrientation.ANY)),
    HAND_ID(new DrawerActorPayload(Gravity.START, R.id.navigation_hand_id_container, ScreenOrientation.ANY)),
    LOBBY_PORTRAIT_SETTINGS(new DrawerActorPayload(Gravity.START, R.id.navigation_lobby_portrait_container, ScreenOrientation.ANY_PORTRAIT)),
    LOBBY_LANDSCAPE_SETTINGS(new DrawerActorPayload(Gravity.START, R.id.navigation_lobby_landscape_container, ScreenOrientation.REGULAR_LANDSCAPE)),
    TABLE_PORTRAIT_SETTINGS(new DrawerActorPayload(Gravity.START, R.id.navigation_table_portrait_container, ScreenOrientation.REGULAR_PORTRAIT)),
    /**
     * Shares its container with TABLE_PORTRAIT_SETTINGS but opens from the end edge and applies to
     * BIG_CHIP_PORTRAIT.
     */
    TABLE_PORTRAIT_BIG_CHIP_SETTINGS(new DrawerActorPayload(Gravity.END, R.id.navigation_table_portrait_container, ScreenOrientation.BIG_CHIP_PORTRAIT)),
    TABLE_LANDSCAPE_SETTINGS(new DrawerActorPayload(Gravity.START, R.id.navigation_table_landscape_container, ScreenOrientation.REGULAR_LANDSCAPE)),
    FILTERS(new DrawerActorPayload(Gravity.END, R.id.navigation_filters_container, ScreenOrientation.ANY));

    private final DrawerActorPayload drawerActorPayload;

    DrawerActor(final DrawerActorPayload drawerActorPayload) {
        this.drawerActorPayload = drawerActorPayload;
    }

    public int getGravity() {
        return drawerActorPayload.gravity;
    }

    public int getResId() {
        return drawerActorPayload.resId;
    }

    public ScreenOrientation getScreenOrientation() {
        return drawerActorPayload.screenOrientation;
    }

    public boolean isAnyScreenOrientation() {
        // Also true for EMPTY, whose payload defaults to ANY.
        return drawerActorPayload.screenOrientation == ScreenOrientation.ANY;
    }

    public boolean isAnyPortrait() {
        return drawerActorPayload.screenOrientation == ScreenOrientation.ANY_PORTRAIT;
    }

    public boolean isAnyLandscape() {
        // Matches only REGULAR_LANDSCAPE; no other orientation value is tested here.
        return drawerActorPayload.screenOrientation == ScreenOrientation.REGULAR_LANDSCAPE;
    }

    public static class DrawerActorPayload {
        private final int gravity;
        private final int resId;
        private final ScreenOrientation screenOrientation;

        public DrawerActorPayload(final int gravity, final int resId, final ScreenOrientation screenOrientation) {
            this.gravity = gravity;
            this.resId = resId;
            this.screenOrientation = screenOrientation;
        }

        /**
         * Used by EMPTY; it fills gravity and resId with 0 and sets the orientation to ANY.
         */
        public DrawerActorPayload() {
            this.gravity = 0;
            this.resId = 0;
            this.screenOrientation = ScreenOrientation.ANY;
        }
    }
}
