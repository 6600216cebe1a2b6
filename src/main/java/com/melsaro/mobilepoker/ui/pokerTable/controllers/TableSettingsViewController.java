/*
 * Serves as the abstract base for the table screen's settings controller, building on the lobby
 * SettingsViewController. It declares four hooks that concrete subclasses must supply: avatar
 * updates, balance updates, member profile updates and R2T control setup. Its init runs the parent
 * setup and then wires two top-bar buttons, each of which sends a navigation request through the
 * local message handler. The Null subclass overrides init, these hooks and several inherited
 * methods with empty bodies, so it touches no views.
 */
package com.melsaro.mobilepoker.ui.pokerTable.controllers;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.MessageHandlerProvider;
import com.melsaro.mobilepoker.communication.local.messages.data.LocalUserInteractionNavigationData;
import com.melsaro.mobilepoker.communication.local.messages.request.LocalUserInteractionRequest;
import com.melsaro.mobilepoker.communication.server.messages.data.AvatarUploadData;
import com.melsaro.mobilepoker.communication.server.messages.data.CurrencyData;
import com.melsaro.mobilepoker.communication.server.messages.data.MemberProfileMessageData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.CurrencyBalanceData;
import com.melsaro.mobilepoker.model.LobbyDrawerSettings;
import com.melsaro.mobilepoker.ui.lobby.controllers.SettingsViewController;
import com.melsaro.mobilepoker.ui.pokerTable.data.TableData;
import com.melsaro.mobilepoker.ui.stockUI.ScreenOrientation;
import com.melsaro.mobilepoker.ui.stockUI.StockActivity;

import java.util.List;

public abstract class TableSettingsViewController extends SettingsViewController {

    public abstract void updateAvatar(AvatarUploadData avatarUploadData);
    public abstract void updateBalance(List<CurrencyBalanceData> currencyBalanceData, CurrencyData currencyData);

    public abstract void updateMemberProfile(Context context, MemberProfileMessageData memberProfileMessageData, boolean shouldCompleteAfter, final boolean isLogin);

    public abstract void setupTableR2TControls(TableData tableData);

    @Override
    public void init(StockActivity stockActivity, LobbyDrawerSettings lobbyDrawerSettings, ScreenOrientation screenOrientationHandler){
        // The parent setup runs before the two top-bar buttons are configured.
        super.init(stockActivity, lobbyDrawerSettings, screenOrientationHandler);

        ImageView openSettings = stockActivity.findViewById(R.id.navigation_open_settings);
        // The portrait drawable is used when the orientation handler reports a big-chip portrait
        // layout; otherwise the regular settings drawable is used.
        openSettings.setBackground(stockActivity.getResources().getDrawable(screenOrientationHandler.isBigChipPortrait() ? R.drawable.portrait_top_bar_settings : R.drawable.top_bar_settings));
        // A click sends a local navigate request for the table settings screen, through the local
        // handler rather than the server message handler.
        openSettings.setOnClickListener(v -> MessageHandlerProvider.getLocalMessageHandler().sendMessage(LocalUserInteractionRequest.navigate(LocalUserInteractionNavigationData.NavigationItemType.TABLE_SETTINGS)));

        ImageView openLobby = stockActivity.findViewById(R.id.navigation_home_button);
        // The home button gets the "add" drawable, and its click sends a local
        // RECENT_BAR_HOME_CLICK navigate request.
        openLobby.setBackground(stockActivity.getResources().getDrawable(R.drawable.top_bar_add));
        openLobby.setOnClickListener(v -> MessageHandlerProvider.getLocalMessageHandler().sendMessage(LocalUserInteractionRequest.navigate(LocalUserInteractionNavigationData.NavigationItemType.RECENT_BAR_HOME_CLICK)));
    }

    /**
     * No-op variant with empty overrides; a caller can use it without any activity views being
     * present.
     */
    public static class Null extends TableSettingsViewController {

        @Override
        public void init(StockActivity stockActivity, LobbyDrawerSettings lobbyDrawerSettings, ScreenOrientation orientation){}

        @Override
        public void updateAvatar(AvatarUploadData avatarUploadData){}

        /**
         * Empty override of the three-argument updateBalance inherited from the parent, alongside
         * the two-argument hook declared in this class.
         */
        @Override
        public void updateBalance(List<CurrencyBalanceData> currencyBalanceData, CurrencyData currencyData, LayoutInflater layoutInflater){}

        @Override
        public void updateBalance(List<CurrencyBalanceData> currencyBalanceData, CurrencyData currencyData){}

        @Override
        public void updateMemberProfile(Context context, MemberProfileMessageData memberProfileMessageData, boolean shouldCompleteAfter, final boolean isLogin) {}

        @Override
        public void setupTableR2TControls(TableData tableData) {}

        @Override
        public void onNoMoney() {}

        @Override
        public void showShop(boolean showSettings){}

        @Override
        public void onClick(View view){}
    }
}
