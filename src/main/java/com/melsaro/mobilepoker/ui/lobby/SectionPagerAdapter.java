/*
 * Base pager adapter that keeps the lobby tabs in a list and serves each page's fragment, title,
 * id and icon by position. Subclasses fill the list in addTabs, which initPager calls only while
 * the list is empty. Every accessor indexes the same list, so a position always refers to the tab
 * added at that point. With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the page on screen reaches
 * the resumed state.
 */
package com.melsaro.mobilepoker.ui.lobby;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.melsaro.mobilepoker.communication.server.messages.data.SettingsData;
import com.melsaro.mobilepoker.ui.stockUI.ScreenOrientation;

import java.util.LinkedList;
import java.util.List;

public abstract class SectionPagerAdapter extends FragmentStatePagerAdapter {

    protected final List<PokerTab> pokerTabs = new LinkedList<>();

    public SectionPagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    public boolean initPager(Context context, SettingsData settingsData, ScreenOrientation screenOrientation) {
        // A second call adds no duplicate tabs, and returning false tells the caller the ViewPager
        // was already set up.
        if (!pokerTabs.isEmpty()) {
            return false;
        }

        addTabs(context, settingsData, pokerTabs, screenOrientation.isAnyLandscape());

        return true;
    }

    protected abstract void addTabs(Context context, SettingsData settingsData, List<PokerTab> pokerTabs, boolean isLandscape);

    @NonNull
    @Override
    public Fragment getItem(int i) {
        // Returns the fragment instance stored in the tab, so the same object comes back for a
        // position on every call.
        return pokerTabs.get(i).getFragment();
    }

    @Override
    public int getCount() {
        return pokerTabs.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        final PokerTab tab = pokerTabs.get(position);
        // When the tab's flag is off the title is null, so the tab shows only its icon.
        return tab.showTitle() ? tab.getTitle() : null;
    }

    public int getPageId(int position) {
        return pokerTabs.get(position).getId();
    }

    public int getPageDrawableResId(int position) {
        return pokerTabs.get(position).getDrawableResId();
    }

    /**
     * Immutable description of one tab; every field is set once in the constructor.
     */
    public final static class PokerTab {
        private final String title;
        private final boolean showTitle;
        private final int id;
        private final int drawableResId;
        private final Fragment fragment;

        public PokerTab(String title, int id, int drawableResId, boolean showTitle, Fragment fragment) {
            this.title = title;
            this.showTitle = showTitle;
            this.id = id;
            this.drawableResId = drawableResId;
            this.fragment = fragment;
        }

        public String getTitle() {
            return title;
        }

        public boolean showTitle() {
            return showTitle;
        }

        public int getId() {
            return id;
        }

        public int getDrawableResId() {
            return drawableResId;
        }

        public Fragment getFragment() {
            return fragment;
        }
    }
}
