/*
 * Builds the cashier's tab list from server settings: deposit, withdraw, history, transfer and
 * verify tabs, each added only when its settings flag is on. The tabs are appended in that fixed
 * order, and each one gets a fresh fragment, a drawable icon and a shared flag that says whether
 * titles are shown.
 */
package com.melsaro.mobilepoker.ui.lobby.cashier;

import android.content.Context;

import androidx.fragment.app.FragmentManager;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.server.messages.data.SettingsData;
import com.melsaro.mobilepoker.ui.lobby.SectionPagerAdapter;
import com.melsaro.mobilepoker.ui.lobby.cashier.fragments.DepositFragment;
import com.melsaro.mobilepoker.ui.lobby.cashier.fragments.HistoryFragment;
import com.melsaro.mobilepoker.ui.lobby.cashier.fragments.TransferFragment;
import com.melsaro.mobilepoker.ui.lobby.cashier.fragments.VerifyFragment;
import com.melsaro.mobilepoker.ui.lobby.cashier.fragments.WithdrawFragment;

import java.util.List;

public class CashierSectionPagerAdapter extends SectionPagerAdapter {

    /**
     * Every tab keeps its own fixed id whether or not the other tabs are included, so ids can have
     * gaps. For example, with withdraw and verify turned off, the tabs get ids 0, 2, 3.
     */
    private static final int DEPOSIT_ID = 0;
    private static final int WITHDRAW_ID = 1;
    private static final int HISTORY_ID = 2;
    private static final int TRANSFER_ID = 3;
    private static final int VERIFY_ID = 4;

    public CashierSectionPagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    @Override
    public void addTabs(Context mContext, SettingsData settingsData, List<PokerTab> tabs, boolean isLandscape) {
        final String depositTabLabel = mContext.getResources().getString(R.string.deposit_tab_label);
        final String withdrawTabLabel = mContext.getResources().getString(R.string.withdraw_tab_label);
        final String historyTabLabel = mContext.getResources().getString(R.string.history_tab_label);
        final String transferTabLabel = mContext.getResources().getString(R.string.transfer_tab_label);
        final String verifyTabLabel = mContext.getResources().getString(R.string.verify_tab_label);

        // && binds tighter than ||, so in portrait only the portrait flag counts and in landscape
        // only the landscape flag counts. For example, a portrait-only flag with isLandscape true
        // gives false.
        boolean shouldWithTitle = (settingsData.shouldShowCashierTabTitlePortrait() && !isLandscape || settingsData.shouldShowCashierTabTitleLandscape() && isLandscape);

        if(settingsData.shouldHaveDeposit()) {
            // A new fragment is created on every addTabs call, so no fragment instance is shared
            // between adapters.
            tabs.add(new PokerTab(depositTabLabel, DEPOSIT_ID, R.drawable.tab_cashier_deposit, shouldWithTitle, new DepositFragment()));
        }

        if(settingsData.shouldHaveWithdraw()) {
            tabs.add(new PokerTab(withdrawTabLabel, WITHDRAW_ID, R.drawable.tab_cashier_withdraw, shouldWithTitle, new WithdrawFragment()));
        }

        if(settingsData.shouldHaveHistory()) {
            tabs.add(new PokerTab(historyTabLabel, HISTORY_ID, R.drawable.tab_cashier_history, shouldWithTitle, new HistoryFragment()));
        }

        if(settingsData.shouldHaveTransfer()) {
            tabs.add(new PokerTab(transferTabLabel, TRANSFER_ID, R.drawable.tab_cashier_transfer, shouldWithTitle, new TransferFragment()));
        }

        if(settingsData.shouldHaveVerify()) {
            tabs.add(new PokerTab(verifyTabLabel, VERIFY_ID, R.drawable.tab_cashier_verify, shouldWithTitle, new VerifyFragment()));
        }
    }
}
