/*
 * Connects a SectionPagerAdapter to the ViewPager and TabLayout found by id under an activity or a
 * root view. Both public init overloads forward to the private init, which stores the adapter and
 * lets it fill its tabs. It sets up the pager only when initPager reports that tabs were newly
 * added. Setup then gives each tab a custom layout and the adapter's icon for that position. The
 * Null subclass returns -1 for page ids and makes the activity overload do nothing.
 */
package com.melsaro.mobilepoker.ui.lobby;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.server.messages.data.SettingsData;
import com.melsaro.mobilepoker.ui.stockUI.ScreenOrientation;

public class SectionPagerUIController {
    public static final int INVALID_PAGER_STATE_ID = -1;

    private SectionPagerAdapter sectionPagerAdapter;

    public SectionPagerUIController() {

    }

    public void init(SectionPagerAdapter sectionPagerAdapter, Activity activity,
                     SettingsData settingsData, ScreenOrientation screenOrientation){
        init(
                activity,
                sectionPagerAdapter,
                (ViewPager) activity.findViewById(R.id.pager),
                (TabLayout) activity.findViewById(R.id.tab_layout),
                settingsData,
                screenOrientation);
    }

    public void init(SectionPagerAdapter sectionPagerAdapter, View root,
                     SettingsData settingsData, ScreenOrientation screenOrientation){
        init(
                root.getContext(),
                sectionPagerAdapter,
                (ViewPager) root.findViewById(R.id.pager),
                (TabLayout) root.findViewById(R.id.tab_layout),
                settingsData,
                screenOrientation);
    }

    private void init(Context context, SectionPagerAdapter sectionPagerAdapter, ViewPager viewPager, TabLayout tabLayout,
                      SettingsData settingsData, ScreenOrientation screenOrientation){
        this.sectionPagerAdapter = sectionPagerAdapter;

        // If the adapter already holds tabs, this call only replaces the stored adapter reference
        // and leaves the views as they are.
        final boolean needSetupViewPager = sectionPagerAdapter.initPager(context, settingsData, screenOrientation);
        if (needSetupViewPager) {
            setupViewPager(viewPager, tabLayout);
        }
    }

    private void setupViewPager(ViewPager viewPager, TabLayout tabs) {
        viewPager.setAdapter(sectionPagerAdapter);
        // setupWithViewPager creates one tab per adapter page, so tab index i matches adapter
        // position i in setTabViews.
        tabs.setupWithViewPager(viewPager);
        // MODE_FIXED spreads all tabs across the bar without scrolling.
        tabs.setTabMode(TabLayout.MODE_FIXED);

        setTabViews(tabs);
    }

    public int getPageId(int pageNumber) {
        return sectionPagerAdapter.getPageId(pageNumber);
    }

    private void setTabViews(TabLayout tabs) {
        for (int i = 0; i < tabs.getTabCount(); ++i) {
            TabLayout.Tab tab = tabs.getTabAt(i);
            if (tab != null) {
                // The custom view is set before the icon, so the icon is applied to a tab that
                // already uses the lobby tab layout.
                tab.setCustomView(R.layout.lobby_tab_layout);
                tab.setIcon(sectionPagerAdapter.getPageDrawableResId(i));
            } else {
                // A null tab inside the counted range means the tabs and pages disagree, and this
                // is reported by throwing rather than skipped.
                throw new IllegalStateException("Inconsistent state with tabs in lobby!");
            }
        }
    }

    /**
     * Only the Activity overload of init is overridden here; the View overload still runs the base
     * setup.
     */
    public static class Null extends SectionPagerUIController {
        @Override
        public int getPageId(int pageNumber) {
            // Returns -1 for every page number, whatever adapter state exists.
            return INVALID_PAGER_STATE_ID;
        }

        @Override
        public void init(SectionPagerAdapter sectionPagerAdapter, Activity activity, SettingsData settingsData, ScreenOrientation screenOrientation) {

        }
    }
}
