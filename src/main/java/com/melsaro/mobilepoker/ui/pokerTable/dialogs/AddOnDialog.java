/*
 * Shows the tournament add-on offer during a break: it prints the price and chip amount, lets the
 * player accept or decline, and closes itself when the break ends. showAddonDialog packs the
 * tournament summary, currency and table id into the fragment arguments, and onDialogViewCreated
 * reads them back to build the view. Either button sends a BuyChipsRequest to the server handler
 * and dismisses. A CountDownTimer set to the break end timestamp dismisses the dialog when it
 * expires, and onDestroyView stops that timer.
 */
package com.melsaro.mobilepoker.ui.pokerTable.dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatButton;
import androidx.fragment.app.FragmentManager;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.MessageHandlerProvider;
import com.melsaro.mobilepoker.communication.server.messages.data.CurrencyData;
import com.melsaro.mobilepoker.communication.server.messages.data.TournamentSummaries;
import com.melsaro.mobilepoker.communication.server.messages.requests.BuyChipsRequest;
import com.melsaro.mobilepoker.ui.pokerTable.customViews.TablePauseView;
import com.melsaro.mobilepoker.ui.stockUI.StockAlertDialogFragment;

public class AddOnDialog extends StockAlertDialogFragment {
    public static String TAG = AddOnDialog.class.getSimpleName();
    /**
     * Argument keys are prefixed with TAG so they stay distinct from keys used by other dialogs.
     */
    private static final String TOURNAMENT_SUMMARIES = TAG + "tournament_summaries";
    private static final String CURRENCY_DATA = TAG + "currency_data";
    private static final String TABLE_ID_ARG = TAG + "table_id";
    private CountDownTimer countDownTimer;
    private TablePauseView tablePausedView;

    public static void showAddonDialog(FragmentManager manager, TournamentSummaries tournamentSummaries,
                                       int tableID, CurrencyData currencyData) {
        // A fragment already registered under TAG is reused, so only one add-on dialog exists per
        // FragmentManager.
        AddOnDialog dialog = (AddOnDialog) manager.findFragmentByTag(TAG);
        if (dialog == null) {
            dialog = new AddOnDialog();
        }
        // Arguments are written only when the fragment is not yet added, so a call made while the
        // dialog is showing keeps the first summary and table id.
        if (!dialog.isAdded()) {
            Bundle bundle = new Bundle();
            bundle.putSerializable(TOURNAMENT_SUMMARIES, tournamentSummaries);
            bundle.putSerializable(CURRENCY_DATA, currencyData);
            bundle.putInt(TABLE_ID_ARG, tableID);
            dialog.setArguments(bundle);
            try {
                dialog.show(manager, TAG);
            } catch (Exception e) {
                Log.d(TAG, e.getMessage());
            }
        }
    }

    @Override
    protected Dialog onDialogViewCreated(View view, AlertDialog.Builder builder, Bundle savedInstanceState) {
        final int tableID = getArguments().getInt(TABLE_ID_ARG);
        final TournamentSummaries tournamentSummaries = (TournamentSummaries) getArguments().getSerializable(TOURNAMENT_SUMMARIES);
        final CurrencyData currencyData = (CurrencyData) getArguments().getSerializable(CURRENCY_DATA);

        TextView chipsAmount = view.findViewById(R.id.addonChipsAmount);
        TextView chipsCost = view.findViewById(R.id.addonChipsCost);
        // With fees waived the price is the entry fee alone; otherwise the house fee, entry fee
        // times getHouseFeePercentage(), is appended after a "+".
        if (tournamentSummaries.isNoFeesOnRebuyAndAddOn()) {
            chipsCost.setText(getString(R.string.for_the_price_of_with_amount,
                    currencyData.getUserFriendlyValue(tournamentSummaries.getEntryFee(), true)));
        } else {
            chipsCost.setText(getString(R.string.for_the_price_of_with_amount,
                    currencyData.getUserFriendlyValue(tournamentSummaries.getEntryFee(), true) + "+"
                            + currencyData.getUserFriendlyValue(tournamentSummaries.getEntryFee() * tournamentSummaries.getHouseFeePercentage(), false)));
        }

        // The add-on amount shown is twice the startup chips, for example 1500 startup chips
        // display as 3000.
        chipsAmount.setText(getString(R.string.you_can_add_on_with_amount, tournamentSummaries.getTournamentStartupChips() * 2));

        final int tournamentID = tournamentSummaries.getId();
        final long breakEndTimestamp = tournamentSummaries.getBreakEndTimestamp();

        AppCompatButton addon = view.findViewById(R.id.addonDialogAddonBtn);

        tablePausedView = view.findViewById(R.id.table_pause);
        // The pause view is given the break end timestamp, with 0 and false as its other
        // arguments, so the dialog shows the same break as the table.
        gamePause(breakEndTimestamp);

        addon.setOnClickListener(view1 -> {
            MessageHandlerProvider.getMessageHandler().sendMessage(BuyChipsRequest.rebuy(tournamentID, tableID));

            dismiss();
        });

        AppCompatButton cancel = view.findViewById(R.id.addonDialogCancel);
        cancel.setOnClickListener(view1 -> {
            MessageHandlerProvider.getMessageHandler().sendMessage(BuyChipsRequest.rejectRebuy(tournamentID, tableID));

            dismiss();
        });

        // Remaining break time in milliseconds; when the break has already ended it is zero or
        // negative and no timer is started, so the dialog stays until a button is pressed.
        long timeUntilClosed = breakEndTimestamp -  System.currentTimeMillis();

        if (timeUntilClosed > 0L) {
            countDownTimer = new CountDownTimer(timeUntilClosed, 500L) {
                @Override
                public void onTick(long millisUntilFinished) {

                }

                @Override
                public void onFinish() {
                    // The timer can finish after the fragment is detached, and dismissing then is
                    // skipped.
                    if (isAdded()) {
                        dismiss();
                    }
                    cancel();
                }
            };
            countDownTimer.start();
        }

        // Not cancelable, so the player has to answer with a button or wait for the timer.
        builder.setCancelable(false);

        return builder.create();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The timer holds a reference to this fragment, so it is stopped here and the field is
        // cleared to keep it from dismissing a destroyed view.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    public void gamePause(long timeOfBreak) {
        if (tablePausedView != null) {
            tablePausedView.gamePause(timeOfBreak, 0, false);
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.addon_dialog_layout;
    }
}
