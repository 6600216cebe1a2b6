/*
 * Lets a ring-game player choose how many chips to bring to the table, limited by the table's
 * buy-in range and by the player's balance. The static show packs table limits, balance, chips
 * already seated, big blind, currency and an optional time limit into the arguments.
 * onDialogViewCreated turns the limits from big blinds into currency units, subtracts what is
 * already on the table, clamps the result to the balance and fills the buttons and input. Buying
 * sends a BuyChipsRequest followed by a READY status change. An optional CountDownTimer shows the
 * remaining seconds, closes the dialog when it ends, and its remaining time is carried through
 * onSaveInstanceState.
 */
package com.melsaro.mobilepoker.ui.pokerTable.dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.FragmentManager;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.MessageHandlerProvider;
import com.melsaro.mobilepoker.communication.server.messages.data.CurrencyData;
import com.melsaro.mobilepoker.communication.server.messages.data.RingSummariesData;
import com.melsaro.mobilepoker.communication.server.messages.requests.BuyChipsRequest;
import com.melsaro.mobilepoker.communication.server.messages.requests.ChangePlayerStatusRequest;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.enums.PlayerStatus;
import com.melsaro.mobilepoker.ui.pokerTable.data.TableData;
import com.melsaro.mobilepoker.ui.stockUI.StockAlertDialogFragment;
import com.melsaro.mobilepoker.util.FormattingUtil;

public class BuyChipsDialog extends StockAlertDialogFragment {

    /**
     * Sentinel for "no time limit"; it fails the timeToBuy > 0 test once scaled, so no timer is
     * started.
     */
    public static final int TIME_UNSPECIFIED = -1;

    private static final String TAG = BuyChipsDialog.class.getSimpleName();
    private static final String BUY_CHIPS_MIN_EXTRA = "buy_chips_min_extra";
    private static final String BUY_CHIPS_MAX_EXTRA = "buy_chips_max_extra";
    private static final String BUY_CHIPS_DEFAULT_EXTRA = "buy_chips_default_extra";
    private static final String BUY_CHIPS_BALANCE_EXTRA = "buy_chips_balance_extra";
    private static final String BUY_CHIPS_MONEY_ON_THE_TABLE_EXTRA = "buy_chips_money_on_the_table_extra";
    private static final String BUY_CHIPS_BIG_BLIND_EXTRA = "buy_chips_big_blind_extra";
    private static final String BUY_CHIPS_TABLE_ID_EXTRA = "buy_chips_table_id_extra";
    private static final String BUY_CHIPS_CURRENCY = "buy_chips_currency";
    private static final String BUY_CHIPS_TIME_TO_BUY = "buy_chips_time_to_buy";
    private static final String BUY_CHIPS_TIME_TO_BUY_SAVED_VALUE = "buy_chips_time_to_buy_saved_value";

    private CountDownTimer countDownTimer;
    /**
     * Milliseconds left, updated on each tick and read by onSaveInstanceState.
     */
    private long timeMilliseconds;

    public static void show(FragmentManager fm, TableData tableData,
                            long balance, long moneyOnTheTable,
                            long timeToBuyTimestamp) {

        // No buy-in is offered while a tournament table is replaying a hand.
        if (tableData.isTournament() && tableData.isHandReplay()) {
            return;
        }

        BuyChipsDialog dialog = (BuyChipsDialog) fm.findFragmentByTag(TAG);

        if (dialog == null) {
            dialog = new BuyChipsDialog();
        }
        // Set on every call, including when the fragment found by TAG is reused.
        dialog.setCancelable(false);
        if (!dialog.isAdded()) {
            Bundle args = new Bundle();

            // The summary is cast to RingSummariesData, so this path expects ring-table data.
            RingSummariesData tableSummariesData = (RingSummariesData) tableData.getTableSummariesData();
            args.putInt(BUY_CHIPS_TABLE_ID_EXTRA, tableData.getTableInformation().getId());
            // The take-seat limits are stored as they come and multiplied by the big blind when
            // the view is built.
            args.putLong(BUY_CHIPS_MIN_EXTRA, tableSummariesData.getTakeSeatMin());
            args.putLong(BUY_CHIPS_DEFAULT_EXTRA, tableSummariesData.getTakeSeatDefault());
            args.putLong(BUY_CHIPS_MAX_EXTRA, tableSummariesData.getTakeSeatMax());
            args.putLong(BUY_CHIPS_BALANCE_EXTRA, balance);
            args.putLong(BUY_CHIPS_MONEY_ON_THE_TABLE_EXTRA, moneyOnTheTable);
            args.putLong(BUY_CHIPS_BIG_BLIND_EXTRA, tableSummariesData.calculateBigBlind());
            // Read later as seconds and multiplied by 1000.
            args.putLong(BUY_CHIPS_TIME_TO_BUY, timeToBuyTimestamp);
            args.putSerializable(BUY_CHIPS_CURRENCY, tableData.getCurrencyData());
            dialog.setArguments(args);

            try {
                dialog.show(fm, TAG);
            } catch (Exception e) {
                Log.d(TAG, e.getMessage());
            }
        }
    }

