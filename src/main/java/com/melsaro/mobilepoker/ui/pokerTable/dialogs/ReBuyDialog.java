/*
 * Shows the tournament rebuy prompt at a poker table and sends the player's choice to the server.
 * The static showReBuyDialog entry points pack tournament, table, break-end and timing data into
 * the fragment arguments. onDialogViewCreated reads them back, wires the rebuy, double-rebuy and
 * cancel buttons to BuyChipsRequest messages, and may start a countdown that closes the dialog.
 * onGameServiceConnected fills in the rebuy text once poker data is available. onSaveInstanceState
 * stores the countdown state so a recreated dialog resumes with the remaining time.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.FragmentManager;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.MessageHandlerProvider;
import com.melsaro.mobilepoker.communication.server.messages.data.CurrencyData;
import com.melsaro.mobilepoker.communication.server.messages.data.TournamentSummaries;
import com.melsaro.mobilepoker.communication.server.messages.requests.BuyChipsRequest;
import com.melsaro.mobilepoker.ui.pokerTable.customViews.TablePauseView;
import com.melsaro.mobilepoker.ui.service.controlers.Callback;
import com.melsaro.mobilepoker.ui.service.data.PokerData;
import com.melsaro.mobilepoker.ui.stockUI.StockAlertDialogFragment;
import com.melsaro.mobilepoker.util.AndroidUtil;

public class ReBuyDialog extends StockAlertDialogFragment implements Callback {

    public static String TAG = "ReBuyDialog";

    private static final String TOURNAMENT_ID_ARG = TAG + "tournament_id";
    private static final String TABLE_ID_ARG = TAG + "table_id";
    private static final String BREAK_END_ARG = "break_end";
    private static final String IS_DOUBLE_REBUY_ARG = TAG + "is_double_rebuy";
    private static final String REBUY_DURATION_ARG = "rebuy_duration";
    private static final String REBUY_END_TIME_SAVED_VALUE = "rebuy_duration_saved_value";

    /**
     * Sentinel meaning "no timed window", shared by the rebuy duration argument (in seconds) and
     * the saved end time (in milliseconds).
     */
    private static final int TIME_UNSPECIFIED = -1;

    private CountDownTimer countDownTimer;
    private TablePauseView tablePausedView;
    private TextView rebuyTextView;
    /**
     * Latest remaining countdown time in milliseconds, updated on each tick and turned into an
     * absolute end time in onSaveInstanceState; it stays 0 if no timer ran.
     */
    private long timeMilliseconds;

    public static void showReBuyDialog(FragmentManager fm,
                                       int tournamentID,
                                       int tableID,
                                       long userChips,
                                       long currentBalance,
                                       TournamentSummaries tournamentSummary,
                                       long breakEnd,
                                       long rebuyDuration) {
        // Reuses a dialog already registered under TAG and only fills and shows it when it is not
        // yet added, so repeated calls don't stack dialogs.
        ReBuyDialog dialog = (ReBuyDialog) fm.findFragmentByTag(TAG);
        if (dialog == null) {
            dialog = new ReBuyDialog();
        }
        if (!dialog.isAdded()) {
            Bundle b = new Bundle();
            b.putInt(TOURNAMENT_ID_ARG, tournamentID);
            b.putInt(TABLE_ID_ARG, tableID);
            b.putLong(BREAK_END_ARG, breakEnd);
            boolean isDoubleRebuy = tournamentSummary.isDoubleRebuy();
            // Double rebuy is offered only if the tournament allows it, the player's chips are
            // below the rebuy threshold and the balance covers two fees; e.g. threshold 1000, 500
            // chips, fee 20 and balance 50 give true because 50 >= 40.
            boolean canDoDoubleRebuy =
                    isDoubleRebuy &&
                    tournamentSummary.getReBuyThreshold() > userChips &&
                    currentBalance >= tournamentSummary.getRebuyFee() * 2;
            b.putBoolean(IS_DOUBLE_REBUY_ARG, canDoDoubleRebuy);
            b.putLong(REBUY_DURATION_ARG, rebuyDuration);
            // A timed rebuy window can't be dismissed by back press or an outside touch; the
            // player must pick a button or wait for the countdown.
            if(rebuyDuration != TIME_UNSPECIFIED) {
                dialog.setCancelable(false);
            }
            dialog.setArguments(b);

            // show can throw, for instance IllegalStateException once the activity state has been
            // saved; the failure is only logged and no dialog appears.
            try {
                dialog.show(fm, TAG);
            } catch (Exception e) {
                Log.d(TAG, e.getMessage());
            }
        }
    }


    /**
     * Untimed variant: passes TIME_UNSPECIFIED, so no countdown is shown and the dialog stays
     * cancelable.
     */
    public static void showReBuyDialog(FragmentManager fm,
                                       int tournamentID,
                                       int tableID,
                                       long userChips,
                                       long currentBalance,
                                       TournamentSummaries tournamentSummary,
                                       long breakEnd){

        showReBuyDialog(fm, tournamentID, tableID, userChips, currentBalance, tournamentSummary, breakEnd, TIME_UNSPECIFIED);
    }

    @Override
    public void onGameServiceConnected(PokerData pokerData) {
        super.onGameServiceConnected(pokerData);
        // Looks up the tournament by the id stored in the arguments and builds the "rebuy up to"
        // line from its startup chips and buy-in price, writing into the text view found in
        // onDialogViewCreated.
        int tournamentId = getArguments().getInt(TOURNAMENT_ID_ARG);
        TournamentSummaries summaries = pokerData.getAnyTournamentSummaries(tournamentId);
        CurrencyData currencyData = pokerData.getCurrencyForId(summaries.getCurrency());

        if(currencyData != null){
            // When rebuys and add-ons carry no fees, the price shown is just the formatted entry
            // fee; otherwise the summary builds its full buy-in title. With no matching currency
            // the text is left unchanged.
            String buyInTitle = summaries.isNoFeesOnRebuyAndAddOn() ?
                    currencyData.getUserFriendlyValue(summaries.getEntryFee(), true) :
                    summaries.getBuyInTitle(currencyData, true);
            rebuyTextView.setText(getString(R.string.rebuy_up_to, summaries.getTournamentStartupChips(),
                    buyInTitle));
        }

    }

    @Override
    protected Dialog onDialogViewCreated(View view, AlertDialog.Builder builder, Bundle savedInstanceState) {
        // Remaining time comes from the saved end time when restoring, otherwise from the duration
        // argument converted from seconds to milliseconds; e.g. an end time saved 30,000 ms ahead
        // and a recreate 2,000 ms later resumes at 28,000 ms.
        long timeToSetup = TIME_UNSPECIFIED;
        if(savedInstanceState != null && savedInstanceState.getLong(REBUY_END_TIME_SAVED_VALUE, TIME_UNSPECIFIED) != TIME_UNSPECIFIED){
            timeToSetup = savedInstanceState.getLong(REBUY_END_TIME_SAVED_VALUE, TIME_UNSPECIFIED) - System.currentTimeMillis();
        }
        if(timeToSetup == TIME_UNSPECIFIED){
            // An untimed dialog stores -1 here, which yields -1000; that is not positive, so no
            // timer is started.
            timeToSetup = getArguments().getLong(REBUY_DURATION_ARG, TIME_UNSPECIFIED) * 1000;
        }
        final int tableId = getArguments().getInt(TABLE_ID_ARG);
        final int tournamentId = getArguments().getInt(TOURNAMENT_ID_ARG);
        final boolean isDoubleRebuy = getArguments().getBoolean(IS_DOUBLE_REBUY_ARG);
        long breakEndTime = getArguments().getLong(BREAK_END_ARG);
        long rebuyDuration = getArguments().getLong(REBUY_DURATION_ARG);

        tablePausedView = (TablePauseView) view.findViewById(R.id.table_pause);
        rebuyTextView = (TextView) view.findViewById(R.id.textView);
        // Passes the break end to the pause view, which is why tablePausedView must be assigned
        // just before this call.
        gamePause(breakEndTime);

        final AppCompatButton rebuyButton = (AppCompatButton) view.findViewById(R.id.rebuyDialogRebuyBtn);
        TextView timeToBuyTextView = view.findViewById(R.id.timeToBuyTextView);

        if(rebuyDuration != TIME_UNSPECIFIED) {
            AndroidUtil.showView(timeToBuyTextView);
            // A window that has already run out, meaning a saved end time in the past, shows the
            // label but starts no timer.
            if(timeToSetup > 0) {
                // Ticks every 500 ms and shows whole seconds, e.g. 12,700 ms remaining displays
                // 12.
                countDownTimer = new CountDownTimer(timeToSetup, 500) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        // Ticks can arrive after the fragment is detached, so the UI update and
                        // the dismiss are guarded by isAdded.
                        if (isAdded()) {
                            timeMilliseconds = millisUntilFinished;
                            timeToBuyTextView.setText(getString(R.string.buy_chips_time_remaining, millisUntilFinished/1000));
                        }
                    }

                    @Override
                    public void onFinish() {
                        if (isAdded()) {
                            dismiss();
                        }
                        cancel();
                    }
                }.start();
            }
        }else{
            AndroidUtil.hideView(timeToBuyTextView);
        }


        // Each action sends its request and then closes the dialog; cancel explicitly sends a
        // reject, so the server also learns of a refusal.
        rebuyButton.setOnClickListener(v -> {
            MessageHandlerProvider.getMessageHandler().sendMessage(BuyChipsRequest.rebuy(tournamentId, tableId));
            dismiss();
        });
        final AppCompatButton rebuy2xButton = (AppCompatButton) view.findViewById(R.id.rebuyDialog2xRebuyBtn);
        // INVISIBLE rather than GONE keeps the button's space, so the layout doesn't shift when
        // double rebuy is unavailable.
        rebuy2xButton.setVisibility(isDoubleRebuy ? View.VISIBLE : View.INVISIBLE);
        rebuy2xButton.setOnClickListener(v -> {
            MessageHandlerProvider.getMessageHandler().sendMessage(BuyChipsRequest.doubleRebuy(tournamentId, tableId));
            dismiss();
        });

        AppCompatImageView cancelButton = (AppCompatImageView) view.findViewById(R.id.cancel);
        cancelButton.setOnClickListener(view1 -> {
            MessageHandlerProvider.getMessageHandler().sendMessage(
                    BuyChipsRequest.rejectRebuy(tournamentId, tableId));
            dismiss();
        });

        return builder.create();
    }

    public void gamePause(long breakEnd){
        if(tablePausedView != null){
            tablePausedView.gamePause(breakEnd, 0, false);
        }
    }

    @Override
    public void onDestroyView() {
        // Stops the timer together with the view so it can't tick or dismiss afterwards, and
        // clears it so a new view starts a fresh one.
        if(countDownTimer != null){
            countDownTimer.cancel();
            countDownTimer = null;
        }
        super.onDestroyView();
    }

    @Override
    protected int getLayout() {
        return R.layout.rebuy_dialog_layout;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stores an absolute end time rather than the remaining time, so the time spent during
        // recreation is subtracted on restore.
        outState.putLong(REBUY_END_TIME_SAVED_VALUE, System.currentTimeMillis() + timeMilliseconds);
    }
}
