/*
 * Base controller for the lobby settings drawer. Subclasses draw the avatar, balances and member
 * profile. The base class turns clicks on known navigation views into a local navigation request.
 * It also maps a member's verification status to display text and gives empty default hooks that
 * subclasses can override. The nested Null class is a do-nothing version for when no settings view
 * is in use.
 */
package com.melsaro.mobilepoker.ui.lobby.controllers;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.MessageHandlerProvider;
import com.melsaro.mobilepoker.communication.local.messages.data.LocalUserInteractionNavigationData;
import com.melsaro.mobilepoker.communication.local.messages.request.LocalUserInteractionRequest;
import com.melsaro.mobilepoker.communication.server.messages.data.AvatarUploadData;
import com.melsaro.mobilepoker.communication.server.messages.data.CurrencyData;
import com.melsaro.mobilepoker.communication.server.messages.data.MemberProfileMessageData;
import com.melsaro.mobilepoker.communication.server.messages.data.PlayerLevelStatusData;
import com.melsaro.mobilepoker.communication.server.messages.enums.MemberStatus;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.CurrencyBalanceData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.StatsPlayerOnlineData;
import com.melsaro.mobilepoker.model.LobbyDrawerSettings;
import com.melsaro.mobilepoker.ui.controllers.ShopSettingsController;
import com.melsaro.mobilepoker.ui.stockUI.ScreenOrientation;
import com.melsaro.mobilepoker.ui.stockUI.StockActivity;

import java.util.List;

/**
 * The class is also the click listener for the drawer's navigation views, so any view given this
 * listener goes through onClick below.
 */
public abstract class SettingsViewController extends ShopSettingsController implements View.OnClickListener {

    public abstract void updateAvatar(AvatarUploadData message);

    public abstract void updateBalance(List<CurrencyBalanceData> balances, CurrencyData currentCurrency, LayoutInflater cachedInflater);

    public abstract void updateMemberProfile(Context context, MemberProfileMessageData memberProfile, boolean issubscribed, boolean showChangePassword);

    @Override
    public void onClick(View v) {
        // Each case only picks the navigation item type, and the single send after the switch
        // handles every case.
        LocalUserInteractionNavigationData.NavigationItemType itemType;
        // Example: a tap on the view with id rakebackContainer sets RAKEBACK_LEVEL, and the code
        // below sends navigate(RAKEBACK_LEVEL). Any id not listed takes the default branch and
        // returns, so nothing is sent.
        switch (v.getId()) {
            case R.id.navigation_item_cashier:
                itemType = LocalUserInteractionNavigationData.NavigationItemType.CASHIER;
                break;
            case R.id.navigation_item_hand_history:
                itemType = LocalUserInteractionNavigationData.NavigationItemType.HAND_HISTORY;
                break;
            case R.id.rakebackContainer:
                itemType = LocalUserInteractionNavigationData.NavigationItemType.RAKEBACK_LEVEL;
                break;
            case R.id.navigation_item_change_password:
                itemType = LocalUserInteractionNavigationData.NavigationItemType.CHANGE_PASSWORD;
                break;
            case R.id.navigation_item_change_skin:
                itemType = LocalUserInteractionNavigationData.NavigationItemType.CHANGE_SKIN;
                break;
            case R.id.navigation_item_customize_skin:
                itemType = LocalUserInteractionNavigationData.NavigationItemType.CUSTOMIZE_SKIN;
                break;
            case R.id.navigation_item_gifts:
                itemType = LocalUserInteractionNavigationData.NavigationItemType.GIFTS;
                break;
            case R.id.navigation_item_about:
                itemType = LocalUserInteractionNavigationData.NavigationItemType.ABOUT;
                break;
            case R.id.navigation_item_user_avatar:
                itemType = LocalUserInteractionNavigationData.NavigationItemType.CHANGE_AVATAR;
                break;
            case R.id.navigation_item_self_exclusion:
                itemType = LocalUserInteractionNavigationData.NavigationItemType.SELF_EXCLUDE;
                break;
            case R.id.navigation_item_logout:
                itemType = LocalUserInteractionNavigationData.NavigationItemType.LOGOUT;
                break;
            case R.id.navigation_open_settings:
                itemType = LocalUserInteractionNavigationData.NavigationItemType.LOBBY_SETTINGS;
                break;
            default:
                return;
        }
        // The screen change is not made here: the request goes to the local message handler, and
        // whatever handles it acts on it.
        LocalUserInteractionRequest message = LocalUserInteractionRequest.navigate(itemType);
        MessageHandlerProvider.getLocalMessageHandler().sendMessage(message);
    }

