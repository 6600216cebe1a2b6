/*
 * Portrait drawer controller built on the shared drawer base. It shows the name and verification
 * line beside the avatar, and builds balances as rows inflated into a container. init must run
 * first to look up those views inside the left navigation view. Each updateBalance call rebuilds
 * the list: one row per non-on-table entry of the selected currency, then a single in-play row
 * with the summed on-table amounts.
 */
package com.melsaro.mobilepoker.ui.lobby.controllers;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.server.messages.data.CurrencyData;
import com.melsaro.mobilepoker.communication.server.messages.data.MemberProfileMessageData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.CurrencyBalanceData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.enums.AccountType;
import com.melsaro.mobilepoker.model.LobbyDrawerSettings;
import com.melsaro.mobilepoker.ui.stockUI.ScreenOrientation;
import com.melsaro.mobilepoker.ui.stockUI.StockActivity;
import com.melsaro.mobilepoker.util.FormattingUtil;
import com.melsaro.mobilepoker.util.ImageUtil;

import java.util.List;

public class PortraitLobbySettingsViewController extends LobbySettingsViewController implements View.OnClickListener {

    private LinearLayout balanceContainer;
    private View nameContainerAvatar;
    private TextView playerNickNameRightOfAvatar;
    private TextView verifiedRightOfAvatar;

    @Override
    public void init(StockActivity activity, LobbyDrawerSettings settingsItem, ScreenOrientation defaultOrientation) {
        super.init(activity, settingsItem, defaultOrientation);

        View baseView = activity.findViewById(R.id.nav_view_left);

        nameContainerAvatar = baseView.findViewById(R.id.name_container_avatar);
        playerNickNameRightOfAvatar = baseView.findViewById(R.id.navPlayerNick_avatar);
        verifiedRightOfAvatar = baseView.findViewById(R.id.navigation_item_user_verified_avatar);
        balanceContainer = baseView.findViewById(R.id.balanceContainer);
    }

    @Override
    public void updateMemberProfile(Context context, MemberProfileMessageData memberProfileMessageData, boolean showSubscriptionInfo, boolean emVerified) {
        playerNickNameRightOfAvatar.setText(memberProfileMessageData.getUsername());
        verifiedRightOfAvatar.setVisibility(emVerified? View.VISIBLE: View.INVISIBLE);
        verifiedRightOfAvatar.setText(getVerifiedMessage(context, memberProfileMessageData, showSubscriptionInfo));
        ImageUtil.setAvatarImage(memberProfileMessageData.getAvatar(), playerAvatar, defaultPlayerAvatar);
    }

    @Override
    public void updateBalance(List<CurrencyBalanceData> balances, CurrencyData selectedCurrency, LayoutInflater inflater) {
        // Removing the old rows first makes each call replace the list rather than append to it.
        balanceContainer.removeAllViews();
        Context context = balanceContainer.getContext();
        float inPlay = 0;

        for (CurrencyBalanceData balance : balances) {
            // Rows follow list order, and a duplicate entry yields a duplicate row. Entries of
            // other currencies produce nothing.
            if (balance.getCurrencyId() == selectedCurrency.getId()) {
                if (balance.getType() == AccountType.CASH_ON_TABLE) {
                    inPlay += FormattingUtil.getValueFromString(balance.getUserFriendlyValue());
                }else {
                    addBalanceChild(balance, inflater, context);
                }
            }
        }
        // The in-play row is always added last, even with no on-table entries, in which case it
        // shows the formatted value of 0.
        addMoneyOnTableChild(inPlay, inflater);
    }

    private void addMoneyOnTableChild(float inPlay, LayoutInflater inflater) {
        // Inflating with a null parent means the item root's layout_ attributes are not applied,
        // so the container's defaults are used when it is added.
        View balanceItem = inflater.inflate(R.layout.navigation_lobby_balance_item, null);
        TextView header = balanceItem.findViewById(R.id.balanceText);
        TextView balanceText = balanceItem.findViewById(R.id.balanceValue);
        header.setText(R.string.in_play);
        balanceText.setText(FormattingUtil.getFormattedValue(inPlay));
        balanceContainer.addView(balanceItem);
    }

    private void addBalanceChild(CurrencyBalanceData balance, LayoutInflater inflater, Context context) {
        View balanceItem = inflater.inflate(R.layout.navigation_lobby_balance_item, null);
        TextView balanceText = balanceItem.findViewById(R.id.balanceText);
        TextView balanceValue = balanceItem.findViewById(R.id.balanceValue);
        balanceText.setText(balance.getCurrencyNamePretty(context));

        // Points rows and other balance rows read different value getters with different flags.
        if (balance.getType() == AccountType.POINTS) {
            balanceValue.setText(balance.getRealValue(false));
        } else {
            balanceValue.setText(balance.getFriendlyValue(true));
        }
        balanceContainer.addView(balanceItem);
    }
}
