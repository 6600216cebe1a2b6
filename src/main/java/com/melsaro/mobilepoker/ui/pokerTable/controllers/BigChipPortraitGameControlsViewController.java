/*
 * Big Chip portrait variant of the in-game betting bar. init reskins the inherited buttons and
 * looks up a center label, its value text, a double-raise button and a check/fold background. The
 * setup methods then write the current action (check, call, bring in, bet, raise or all in) into
 * the center label and drive the bet seek bar. That label also serves as state: isCheckCall reads
 * it back, so both the plus button and the drag gesture depend on whichever setup method ran last.
 * A finished drag sends a check/raise or fold request through the local message handler.
 */
package com.melsaro.mobilepoker.ui.pokerTable.controllers;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.MessageHandlerProvider;
import com.melsaro.mobilepoker.communication.local.messages.request.LocalCheckRaiseRequest;
import com.melsaro.mobilepoker.communication.local.messages.request.LocalFoldRequest;
import com.melsaro.mobilepoker.communication.server.messages.data.SettingsData;
import com.melsaro.mobilepoker.ui.stockUI.StockActivity;
import com.melsaro.mobilepoker.util.AndroidUtil;

/**
 * Extension of the portrait mode game controller for Big Chip theme
 */

public class BigChipPortraitGameControlsViewController extends PortraitGameControlsViewController {

    /**
     * Center label showing the current action name; isCheckCall compares its text against the
     * check, call and bring-in strings.
     */
    protected AppCompatTextView activeCommandCenter;
    protected AppCompatTextView activeCommandCenterValue;
    private TextView activeCommandDoubleRaise;
    /**
     * Looked up in the activity rather than in the commands container, and shown or hidden
     * together with that container.
     */
    protected View checkFoldBackground;

    @Override
    public void init(StockActivity activity, SettingsData settingsData) {
        // Runs before the lookups below, which dereference the inherited activeCommandsContainer,
        // activeCommandMinus and activeCommandPlus.
        super.init(activity, settingsData);

        activeCommandsContainer.findViewById(R.id.portrait_call_rise).setBackground(activity.getResources().getDrawable(R.drawable.portrait_bottom_bar_call_raise));

        activeCommandCenter = (AppCompatTextView) activeCommandsContainer.findViewById(R.id.guardian_command_center_text);
        activeCommandCenterValue = (AppCompatTextView) activeCommandsContainer.findViewById(R.id.guardian_command_center_text_2);
        activeCommandDoubleRaise = (TextView) activeCommandsContainer.findViewById(R.id.game_commands_double_raise);
        checkFoldBackground = activity.findViewById(R.id.game_commands_check_fold_background);

        activeCommandMinus.setBackground(activity.getResources().getDrawable(R.drawable.portrait_bottom_bar_minus));
        activeCommandPlus.setBackground(activity.getResources().getDrawable(R.drawable.portrait_bottom_bar_plus));

        activeCommandDoubleRaise .setBackground(activity.getResources().getDrawable(R.drawable.portrait_bottom_bar_betting_active_4));
    }

    /**
     * Keeps three things in step: the commands container, the check/fold background, and the
     * enabled state of the seek bar with its buttons.
     */
    @Override
    protected void setActiveCommandsVisibility(boolean visible) {
        if (visible) {
            AndroidUtil.showView(activeCommandsContainer);
            AndroidUtil.showView(checkFoldBackground);
            enableBetSeekBar(true);
        } else {
            AndroidUtil.hideView(activeCommandsContainer);
            AndroidUtil.hideView(checkFoldBackground);
            enableBetSeekBar(false);

        }
    }

    /**
     * Jumps the seek bar to the call-raise value while the center label reads check, call or bring
     * in, and to the bet-raise value otherwise. For example, with the label at "Call",
     * callRaiseValue 200 and betRaiseValue 400, the pot is set to 200.
     */
    @Override
    protected void onPlusCommand(long betRaiseValue, long callRaiseValue) {
        if (isCheckCall()) {
            activeCommandSeekBar.setCurrentPot(callRaiseValue);
        } else {
            activeCommandSeekBar.setCurrentPot(betRaiseValue);
        }
    }

