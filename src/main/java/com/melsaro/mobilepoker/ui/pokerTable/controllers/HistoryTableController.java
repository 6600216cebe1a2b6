/*
 * Sets up the table's side drawer, which holds a tabbed history pager, and the button that opens
 * it. The button and the drawer's close control don't act on the drawer themselves. They send
 * local user-interaction requests (navigate to table history, close drawer) through the local
 * message handler. `setVisibility` decides on each call whether the button shows, `openChat`
 * switches to the chat page, and `resetHistory` reattaches the adapter. The `Null` variant hides
 * the button once in `init` and ignores the rest.
 */
package com.melsaro.mobilepoker.ui.pokerTable.controllers;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.MessageHandlerProvider;
import com.melsaro.mobilepoker.communication.local.messages.data.LocalUserInteractionNavigationData;
import com.melsaro.mobilepoker.communication.local.messages.data.LocalUserInteractionPerformActionData;
import com.melsaro.mobilepoker.communication.local.messages.request.LocalUserInteractionRequest;
import com.melsaro.mobilepoker.communication.server.messages.data.SettingsData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.enums.PlayerStatus;
import com.melsaro.mobilepoker.ui.pokerTable.data.TableData;
import com.melsaro.mobilepoker.ui.pokerTable.history.HistoryPagerAdapter;
import com.melsaro.mobilepoker.ui.stockUI.ScreenOrientation;
import com.melsaro.mobilepoker.ui.stockUI.StockActivity;

public class HistoryTableController {

    private ViewPager historyViewPager;
    private HistoryPagerAdapter adapter;
    private View tableHistoryButton;

    /**
     * Pager position of the chat page; `openChat` depends on the adapter placing chat at this
     * index.
     */
    public static final int ITEM_CHAT = 0;

    public void init(StockActivity activity, boolean isGroupChat, ScreenOrientation screenOrientation) {
        View navLayout = activity.findViewById(R.id.nav_view_left);
        TextView closeButton = navLayout.findViewById(R.id.close_chat);
        tableHistoryButton = activity.findViewById(R.id.tableChat);
        // Only the big-chip portrait layout uses the portrait drawable; every other orientation
        // gets the regular chat drawable.
        if (screenOrientation.isBigChipPortrait()) {
            tableHistoryButton.setBackground(activity.getResources().getDrawable(R.drawable.portrait_chat));
        } else {
            tableHistoryButton.setBackground(activity.getResources().getDrawable(R.drawable.chat));
        }
        tableHistoryButton.setOnClickListener(v -> {
            MessageHandlerProvider.getLocalMessageHandler().sendMessage(
                    LocalUserInteractionRequest.navigate(LocalUserInteractionNavigationData.NavigationItemType.TABLE_HISTORY));
        });
        closeButton.setOnClickListener(v -> {
            MessageHandlerProvider.getLocalMessageHandler().sendMessage(
                    LocalUserInteractionRequest.perform(LocalUserInteractionPerformActionData.PerformActionType.CLOSE_DRAWER));
        });
        historyViewPager = navLayout.findViewById(R.id.historyViewPager);
        // The adapter is kept in a field so `resetHistory` can reattach the same instance later.
        adapter = new HistoryPagerAdapter(activity.getSupportFragmentManager(), isGroupChat, activity);
        historyViewPager.setAdapter(adapter);
        TabLayout tabLayout = navLayout.findViewById(R.id.tab_layout);
        // The tabs mirror the pager's pages and follow its swipes.
        tabLayout.setupWithViewPager(historyViewPager);
    }

    public void setVisibility(TableData tableData, PlayerData player, SettingsData settings) {
        // During a hand replay the button is hidden regardless of settings. `INVISIBLE`, unlike
        // `GONE`, keeps its layout space.
        if (tableData.isHandReplay()) {
            tableHistoryButton.setVisibility(View.INVISIBLE);
            return;
        }
        // The checks run in order. With observer chat enabled, everyone sees the button, even with
        // a null player. With sit-out chat enabled, any non-null player sees it. Otherwise only a
        // player whose status equals `READY` does. For example, an observer (null player) with
        // observer chat disabled gets `INVISIBLE`.
        if (settings.isObserverChatEnabled()) {
            tableHistoryButton.setVisibility(View.VISIBLE);
        } else if (settings.isSitoutPlayerChatEnabled() && player != null) {
            tableHistoryButton.setVisibility(View.VISIBLE);
        } else if (player != null && player.getStatus() == PlayerStatus.READY.getValue()) {
            tableHistoryButton.setVisibility(View.VISIBLE);
        } else {
            tableHistoryButton.setVisibility(View.INVISIBLE);
        }
    }

    public void openChat() {
        historyViewPager.setCurrentItem(ITEM_CHAT);
    }

    public void resetHistory() {
        // Setting the same adapter again makes the `ViewPager` drop its current pages and rebuild
        // them from the adapter.
        historyViewPager.setAdapter(adapter);
    }

    public static class Null extends HistoryTableController {
        @Override
        public void init(StockActivity activity, boolean isGroupChat, ScreenOrientation screenOrientation) {
            // `GONE` removes the button from the layout entirely, since this variant never shows
            // history.
            activity.findViewById(R.id.tableChat).setVisibility(View.GONE);
        }

        @Override
        public void openChat() {

        }

        @Override
        public void setVisibility(TableData tableData, PlayerData player, SettingsData settings) {

        }

        @Override
        public void resetHistory() {

        }
    }
}