    /**
     * Every override here is empty, onClick included, so clicks send no navigation request. The
     * inherited getVerifiedMessage and getVerifiedMessageForStatus still work.
     */
    public static class Null extends SettingsViewController {

        @Override
        public void init(StockActivity activity, LobbyDrawerSettings lobbyDrawerSettings, ScreenOrientation screenOrientation) {

        }


        @Override
        public void updateBalance(List<CurrencyBalanceData> balances, CurrencyData currentCurrency, LayoutInflater cachedInflater) {

        }

        @Override
        public void updateMemberProfile(Context context, MemberProfileMessageData memberProfile, boolean issubscribed, boolean showChangePassword) {

        }


        @Override
        public void onNoMoney() {

        }

        @Override
        public void showShop(boolean visible) {

        }

        @Override
        public void updateAvatar(AvatarUploadData data) {

        }

        @Override
        public void onClick(View v) {
        }

        @Override
        public void setMemberRakebackLevelVisibility(boolean visible) {
        }

        @Override
        public void updateMemberRakebackLevel(PlayerLevelStatusData data) {
        }
    }

    /**
     * With showWhole set, the text comes from the numeric status, which has three outcomes.
     * Otherwise it comes from the isVerified flag, which has only two, so the short form never
     * shows pending text.
     */
    protected String getVerifiedMessage(Context context, MemberProfileMessageData memberProfileMessageData, boolean showWhole) {
        if (showWhole) {
            return getVerifiedMessageForStatus(context, memberProfileMessageData.getStatus());
        } else {
            return memberProfileMessageData.isVerified() ? context.getString(R.string.verified) : context.getString(R.string.unverified);
        }
    }


    public String getVerifiedMessageForStatus(Context context, int status) {
        // getByValue returning null for an unknown status value, and any enum constant without a
        // case below, both lead to the empty string at the end.
        MemberStatus memberStatus = MemberStatus.getByValue(status);
        if (memberStatus != null) {
            switch (memberStatus) {
                case VERIFIED:
                    return context.getString(R.string.verified);
                case UNVERIFIED:
                    return context.getString(R.string.unverified);
                case PENDING:
                    return context.getString(R.string.verification_pending);
                default:
                    break;
            }
        }
        // Example: a status value that maps to no MemberStatus returns "", so callers get a blank
        // label rather than null.
        return "";
    }

    /**
     * Does nothing by default. Subclasses that show player status override it.
     */
    public void updatePlayerStatusVisibility(boolean isLogged, boolean isWebCashier, boolean isMobileCashier, boolean isMobile, boolean muteSave) {

    }

    /**
     * Empty hook that a subclass may override to show online player stats.
     */
    public void updatePlayerOnline(StatsPlayerOnlineData statsPlayerOnline) {
    }

    /**
     * Empty hook that a subclass may override to show a table count.
     */
    public void updateTableCount(int tableCount) {
    }

    /**
     * Empty by default. Null overrides it with another empty body.
     */
    public void updateMemberRakebackLevel(PlayerLevelStatusData data) {

    }

    /**
     * Empty by default. Subclasses that have a rakeback view decide what visibility means for it.
     */
    public void setMemberRakebackLevelVisibility(boolean visible) {
    }
}
