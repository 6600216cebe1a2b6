/*
 * Runs the full lobby chat screen and a recent-tables bar in the same layout. Both controllers
 * start as no-op Null instances, so service callbacks that arrive early do nothing.
 * createControllers swaps in the real controllers, and initControllers binds them to views.
 * onGameServiceConnected loads the chat history and recent tables held in PokerData. Later updates
 * arrive through the two callback methods and go to the matching controller.
 */
package com.melsaro.mobilepoker.ui.lobby.chat;

import android.content.Context;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.server.messages.data.SettingsData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.ChatData;
import com.melsaro.mobilepoker.theme.ThemeType;
import com.melsaro.mobilepoker.ui.recentTableBar.RecentBarViewController;
import com.melsaro.mobilepoker.ui.recentTableBar.RecentTableBarCallback;
import com.melsaro.mobilepoker.ui.recentTableBar.RecentTablesDto;
import com.melsaro.mobilepoker.ui.service.controlers.GlobalChatCallback;
import com.melsaro.mobilepoker.ui.service.data.PokerData;
import com.melsaro.mobilepoker.ui.stockUI.ScreenOrientation;
import com.melsaro.mobilepoker.ui.stockUI.StockActivity;

import java.util.List;

public class GlobalChatActivity extends StockActivity implements GlobalChatCallback, RecentTableBarCallback {

    /**
     * The Null placeholders let onChatMessage and updateRecentBar run before createControllers
     * without a null check; until then, calls just do nothing.
     */
    GlobalChatViewController globalChatViewController = new GlobalChatViewController.Null();
    RecentBarViewController recentBarViewController = new RecentBarViewController.Null();

    public static Intent createStartIntent(Context context) {
        return new Intent(context, GlobalChatActivity.class);
    }

    @Override
    protected ThemeType getThemeType() {
        return ThemeType.THEME_WITH_ACTION_BAR;
    }

    @Override
    protected int getLayout(ScreenOrientation screenOrientation) {
        return R.layout.activity_global_chat;
    }

    @Override
    protected String getPokerTitle() {
        return getString(R.string.live_chat);
    }

    @Override
    public void createControllers(ScreenOrientation screenOrientation, SettingsData settings) {
        super.createControllers(screenOrientation, settings);
        // The real controllers do no work until initControllers calls their init, because their
        // views and adapter are only set up there.
        globalChatViewController = new GlobalChatViewController();
        recentBarViewController = new RecentBarViewController(true);
    }

    @Override
    public void initControllers(ScreenOrientation screenOrientation, PokerData data) {
        super.initControllers(screenOrientation, data);
        // The admin-only flag from settings decides whether the input field and send button are
        // enabled on this screen.
        globalChatViewController.init(this, data.getSettings().isLobbyChatEnabledAdminOnly());
        recentBarViewController.init(this, (RecyclerView) findViewById(R.id.recent_table_list_recycler_view));
    }

    @Override
    protected void onGameServiceConnected(PokerData pokerData) {
        super.onGameServiceConnected(pokerData);
        // Called once the service is connected, so the screen opens with the messages already held
        // in PokerData, not only ones that arrive later.
        globalChatViewController.displayMessages(pokerData.getLobbyChatMessages());
        recentBarViewController.updateRecentTableBar(pokerData.getRecentTablesList());
    }

    @Override
    public void updateRecentBar(List<RecentTablesDto> recentTablesDtoList) {
        recentBarViewController.updateRecentTableBar(recentTablesDtoList);
    }

    @Override
    public void onChatMessage(List<ChatData> messages) {
        globalChatViewController.displayMessages(messages);
    }

}
