/*
 * Dialog offering two dealer tip actions for the active table, strip and replace, each sending its
 * own request with the amount shown on its button. onDialogViewCreated binds the buttons and
 * containers first. onGameServiceConnected then reads the table's tip amounts and the player's
 * money, zeroes any amount the player cannot afford, labels both buttons and hides the options
 * that were zeroed. The static show and dismiss find the instance by tag, so at most one is
 * attached.
 */
package com.melsaro.mobilepoker.ui.pokerTable;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentManager;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.MessageHandlerProvider;
import com.melsaro.mobilepoker.communication.messages.requests.TipReplaceRequest;
import com.melsaro.mobilepoker.communication.messages.requests.TipUpgradeRequest;
import com.melsaro.mobilepoker.communication.server.messages.data.CurrencyData;
import com.melsaro.mobilepoker.ui.pokerTable.data.TableData;
import com.melsaro.mobilepoker.ui.service.controlers.Callback;
import com.melsaro.mobilepoker.ui.service.data.PokerData;
import com.melsaro.mobilepoker.ui.stockUI.StockAlertDialogFragment;

public class DealerTipDialog extends StockAlertDialogFragment implements Callback {
    private static final String TAG = "DealerTipDialog";

    /**
     * Assigned in onDialogViewCreated and used in onGameServiceConnected, which therefore relies
     * on the view already existing.
     */
    private Button stripTipBtn, replaceTipBtn;
    private View dealerOrTextView;
    private View dealerStripContainer;
    private View dealerReplaceContainer;

    public static void show(final FragmentManager fragmentManager) {
        DealerTipDialog dealerTipDialog = (DealerTipDialog) fragmentManager.findFragmentByTag(TAG);
        if (dealerTipDialog == null) {
            dealerTipDialog = new DealerTipDialog();
        }
        if (!dealerTipDialog.isAdded()) {
            dealerTipDialog.show(fragmentManager, TAG);
        }
    }

    public static void dismiss(final FragmentManager fragmentManager) {
        DealerTipDialog dealerTipDialog = (DealerTipDialog) fragmentManager.findFragmentByTag(TAG);
        // The isAdded check makes the static dismiss do nothing when the dialog is not currently
        // attached.
        if (dealerTipDialog != null && dealerTipDialog.isAdded()) {
            dealerTipDialog.dismiss();
        }
    }

    @Override
    protected void onGameServiceConnected(final PokerData pokerData) {
        super.onGameServiceConnected(pokerData);

        TableData tableData = pokerData.getActiveTable();
        final int tableId = tableData.getTableInformation().getId();
        // The player's own seat is found through the id held in the turn change data.
        long myMoney = tableData.getPlayer(tableData.getPlayerTurnChangeData().getMyId()).getMoney();
        CurrencyData currency = pokerData.getDefaultCurrency();
        long upgradeAmount = tableData.getDealerTipStatusData().getUpgradeDealerTipAmount();
        long changeAmount = tableData.getDealerTipStatusData().getChangeDealerTipAmount();
        // Example: with 50 in hand, an upgrade cost of 100 and a change cost of 20, upgradeAmount
        // becomes 0 and changeAmount stays 20, so only the replace option is shown and the
        // separator is hidden.
        if (myMoney < upgradeAmount) {
            upgradeAmount = 0;
        }
        if (myMoney < changeAmount) {
            changeAmount = 0;
        }

        // The toast only informs the user; the dialog stays open with both options hidden and only
        // Cancel left to press.
        if ((upgradeAmount + changeAmount) == 0) {
            Toast.makeText(getContext(), "Can't tip, insufficient funds", Toast.LENGTH_SHORT).show();
        }

        stripTipBtn.setText(String.format("TIP %s TO STRIP", currency.getUserFriendlyValue(upgradeAmount)));
        // Copied into effectively final locals because the lambdas cannot capture the reassigned
        // variables.
        final long finalUpgradeAmount = upgradeAmount;
        stripTipBtn.setOnClickListener((view) -> {
            MessageHandlerProvider.getMessageHandler().sendMessage(TipUpgradeRequest.create(tableId, finalUpgradeAmount));

            dismiss();
        });

        replaceTipBtn.setText(String.format("TIP %s TO REPLACE", currency.getUserFriendlyValue(changeAmount)));
        final long finalChangeAmount = changeAmount;
        replaceTipBtn.setOnClickListener((view) -> {
            MessageHandlerProvider.getMessageHandler().sendMessage(TipReplaceRequest.create(tableId, finalChangeAmount));

            dismiss();
        });


        // The separator between the two options is shown only when both amounts are affordable.
        if (upgradeAmount > 0 && changeAmount > 0) {
            dealerOrTextView.setVisibility(View.VISIBLE);
        } else {
            dealerOrTextView.setVisibility(View.GONE);
        }

        if (upgradeAmount > 0) {
            dealerStripContainer.setVisibility(View.VISIBLE);
        } else {
            dealerStripContainer.setVisibility(View.GONE);
        }

        if (changeAmount > 0) {
            dealerReplaceContainer.setVisibility(View.VISIBLE);
        } else {
            dealerReplaceContainer.setVisibility(View.GONE);
        }
    }

    @Override
    protected Dialog onDialogViewCreated(final View view, final AlertDialog.Builder builder, final Bundle savedInstanceState) {
        stripTipBtn = view.findViewById(R.id.dealer_strip_tip);
        replaceTipBtn = view.findViewById(R.id.dealer_replace_tip);

        dealerOrTextView = view.findViewById(R.id.dealerOrTextView);
        dealerStripContainer = view.findViewById(R.id.dealerStripContainer);
        dealerReplaceContainer = view.findViewById(R.id.dealerReplaceContainer);

        // Cancel only closes the dialog and sends no request.
        view.findViewById(R.id.dealerDialogCancel).setOnClickListener((v) -> DealerTipDialog.this.dismiss());

        builder.setView(view);
        return builder.create();
    }

    @Override
    protected int getLayout() {
        return R.layout.dealer_tip_layout;
    }
}
