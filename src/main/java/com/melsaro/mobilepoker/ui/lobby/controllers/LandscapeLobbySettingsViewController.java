/*
 * Fills the landscape navigation drawer's profile and balance fields, on top of the shared drawer
 * views wired by the parent class. init must run before either update method: it runs the parent
 * setup, then looks up five text fields inside the left navigation view. updateMemberProfile
 * writes the name, verification line and avatar. updateBalance writes the cash, points and in-play
 * figures for the selected currency only.
 */
package com.melsaro.mobilepoker.ui.lobby.controllers;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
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

public class LandscapeLobbySettingsViewController extends LobbySettingsViewController implements View.OnClickListener {

    private TextView playerNickName;
    private TextView verified;
    private TextView balance;
    private TextView points;
    private TextView moneyOnTable;

    @Override
    public void init(StockActivity activity, LobbyDrawerSettings settingsItem, ScreenOrientation defaultOrientation) {
        super.init(activity, settingsItem, defaultOrientation);

        // Fields are searched under the left navigation view rather than the whole activity, so
        // their ids only need to be unique inside that drawer.
        View baseView = activity.findViewById(R.id.nav_view_left);

        playerNickName = (TextView) baseView.findViewById(R.id.navigation_item_user_name);
        verified = (TextView) baseView.findViewById(R.id.navigation_item_user_verified);
        balance = (TextView) baseView.findViewById(R.id.navigation_item_available_number);
        points = (TextView) baseView.findViewById(R.id.navigation_item_points_number);
        moneyOnTable = (TextView) baseView.findViewById(R.id.navigation_item_on_table_number);
    }

    @Override
    public void updateMemberProfile(Context context, MemberProfileMessageData memberProfileMessageData, boolean showSubscriptionInfo, boolean emVerified) {
        // When the preferences part is missing, the whole update is skipped and the name,
        // verification line and avatar keep whatever they showed before; the preferences
        // themselves are never read here.
        if(memberProfileMessageData.getPreferencesMessageData() == null){
            return;
        }

        playerNickName.setText(memberProfileMessageData.getUsername());
        // INVISIBLE rather than GONE keeps the line's space in the layout for unverified users;
        // its text is still set on the next line either way.
        verified.setVisibility(emVerified? View.VISIBLE: View.INVISIBLE);
        verified.setText(getVerifiedMessage(context, memberProfileMessageData, showSubscriptionInfo));
        ImageUtil.setAvatarImage(memberProfileMessageData.getAvatar(), playerAvatar, defaultPlayerAvatar);
    }

    @Override
    public void updateBalance(List<CurrencyBalanceData> balances, CurrencyData selectedCurrency, LayoutInflater inflater) {
        // Sums every CASH_ON_TABLE entry of the selected currency; with no such entry the field
        // shows 0.
        float inPlay = 0;

        // Entries for other currencies are ignored. If several CASH or POINTS entries match, each
        // one overwrites the field, so the last in list order wins: CASH 10 then CASH 20 shows the
        // value of 20. A type with no matching entry leaves its field's previous text.
        for (CurrencyBalanceData balance : balances) {
            if (balance.getCurrencyId() == selectedCurrency.getId() && balance.getType() == AccountType.CASH) {
                this.balance.setText(balance.getUserFriendlyValue());

            } else if (balance.getCurrencyId() == selectedCurrency.getId() && balance.getType() == AccountType.POINTS) {
                points.setText(FormattingUtil.getFormattedValue(balance.getValue()));

            } else if (balance.getCurrencyId() == selectedCurrency.getId() && balance.getType() == AccountType.CASH_ON_TABLE) {
                // The on-table amount is parsed back from its display string before being added as
                // a float.
                inPlay += FormattingUtil.getValueFromString(balance.getUserFriendlyValue());
            }
        }
        moneyOnTable.setText(FormattingUtil.getFormattedValue(inPlay));
    }
}
