/*
 * A FragmentStatePagerAdapter with one or two pages. isChat turns a position into a page kind, and
 * getItem and getPageTitle both rely on it while getCount follows withChat. Chat is page 0 only
 * when withChat is set, and the table log is always the last page.
 */
package com.melsaro.mobilepoker.ui.pokerTable.history;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.melsaro.mobilepoker.R;

/**
 * Pages of the table history drawer: the chat first when chat is enabled, then the table log.
 * Pages are created anew each time the pager asks for them.
 */
public class HistoryPagerAdapter extends FragmentStatePagerAdapter {

    private final boolean withChat;
    private final Context context;

    public HistoryPagerAdapter(FragmentManager fragmentManager, boolean withChat, Context context) {
        // With this behaviour only the shown page reaches the resumed state; the other pages stop
        // at started.
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.withChat = withChat;
        this.context = context;
    }

    private boolean isChat(int position) {
        return withChat && position == 0;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // Any position other than chat's page 0 gives the table log.
        return isChat(position) ? new ChatFragment() : new TableHistoryFragment();
    }

    @Override
    public int getCount() {
        return withChat ? 2 : 1;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return context.getString(isChat(position) ? R.string.chat_tab_label : R.string.history_tab_label);
    }
}