    /**
     * Only the value text is updated; the context and the dialog flag are not used in this
     * variant.
     */
    @Override
    protected void onBidChanged(Context context, boolean isDialogOpened, String progress) {
        activeCommandCenterValue.setText(progress);
    }

    /**
     * Example: with startPosition 0 and endPosition 400 the quarter is 100. A release at 80 sends
     * a check/raise request, 320 sends a fold, and 200 sends nothing. The end-of-movement hook
     * runs in every case.
     */
    @Override
    public void onPlayerFinishedMove(float position, float startPosition, float endPosition) {
        // The first quarter of the range triggers check/raise, the last quarter triggers fold
        float quarterRange = (endPosition - startPosition) / 4.0f;
        if (position <= startPosition + quarterRange) {
            MessageHandlerProvider.getLocalMessageHandler().sendMessage(LocalCheckRaiseRequest.create(isCheckCall()));
        } else if (position >= endPosition - quarterRange) {
            MessageHandlerProvider.getLocalMessageHandler().sendMessage(LocalFoldRequest.create());
        }
        onViewMovementEnded();
    }

    /**
     * Always true, so a double tap on the cards counts as a bid in this theme.
     */
    @Override
    protected boolean shouldBidOnCardDoubleTap() {
        return true;
    }

    private void onViewMovementEnded() {

    }

    @Override
    public void onViewMovementStarted() {

    }

    /**
     * A pot call of "", "0", "0.0" or "0.00" clears the value and forces the label to Check unless
     * it is a bring in. Otherwise the amount is shown only for a call: "1.50" with isCheck false
     * shows 1.50, and with isCheck true shows nothing. The seek bar pot is then reset to 0.
     */
    @Override
    protected void setupCheckCallUI(Context context, boolean isCheck, boolean isBringIn, String potCall) {
        if (isBringIn) {
            activeCommandCenter.setText(R.string.bring_in);
        } else {
            activeCommandCenter.setText(isCheck ? R.string.check : R.string.call);
        }

        if (TextUtils.isEmpty(potCall) || "0".equals(potCall) || "0.0".equals(potCall) || "0.00".equals(potCall)) {
            activeCommandCenterValue.setText("");
            if (!isBringIn)
                activeCommandCenter.setText(R.string.check);
        } else if (!isCheck) {
            activeCommandCenterValue.setText(potCall);
        } else {
            activeCommandCenterValue.setText("");
        }
        activeCommandSeekBar.setCurrentPot(0);
    }

    /**
     * Pins the seek bar to 100 and disables it together with its buttons, so no other amount can
     * be chosen.
     */
    @Override
    protected void setupAllInUI(Context context, String allInValue) {
        activeCommandCenter.setText(R.string.all_in);
        activeCommandCenterValue.setText(allInValue);

        activeCommandSeekBar.setProgress(100);
        enableBetSeekBar(false);
    }

    @Override
    protected void setupOnlyAllInUI(Context context, long minimumBetRaise, String allInValue) {
        activeCommandCenter.setText(R.string.all_in);
        activeCommandCenterValue.setText(allInValue);

        activeCommandSeekBar.setProgress(100);
        enableBetSeekBar(false);
    }

    /**
     * The double-raise button appears only when commandBarDoubleRaiseValue is above 0, and its
     * text is built from allInValue. The seek bar starts at minimumBetRaise.
     */
    @Override
    protected void setupBetRaise(Context context, boolean isBet, double commandBarDoubleRaiseValue, long minimumBetRaise, String potRaise, String allInValue) {
        activeCommandCenter.setText(isBet ? R.string.bet : R.string.raise);
        activeCommandCenterValue.setText(potRaise);

        changeViewStatus(activeCommandMinus, true);
        changeViewStatus(activeCommandPlus, true);
        changeViewStatus(activeCommandSeekBar, true);

        activeCommandSeekBar.setVisibility(View.VISIBLE);
        activeCommandSeekBar.setCurrentPot(minimumBetRaise);

        activeCommandDoubleRaise.setVisibility(commandBarDoubleRaiseValue > 0 ? View.VISIBLE : View.GONE);
        activeCommandDoubleRaise.setText(getBetRaiseText(context, allInValue, isBet));

    }