    public static void show(FragmentManager fm, TableData tableData,
                            long balance, long moneyOnTheTable) {

        // Shows the dialog without a time limit.
        show(fm, tableData, balance, moneyOnTheTable, TIME_UNSPECIFIED);
    }

    public static void dismiss(FragmentManager fm) {
        BuyChipsDialog buyChipsDialog = (BuyChipsDialog) fm.findFragmentByTag(TAG);
        // Dismisses only when a dialog under TAG is attached; otherwise nothing happens.
        if (buyChipsDialog != null && buyChipsDialog.isAdded()) {
            buyChipsDialog.dismiss();
        }
    }

    @Override
    protected Dialog onDialogViewCreated(View view, AlertDialog.Builder builder, Bundle savedInstanceState) {
        long timeToBuy = TIME_UNSPECIFIED;

        // After recreation the saved absolute deadline is turned back into milliseconds remaining,
        // so the countdown resumes where it was.
        if (savedInstanceState != null) {
            long timeStampTillBuy = savedInstanceState.getLong(BUY_CHIPS_TIME_TO_BUY_SAVED_VALUE, TIME_UNSPECIFIED);
            if (timeStampTillBuy != TIME_UNSPECIFIED) {
                timeToBuy = timeStampTillBuy - System.currentTimeMillis();
            }
        }

        final Bundle args = getArguments();
        final CurrencyData currencyData = (CurrencyData) args.getSerializable(BUY_CHIPS_CURRENCY);
        // Every amount below is formatted through the currency, so missing currency data ends
        // creation here.
        if (currencyData == null) {
            throw new IllegalArgumentException("Must provide currency!");
        }

        final long balance = args.getLong(BUY_CHIPS_BALANCE_EXTRA);
        final int tableID = args.getInt(BUY_CHIPS_TABLE_ID_EXTRA);
        final long moneyOnTheTable = args.getLong(BUY_CHIPS_MONEY_ON_THE_TABLE_EXTRA);
        final long bb = args.getLong(BUY_CHIPS_BIG_BLIND_EXTRA);
        // The limits are in big blinds and are converted to currency units, minus what the player
        // already has seated; with min 20, max 100, bb 50 and 300 on the table, min is 700 and max
        // is 4700.
        long min = args.getLong(BUY_CHIPS_MIN_EXTRA) * bb - moneyOnTheTable;
        long max = args.getLong(BUY_CHIPS_MAX_EXTRA) * bb - moneyOnTheTable;
        // The default is not reduced by the chips on the table and is only capped by max below.
        long def = args.getLong(BUY_CHIPS_DEFAULT_EXTRA) * bb;

        boolean addAllToTable = false;
        // Checked against the unclamped minimum: a seated player whose whole balance is under the
        // top-up minimum is offered the entire balance instead of a choice.
        if (moneyOnTheTable > 0 && balance < min) {
            addAllToTable = true;
        }

        // Clamp order: min is raised to 0 when the player already holds enough, then min and max
        // are capped at the balance, and finally def is capped at max; with balance 500 the
        // example above becomes min 500, max 500.
        if (min < 0) {
            min = 0L;
        }
        if (min > balance) {
            min = balance;
        }
        if (max > balance) {
            max = balance;
        }
        if (def > max) {
            def = max;
        }

        // When no saved deadline was used, the argument is treated as seconds; TIME_UNSPECIFIED
        // becomes -1000 and starts no timer.
        if (timeToBuy == TIME_UNSPECIFIED) {
            timeToBuy = args.getLong(BUY_CHIPS_TIME_TO_BUY, TIME_UNSPECIFIED) * 1000;
        }

        TextView timeToBuyTextView = view.findViewById(R.id.timeToBuyTextView);
        if (timeToBuy > 0) {
            countDownTimer = new CountDownTimer(timeToBuy, 500) {

                @Override
                public void onTick(long millisUntilFinished) {
                    // Ticks can arrive after detach; then getString would have no context, so the
                    // update is skipped.
                    if (isAdded()) {
                        timeMilliseconds = millisUntilFinished;
                        // Remaining whole seconds, truncated; 2900 ms shows as 2.
                        timeToBuyTextView.setText(getString(R.string.buy_chips_time_remaining, millisUntilFinished / 1000));
                    }
                }

                @Override
                public void onFinish() {
                    if (isAdded()) {
                        dismiss();
                    }
                    cancel();
                }
            };

            countDownTimer.start();
        }

        // Formatted without currency symbols so the strings can be put back into the input and
        // parsed by FormattingUtil.
        final String minValue = currencyData.getUserFriendlyValue(min, false, false);
        final String maxValue = currencyData.getUserFriendlyValue(max, false, false);
        final String defValue = currencyData.getUserFriendlyValue(def, false, false);

        long finalMin = min;
        AppCompatButton minimum = view.findViewById(R.id.addChipsMin);
        // The amount is appended to the label text taken from the layout.
        minimum.setText(String.format("%s%s", minimum.getText(), minValue));
        minimum.setBackgroundDrawable(ResourcesCompat.getDrawable(getContext().getResources(), R.drawable.sign_up_button, getContext().getTheme()));

        AppCompatButton maximum = view.findViewById(R.id.addChipsMax);
        maximum.setText(String.format("%s%s", maximum.getText(), maxValue));
        maximum.setBackgroundDrawable(ResourcesCompat.getDrawable(getContext().getResources(), R.drawable.sign_up_button, getContext().getTheme()));

        TextView playerBalance = view.findViewById(R.id.addChipsBalance);
        playerBalance.setText(currencyData.getUserFriendlyValue((double) balance));

        AppCompatButton buy = view.findViewById(R.id.addChipsBuy);
        AppCompatButton cancel = view.findViewById(R.id.addChipsCancel);
        cancel.setBackgroundDrawable(ResourcesCompat.getDrawable(getContext().getResources(), R.drawable.sign_up_button, getContext().getTheme()));

        final EditText valueToAdd = view.findViewById(R.id.addChipsValue);
        valueToAdd.setText(defValue);

        final long finalMax = max;

        final TextView addAll =  view.findViewById(R.id.addAllTextView);
        // Copied into an effectively final local for use inside the click lambda.
        final boolean autoRebuy = addAllToTable;
        // In all-in mode the amount choices are hidden and the text states that the whole balance
        // will be added.
        if (addAllToTable) {
            maximum.setVisibility(View.INVISIBLE);
            minimum.setVisibility(View.INVISIBLE);
            valueToAdd.setVisibility(View.GONE);
            addAll.setVisibility(View.VISIBLE);
            addAll.setText(getString(R.string.add_amount_to_table, currencyData.getUserFriendlyValue((double) balance, false, false)));
        }

        buy.setOnClickListener(view1 -> {
            if (autoRebuy) {
                // All-in mode sends the raw balance, skipping the input field and its limits.
                MessageHandlerProvider.getMessageHandler().sendMessage(BuyChipsRequest.create(tableID, balance));
                MessageHandlerProvider.getMessageHandler().sendMessage(ChangePlayerStatusRequest.create(tableID, PlayerStatus.READY.getValue()));
                dismiss();
            } else {
                // An empty input does nothing and leaves the dialog open.
                if (TextUtils.isEmpty(valueToAdd.getText())) {
                    return;
                }
                double value = FormattingUtil.getValueFromString(valueToAdd.getText().toString());

                // Typed values are in display units and are scaled by the currency multiplier
                // before comparing with the limits; an amount over max is replaced by max without
                // sending, so the player confirms again.
                if (currencyData.getMultiplier() * value > finalMax) {
                    valueToAdd.setText(maxValue);
                    valueToAdd.setSelection(valueToAdd.getText().length());
                    return;
                }
                if (currencyData.getMultiplier() * value < finalMin) {
                    valueToAdd.setError("Amount smaller than the minimum.");
                    return;
                }
                // Rounded to the nearest unit, so 2.3 times 100 gives 230, not 229.
                MessageHandlerProvider.getMessageHandler().sendMessage(BuyChipsRequest.create(tableID, Math.round(currencyData.getMultiplier() * value)));
                // The status request follows the chip purchase so the player is marked ready after
                // the chips are requested.
                MessageHandlerProvider.getMessageHandler().sendMessage(ChangePlayerStatusRequest.create(tableID, PlayerStatus.READY.getValue()));
                dismiss();
            }
        });

        final long moneyOnFinalTable = moneyOnTheTable;
        cancel.setOnClickListener(view1 -> {
            if (moneyOnFinalTable > 0L) {
                //the table is currently being played
                //the player is reentering in the game
                MessageHandlerProvider.getMessageHandler().sendMessage(ChangePlayerStatusRequest.create(tableID, PlayerStatus.READY.getValue()));
            }
            dismiss();
        });

        // Picking max or min fills the input, puts the cursor at the end and clears any earlier
        // below-minimum error.
        maximum.setOnClickListener(view12 -> {
            valueToAdd.setText(maxValue);
            valueToAdd.setSelection(valueToAdd.getText().length());
            valueToAdd.setError(null);
        });

        minimum.setOnClickListener(view12 -> {
            valueToAdd.setText(minValue);
            valueToAdd.setSelection(valueToAdd.getText().length());
            valueToAdd.setError(null);
        });

        return builder.create();
    }

    @Override
    public void onDestroyView() {
        // The timer is stopped before super tears down the view, so a pending tick or finish
        // cannot reach a destroyed dialog.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved as an absolute deadline rather than a duration, so time spent during recreation
        // still counts; before the first tick timeMilliseconds is 0 and the deadline is the save
        // time.
        outState.putLong(BUY_CHIPS_TIME_TO_BUY_SAVED_VALUE, timeMilliseconds + System.currentTimeMillis());
    }

    @Override
    protected int getLayout() {
        return R.layout.buy_chips_layout;
    }
}
