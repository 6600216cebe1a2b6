/*
 * Shows the user's rakeback level status for the default currency. onDialogViewCreated looks up
 * the views and stores them in fields. onGameServiceConnected later fetches the status from
 * PokerData and passes it to updateUI, which writes to those fields. updateUI therefore needs
 * onDialogViewCreated to have run first. show takes no arguments, because all data comes from the
 * service connection.
 */
package com.melsaro.mobilepoker.ui.dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.TooltipCompat;
import androidx.fragment.app.FragmentManager;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.server.messages.data.CurrencyData;
import com.melsaro.mobilepoker.communication.server.messages.data.PlayerLevelStatusData;
import com.melsaro.mobilepoker.communication.server.messages.enums.RakebackLevel;
import com.melsaro.mobilepoker.ui.service.data.PokerData;
import com.melsaro.mobilepoker.ui.stockUI.StockAlertDialogFragment;

public class RakebackLevelDialog extends StockAlertDialogFragment {


    private static final String TAG = "RakebackLevelDialog";
    /**
     * These view fields stay null until onDialogViewCreated assigns them and are only read in
     * updateUI.
     */
    private TextView currentRankTextView;
    private TextView rakePaidTextView;
    private TextView rakebackEarnedTextView;
    private TextView rakebackLevelTextView;
    private TextView currentRakebackLevelTextView;
    private TextView nextRakebackLevelTextView;
    private ProgressBar rakeProgressBar;
    private TextView percentageProgressTextView;

    /**
     * A fragment already registered under TAG is reused; show is skipped when it is already added,
     * and any exception from show is logged and swallowed.
     */
    public static void show(FragmentManager fragmentManager) {
        RakebackLevelDialog existingDialog = (RakebackLevelDialog) fragmentManager.findFragmentByTag(TAG);
        if (existingDialog == null) {
            existingDialog = new RakebackLevelDialog();
        }
        if (!existingDialog.isAdded()) {
            try {
                existingDialog.show(fragmentManager, TAG);
            } catch (Exception e) {
                Log.d(TAG, e.getMessage());
            }
        }
    }

    @Override
    public void onGameServiceConnected(PokerData serviceConnection) {
        // The super call runs before the status is read.
        super.onGameServiceConnected(serviceConnection);
        // The status is looked up by the default currency's id and may be null when no data exists
        // for that currency.
        PlayerLevelStatusData levelStatus = serviceConnection.getPlayerLevelStatusForCurrency(serviceConnection.getDefaultCurrency().getId());
        CurrencyData currencyData = serviceConnection.getDefaultCurrency();
        updateUI(levelStatus, currencyData);
    }

    private void updateUI(PlayerLevelStatusData levelStatus, CurrencyData currencyData) {
        // With no status, only the rank text changes, to a "not available" message; every other
        // view keeps its layout default.
        if (levelStatus == null) {
            currentRankTextView.setText(R.string.data_not_available_for_currency);
        } else {
            // The numeric level is mapped to a RakebackLevel, which supplies both the label and
            // the text color for the rank.
            RakebackLevel currentRank = RakebackLevel.getByValue(levelStatus.getLevel());
            currentRankTextView.setText(currentRank.getStringValue(getContext()));
            currentRankTextView.setTextColor(currentRank.getColor(getContext()));
            // All money values pass through the same currency formatter with the same flag, so
            // they share one display style.
            String formattedEarnings = currencyData.getUserFriendlyValue(levelStatus.getTotalRakebackEarned(), true);
            rakebackEarnedTextView.setText(formattedEarnings);
            String amountPaid = currencyData.getUserFriendlyValue(levelStatus.getRakebackPaidAmount(), true);
            rakePaidTextView.setText(amountPaid);
            // The reward percentage is cast to int, which drops any fractional part: 12.9 shows as
            // "12%".
            rakebackLevelTextView.setText(getContext().getString(R.string.number_with_percent, (int) levelStatus.getRewardPercentage()));
            String currentLevelRakebackProgress = currencyData.getUserFriendlyValue(levelStatus.getCurrentLevelAmount(), true);
            currentRakebackLevelTextView.setText(currentLevelRakebackProgress);
            // One progress value drives the bar, the percent text and the tooltip. ProgressBar
            // itself clamps the value to its range, but the text shows the raw number.
            rakeProgressBar.setProgress(levelStatus.getProgress());

            String nextLevelRakebackAmount = currencyData.getUserFriendlyValue(levelStatus.getNextLevelAmount(), true);
            nextRakebackLevelTextView.setText(nextLevelRakebackAmount);
            percentageProgressTextView.setText(getContext().getString(R.string.number_with_percent, levelStatus.getProgress()));
            // The tooltip repeats the percentage on the bar itself, for long press or hover.
            TooltipCompat.setTooltipText(rakeProgressBar, getContext().getString(R.string.number_with_percent, levelStatus.getProgress()));
        }
    }

    @Override
    protected Dialog onDialogViewCreated(View rootView, AlertDialog.Builder builder, Bundle savedInstanceState) {
        currentRankTextView = (TextView) rootView.findViewById(R.id.currentRankTextView);
        rakePaidTextView = rootView.findViewById(R.id.rakePaidTextView);
        rakebackEarnedTextView = rootView.findViewById(R.id.rakebackEarnedTextView);
        rakebackLevelTextView = rootView.findViewById(R.id.rakebackLevelTextView);
        currentRakebackLevelTextView = rootView.findViewById(R.id.currentRakebackLevelTextView);
        nextRakebackLevelTextView = rootView.findViewById(R.id.nextRakebackLevelTextView);
        percentageProgressTextView = rootView.findViewById(R.id.percentageProgressTextView);
        rakeProgressBar = rootView.findViewById(R.id.rakeProgressBar);
        return builder.create();
    }

    @Override
    protected int getLayout() {
        return R.layout.rakeback_level_layout;
    }
}
