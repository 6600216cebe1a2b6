/*
 * Drives the left (START) and right (END) drawers of a DrawerLayout, each a NavigationView whose
 * children are alternative panels, and shows only one panel per side at a time. currentlyOpened
 * records the panel that is open: openDrawer and restoreState set it, and onDrawerClosed and
 * destroy clear it. Calls must come in order: init first, then restoreState or openDrawer, and
 * destroy last. destroy returns the open actor, whose enum name is the string restoreState takes.
 * The Null subclass turns every call into a no-op.
 */
package com.melsaro.mobilepoker.ui.controllers;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;
import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.ui.pokerTable.DrawerActor;
import com.melsaro.mobilepoker.ui.pokerTable.callbacks.DrawerCallback;
import com.melsaro.mobilepoker.ui.stockUI.ScreenOrientation;
import com.melsaro.mobilepoker.util.AndroidUtil;

public class DrawerController implements DrawerLayout.DrawerListener, DrawerCallback {

    AppCompatActivity activity;
    /**
     * The actor whose drawer was last opened; null when no drawer is open.
     */
    private DrawerActor currentlyOpened;
    private DrawerActor defaultActorLeft;
    private DrawerActor defaultActorRight;
    DrawerLayout drawer;

    /**
     * Must run before every other method, because it looks up the DrawerLayout and registers this
     * as its listener. Showing the default panels here does not hide their siblings; only
     * hideAllItemsExcept does that.
     */
    public void init(AppCompatActivity activity, DrawerActor defaultLeftActor, DrawerActor defaultRightActor) {
        drawer = (DrawerLayout) activity.findViewById(R.id.drawer_layout);
        drawer.addDrawerListener(this);
        this.activity = activity;
        defaultActorLeft = defaultLeftActor;
        defaultActorRight = defaultRightActor;

        if (defaultLeftActor != null) {
            AndroidUtil.showView(drawer.findViewById(defaultLeftActor.getResId()));
        }

        if (defaultRightActor != null) {
            AndroidUtil.showView(drawer.findViewById(defaultRightActor.getResId()));
        }
    }

    /**
     * A name that matches no DrawerActor constant makes valueOf throw. If the saved actor does not
     * suit the orientation, the default on its side opens instead. For example, a portrait-only
     * START actor restored in landscape opens defaultActorLeft, and opens nothing when that
     * default is null.
     */
    public void restoreState(String drawerActorName, ScreenOrientation orientation) {
        if (!TextUtils.isEmpty(drawerActorName)) {
            DrawerActor actor = DrawerActor.valueOf(drawerActorName);
            if (actor.isAnyScreenOrientation() ||
                    (orientation.isAnyPortrait() && actor.isAnyPortrait()) ||
                    (orientation.isAnyLandscape() && actor.isAnyLandscape())) {
                currentlyOpened = actor;
            } else {
                // actor not usable in this orientation, fall back to the default on the same side
                if (actor.getGravity() == Gravity.START) {
                    currentlyOpened = defaultActorLeft;
                } else if (actor.getGravity() == Gravity.END) {
                    currentlyOpened = defaultActorRight;
                }
            }
        }

        // With an empty name, an actor already set by an earlier openDrawer is opened again.
        if (currentlyOpened != null) {
            openDrawer(currentlyOpened);
        }
    }

    public void openDrawer(DrawerActor actor) {
        // Other panels on that side are hidden before the drawer slides in, so only the requested
        // panel is visible during the animation.
        hideAllItemsExcept(actor.getGravity(), actor);
        drawer.openDrawer(actor.getGravity());
        currentlyOpened = actor;
    }

    /**
     * Only starts the close; currentlyOpened is cleared later, in onDrawerClosed.
     */
    public void closeDrawer() {
        if (currentlyOpened != null) {
            drawer.closeDrawer(currentlyOpened.getGravity());
        }
    }

    /**
     * Only START and END are supported; any other gravity throws. A null activeItem means "show
     * the default for this side", and a null default then hides every item on that side.
     */
    private void hideAllItemsExcept(int gravity, DrawerActor activeItem) {
        NavigationView navigationView;

        if (gravity == Gravity.START) {
            navigationView = (NavigationView) drawer.findViewById(R.id.nav_view_left);

            if (activeItem == null) {
                activeItem = defaultActorLeft;
            }
        } else if (gravity == Gravity.END) {
            navigationView = (NavigationView) drawer.findViewById(R.id.nav_view_right);

            if (activeItem == null) {
                activeItem = defaultActorRight;
            }
        } else {
            throw new IllegalArgumentException("Not implemented");
        }

        // Every child of the side's NavigationView is visited. Only the one whose id matches the
        // active actor's resId stays visible, and all of them are hidden when there is no active
        // actor.
        for (int i = 0; i < navigationView.getChildCount(); i++) {
            View view = navigationView.getChildAt(i);

            if (activeItem != null && (view.getId() == activeItem.getResId())) {
                view.setVisibility(View.VISIBLE);
            } else {
                view.setVisibility(View.GONE);
            }
        }

        AndroidUtil.hideSoftKeyboard(activity);
    }

    @Override
    public void onDrawerSlide(View drawerView, float slideOffset) {
    }

    @Override
    public void onDrawerOpened(View drawerView) {
    }

    @Override
    public void onDrawerClosed(View drawerView) {
        int gravity;
        // The drawer's view id identifies the side that closed; any other view throws.
        if (drawerView.getId() == R.id.nav_view_left) {
            gravity = Gravity.START;
        } else if (drawerView.getId() == R.id.nav_view_right) {
            gravity = Gravity.END;
        } else {
            throw new IllegalArgumentException("Not implemented");
        }

        // Resets the closed side to its default panel, so it opens on that panel next time if
        // nothing else is requested.
        hideAllItemsExcept(gravity, null);
        currentlyOpened = null;
    }

    @Override
    public void onDrawerStateChanged(int newState) {
    }

    /**
     * Becomes true as soon as openDrawer is called, before the open animation finishes.
     */
    public boolean isDrawerOpen() {
        return currentlyOpened != null;
    }

    /**
     * Unregisters the listener and drops the activity and layout references, so init must run
     * again before any further use.
     */
    public DrawerActor destroy() {
        DrawerActor result = currentlyOpened;
        currentlyOpened = null;
        if (drawer != null) {
            drawer.removeDrawerListener(this);
        }
        activity = null;
        drawer = null;
        return result;
    }

    /**
     * Does nothing for every call; isDrawerOpen is always false and destroy always returns null.
     */
    public static class Null extends DrawerController {

        @Override
        public void init(AppCompatActivity activity, DrawerActor defaultLeftActor, DrawerActor defaultRightActor) {}

        @Override
        public void restoreState(String drawerActorName, ScreenOrientation orientation) {}

        @Override
        public void openDrawer(DrawerActor actor) {}

        @Override
        public void closeDrawer() {}

        @Override
        public void onDrawerSlide(View drawerView, float slideOffset) {}

        @Override
        public void onDrawerOpened(View drawerView) {}

        @Override
        public void onDrawerClosed(View drawerView) {}

        @Override
        public void onDrawerStateChanged(int newState) {}

        @Override
        public boolean isDrawerOpen() {
            return false;
        }

        @Override
        public DrawerActor destroy() {
            return null;
        }

    }
}