    /**
     * Ends with the center label set to Raise, so isCheckCall returns false until a check/call
     * setup runs again.
     */
    @Override
    protected void resetAllControls() {
        setActiveCommandsVisibility(false);
        AndroidUtil.makeViewInvisible(passiveCommandsContainer);
        AndroidUtil.hideView(handReplayCommandsContainer);
        AndroidUtil.hideView(mackCommandsContainer);
        AndroidUtil.hideView(bigBlindCommandContainer);
        AndroidUtil.hideView(cardReplaceCommandsContainer);

        AndroidUtil.hideView(activeCommandDoubleRaise);

        passiveCommandCheckCall.setChecked(false);
        passiveCommandFoldCheck.setChecked(false);
        passiveCommandCallAny.setChecked(false);
        activeCommandSeekBar.setProgress(0);
        activeCommand1.setText(R.string.one_half);
        activeCommand2.setText(R.string.pot);
        activeCommand3.setText(R.string.all_in);

        activeCommandCenter.setText(R.string.raise);
    }

    /**
     * When disabled, the seek bar is set to GONE rather than only being disabled, and the minus,
     * plus and three preset buttons are disabled with it.
     */
    @Override
    protected void enableBetSeekBar(boolean enable) {
        changeViewStatus(activeCommandSeekBar, enable);

        activeCommandSeekBar.setVisibility(enable ? View.VISIBLE : View.GONE);
        changeViewStatus(activeCommandMinus, enable);
        changeViewStatus(activeCommandPlus, enable);
        changeViewStatus(activeCommand3, enable);
        changeViewStatus(activeCommand2, enable);
        changeViewStatus(activeCommand1, enable);
    }

    /**
     * Only the maximum and the segment size reach the seek bar.
     */
    @Override
    protected void setCommandSeekBarLimitValues(long maxValue, long minValue, long segmentValue) {
        activeCommandSeekBar.setMax(maxValue);
        activeCommandSeekBar.setSegmentValue(segmentValue);
    }

    @Override
    protected void onBigBlindClicked() {
        bigBlindCommandContainer.setVisibility(View.GONE);
    }

    @Override
    protected void showBigBlindCommands() {
        AndroidUtil.showView(bigBlindCommandContainer);
    }

    @Override
    protected void onPlayerCantRaise() {
        enableBetSeekBar(false);
    }

    /**
     * The plus and minus buttons get the listener both as a click listener and as a touch
     * listener; the other buttons get only the click listener.
     */
    @Override
    protected void setupActiveCommandsListener(GameControlsController.GameCommandsClickListener gameCommandsClickListener, GameControlsController.GameCommandsSeekBarListener gameCommandsSeekBarListener) {
        activeCommand2.setOnClickListener(gameCommandsClickListener);
        activeCommand1.setOnClickListener(gameCommandsClickListener);
        activeCommand3.setOnClickListener(gameCommandsClickListener);
        activeCommandMinus.setOnClickListener(gameCommandsClickListener);
        activeCommandPlus.setOnClickListener(gameCommandsClickListener);
        activeCommandPlus.setOnTouchListener(gameCommandsClickListener);
        activeCommandMinus.setOnTouchListener(gameCommandsClickListener);
        activeCommandDoubleRaise.setOnClickListener(gameCommandsClickListener);

        activeCommandSeekBar.setOnSeekBarChangeListener(gameCommandsSeekBarListener);
    }

    /**
     * Derives the state from the displayed text compared with the localized strings, so it depends
     * on the labels written by setupCheckCallUI, setupBetRaise and resetAllControls.
     */
    private boolean isCheckCall() {
        Context context = activeCommandCenter.getContext();
        return activeCommandCenter.getText().equals(context.getString(R.string.check)) ||
                activeCommandCenter.getText().equals(context.getString(R.string.call)) ||
                activeCommandCenter.getText().equals(context.getString(R.string.bring_in));
    }
}
