/*
 * Drives the landscape table's bottom control bar: init looks up every view once, and the
 * GameControlsController base class then updates the views through the overridden hooks. Each
 * control group has its own container: active betting, passive pre-actions, card replacement, muck
 * show/hide, hand replay, plus the big-blind button and the table name. resetAllControls hides all
 * of these, and each show hook reveals one group again. Bet amounts arrive as arguments, longs for
 * the slider and preformatted strings for captions, and are written into the slider, the raise
 * field and the bet/raise button. Every field stays null until init runs, so init must come before
 * any other call.
 */
package com.melsaro.mobilepoker.ui.pokerTable.controllers;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.server.messages.data.SettingsData;
import com.melsaro.mobilepoker.ui.pokerTable.customViews.ControlButton;
import com.melsaro.mobilepoker.ui.pokerTable.customViews.CustomKeyboardEditText;
import com.melsaro.mobilepoker.ui.pokerTable.customViews.FlatTableSlider;
import com.melsaro.mobilepoker.ui.pokerTable.dialogs.FoldDialog;
import com.melsaro.mobilepoker.ui.stockUI.StockActivity;
import com.melsaro.mobilepoker.util.AndroidUtil;
import com.melsaro.mobilepoker.util.PokerUtil;

public class LandscapeGameControlsViewController extends GameControlsController {
    /**
     * Text field holding the current bet text. init switches its custom keyboard on or off from
     * settings, and its key presses go to the seek bar listener.
     */
    private CustomKeyboardEditText raiseValueTextView;
    /**
     * Containers for the control groups. init resolves them before their children, because each
     * child view is searched only inside its own container.
     */
    private View activeCommandsContainer;
    private View handReplayCommandsContainer;
    private View passiveCommandsContainer;
    private View cardReplaceCommandsContainer;
    private View mackCommandsContainer;
    /**
     * The three pre-action checkboxes. Checking any one of them through the on...PreActionChecked
     * hooks clears the other two.
     */
    private CheckBox passiveCommandFoldCheck;
    private CheckBox passiveCommandCheckCall;
    private CheckBox passiveCommandCallAny;
    private TextView mackCommandShowCard;
    private TextView mackCommandHideCard;
    private TextView activeCommandFold;
    /**
     * Discard button. While enabled, its caption includes the number of selected cards.
     */
    private TextView activeCommandCardReplaceSelected;
    private TextView activeCommandCardReplaceNone;
    private ControlButton activeCommandCheckCall;
    private ControlButton activeCommandBetRaise;
    private ControlButton activeCommandDoubleRaise;
    private FlatTableSlider activeCommandSeekBar;
    private TextView activeCommandMinus;
    private TextView activeCommandPlus;
    /**
     * The three preset bet buttons change their captions. A reset labels them one half, pot and
     * all in. The onShow hooks relabel the first as 2BB or half, the second as 3BB or three
     * quarters, and the third as pot.
     */
    private TextView activeCommand3;
    private TextView activeCommand2;
    private TextView activeCommand1;
    private TextView commandPayBigBlind;
    private TextView tableName;
    private ImageButton handReplayCommandPlayPause;
    private ImageButton handReplayCommandStop;
    private ImageButton handReplayCommandNext;
    /**
     * Support fragment manager taken from the activity in init, used to show the fold warning
     * dialog.
     */
    private FragmentManager fragmentManager;

    /**
     * While a replay runs, the play/pause button shows the pause icon. The stopped, paused and
     * next callbacks below all set it back to the play icon.
     */
    @Override
    public void onHandReplayStarted() {
        handReplayCommandPlayPause.setImageResource(R.drawable.ic_pause_white_36dp);
    }

    @Override
    public void onHandReplayStopped() {
        handReplayCommandPlayPause.setImageResource(R.drawable.ic_play_arrow_white_36dp);
    }

    @Override
    public void onHandReplayPaused() {
        handReplayCommandPlayPause.setImageResource(R.drawable.ic_play_arrow_white_36dp);
    }

    @Override
    public void onHandReplayNext() {
        handReplayCommandPlayPause.setImageResource(R.drawable.ic_play_arrow_white_36dp);
    }

    /**
     * Resolves every view from the activity layout and applies the bottom-bar drawables in code
     * rather than in the layout. The bid keyboard flag from settingsData is applied only here, so
     * a later settings change is not seen until init runs again.
     */
    @Override
    public void init(StockActivity stockActivity, SettingsData settingsData) {
        LinearLayout commandsContainer = (LinearLayout) stockActivity.findViewById(R.id.commandsContainer);
        commandsContainer.setBackground(stockActivity.getResources().getDrawable(R.drawable.bottom_bar));

        tableName = (TextView) stockActivity.findViewById(R.id.game_commands_table_name);
        commandPayBigBlind = (TextView) stockActivity.findViewById(R.id.game_commands_pay_big_blind);
        commandPayBigBlind.setBackground(stockActivity.getResources().getDrawable(R.drawable.bottom_bar_call_raise));

        activeCommandsContainer = stockActivity.findViewById(R.id.player_active_controls);
        handReplayCommandsContainer = stockActivity.findViewById(R.id.hand_replay_controls);
        passiveCommandsContainer = stockActivity.findViewById(R.id.game_passive_controls);
        mackCommandsContainer = stockActivity.findViewById(R.id.mack_controls);
        cardReplaceCommandsContainer = stockActivity.findViewById(R.id.card_replace_controls);

        passiveCommandFoldCheck = (CheckBox) passiveCommandsContainer.findViewById(R.id.game_commands_passive_check_fold);
        passiveCommandCheckCall = (CheckBox) passiveCommandsContainer.findViewById(R.id.game_commands_passive_call_check);
        passiveCommandCallAny = (CheckBox) passiveCommandsContainer.findViewById(R.id.game_commands_passive_call_any);

        activeCommandFold = (TextView) activeCommandsContainer.findViewById(R.id.game_commands_fold);
        activeCommandFold.setBackground(stockActivity.getResources().getDrawable(R.drawable.bottom_bar_call_raise));

        activeCommandCheckCall = (ControlButton) activeCommandsContainer.findViewById(R.id.game_commands_check_call);
        activeCommandCheckCall.setBackground(stockActivity.getResources().getDrawable(R.drawable.bottom_bar_call_raise));

        activeCommandBetRaise = (ControlButton) activeCommandsContainer.findViewById(R.id.game_commands_bet_raise);
        activeCommandBetRaise.setBackground(stockActivity.getResources().getDrawable(R.drawable.bottom_bar_call_raise));

        activeCommandDoubleRaise = (ControlButton) activeCommandsContainer.findViewById(R.id.game_commands_double_raise);
        activeCommandDoubleRaise.setBackground(stockActivity.getResources().getDrawable(R.drawable.bottom_bar_call_raise));

        activeCommandSeekBar = (FlatTableSlider) activeCommandsContainer.findViewById(R.id.game_commands_seek_bar);

        activeCommandMinus = (TextView) activeCommandsContainer.findViewById(R.id.game_commands_minus);
        activeCommandMinus.setBackground(stockActivity.getResources().getDrawable(R.drawable.bottom_bar_minus));

        activeCommandPlus = (TextView) activeCommandsContainer.findViewById(R.id.game_commands_plus);
        activeCommandPlus.setBackground(stockActivity.getResources().getDrawable(R.drawable.bottom_bar_plus));

        activeCommand3 = (TextView) activeCommandsContainer.findViewById(R.id.game_commands_3);
        activeCommand3.setBackground(stockActivity.getResources().getDrawable(R.drawable.bottom_bar_call_raise));

        activeCommand2 = (TextView) activeCommandsContainer.findViewById(R.id.game_commands_2);
        activeCommand2.setBackground(stockActivity.getResources().getDrawable(R.drawable.bottom_bar_call_raise));

        activeCommand1 = (TextView) activeCommandsContainer.findViewById(R.id.game_commands_1);
        activeCommand1.setBackground(stockActivity.getResources().getDrawable(R.drawable.bottom_bar_call_raise));

        raiseValueTextView = (CustomKeyboardEditText) activeCommandsContainer.findViewById(R.id.raiseValueTextView);
        raiseValueTextView.enableKeyboard(settingsData.isBidKeyboardEnabled());

        activeCommandCardReplaceSelected = (TextView) cardReplaceCommandsContainer.findViewById(R.id.game_commands_replace_selected);
        activeCommandCardReplaceSelected.setBackground(stockActivity.getResources().getDrawable(R.drawable.bottom_bar_call_raise));

        activeCommandCardReplaceNone = (TextView) cardReplaceCommandsContainer.findViewById(R.id.game_commands_replace_none);
        activeCommandCardReplaceNone.setBackground(stockActivity.getResources().getDrawable(R.drawable.bottom_bar_call_raise));

        mackCommandShowCard = (TextView) mackCommandsContainer.findViewById(R.id.game_commands_show_cards);
        mackCommandShowCard.setBackground(stockActivity.getResources().getDrawable(R.drawable.bottom_bar_call_raise));

        mackCommandHideCard = (TextView) mackCommandsContainer.findViewById(R.id.game_commands_hide_cards);
        mackCommandHideCard.setBackground(stockActivity.getResources().getDrawable(R.drawable.bottom_bar_call_raise));

        handReplayCommandPlayPause = (ImageButton) handReplayCommandsContainer.findViewById(R.id.game_commands_hand_replay_play_pause);
        handReplayCommandStop = (ImageButton) handReplayCommandsContainer.findViewById(R.id.game_commands_hand_replay_stop);
        handReplayCommandNext = (ImageButton) handReplayCommandsContainer.findViewById(R.id.game_commands_hand_replay_skip_next);
        fragmentManager = stockActivity.getSupportFragmentManager();
    }

    /**
     * Disables the discard button and resets its caption to the plain discard string, dropping any
     * card count.
     */
    @Override
    protected void disableCardReplaceCommand() {

        activeCommandCardReplaceSelected.setEnabled(false);
        activeCommandCardReplaceSelected.setText(activeCommandCardReplaceSelected.getContext().getString(R.string.discard));
    }

    /**
     * Enables discard and formats the count into the caption; for example, cards = 3 fills the
     * discard_with_number format argument with 3.
     */
    @Override
    protected void enableCardReplaceCommand(int cards) {

        activeCommandCardReplaceSelected.setEnabled(true);
        activeCommandCardReplaceSelected.setText(activeCommandCardReplaceSelected.getContext().getString(R.string.discard_with_number, cards));
    }

    @Override
    protected void setupTableName(String tableName) {
        this.tableName.setText(tableName);
    }

    /**
     * The big-blind, muck, passive and hand-replay setters each attach the one listener passed in,
     * so that listener has to tell the buttons apart by view.
     */
    @Override
    protected void setupBigBlindCommandsListener(GameCommandsClickListener gameCommandsClickListener) {

        commandPayBigBlind.setOnClickListener(gameCommandsClickListener);
    }

    @Override
    protected void setupMackCommandsListener(GameCommandsClickListener gameCommandsClickListener) {

        mackCommandShowCard.setOnClickListener(gameCommandsClickListener);
        mackCommandHideCard.setOnClickListener(gameCommandsClickListener);
    }

    @Override
    protected void setupPassiveCommandsListener(GameCommandsClickListener gameCommandsClickListener) {

        passiveCommandFoldCheck.setOnClickListener(gameCommandsClickListener);
        passiveCommandCheckCall.setOnClickListener(gameCommandsClickListener);
        passiveCommandCallAny.setOnClickListener(gameCommandsClickListener);
    }

    /**
     * One click listener serves every active button, including both card-replace buttons. Plus and
     * minus also get it as a touch listener. The seek bar listener receives both slider changes
     * and key presses from the raise field.
     */
    @Override
    protected void setupActiveCommandsListener(GameCommandsClickListener gameCommandsClickListener, GameCommandsSeekBarListener gameCommandsSeekBarListener) {

        activeCommandFold.setOnClickListener(gameCommandsClickListener);
        activeCommandBetRaise.setOnClickListener(gameCommandsClickListener);
        activeCommandDoubleRaise.setOnClickListener(gameCommandsClickListener);
        activeCommandCheckCall.setOnClickListener(gameCommandsClickListener);
        activeCommand2.setOnClickListener(gameCommandsClickListener);
        activeCommand1.setOnClickListener(gameCommandsClickListener);
        activeCommand3.setOnClickListener(gameCommandsClickListener);
        activeCommandMinus.setOnClickListener(gameCommandsClickListener);
        activeCommandPlus.setOnClickListener(gameCommandsClickListener);
        activeCommandPlus.setOnTouchListener(gameCommandsClickListener);
        activeCommandMinus.setOnTouchListener(gameCommandsClickListener);
        activeCommandCardReplaceSelected.setOnClickListener(gameCommandsClickListener);
        activeCommandCardReplaceNone.setOnClickListener(gameCommandsClickListener);
        activeCommandSeekBar.setOnSeekBarChangeListener(gameCommandsSeekBarListener);
        raiseValueTextView.setOnKeyClickedListener(gameCommandsSeekBarListener);
    }

    @Override
    protected void setupHandReplayCommandsListener(GameCommandsClickListener gameCommandsClickListener) {

        handReplayCommandPlayPause.setOnClickListener(gameCommandsClickListener);
        handReplayCommandStop.setOnClickListener(gameCommandsClickListener);
        handReplayCommandNext.setOnClickListener(gameCommandsClickListener);
    }

    @Override
    protected void showPassiveCommands() {
        AndroidUtil.showView(passiveCommandsContainer);
    }

    /**
     * Restores the default captions and shows the check/call box again, undoing what
     * handlePassiveUi may have changed. Checked states are left untouched.
     */
    @Override
    protected void resetPassiveCommandsUI() {
        AndroidUtil.showView(passiveCommandCheckCall);
        passiveCommandCallAny.setText(R.string.call_any);
        passiveCommandFoldCheck.setText(R.string.check_fold);
        passiveCommandCheckCall.setText(R.string.check);
    }

    /**
     * The two flags are applied in order, so commandFold wins when both are set. With only
     * showCheckFold, the fold box reads fold to any bet and check/call is hidden. With
     * commandFold, whether or not showCheckFold is also set, the fold box reads fold and
     * check/call is shown with commandTextBet formatted into call_with_amount. The three checked
     * states are then copied straight from the arguments, whatever the captions.
     */
    @Override
    protected void handlePassiveUi(Context context, boolean commandFold, boolean showCheckFold, String commandTextBet, boolean checked,
                                   boolean selectedCheckFold, boolean selectedCheckCall) {
        if (showCheckFold) {
            passiveCommandFoldCheck.setText(R.string.fold_to_any_bet);
            AndroidUtil.hideView(passiveCommandCheckCall);
        }

        if (commandFold) {
            passiveCommandFoldCheck.setText(R.string.fold);
            AndroidUtil.showView(passiveCommandCheckCall);
            passiveCommandCheckCall.setText(context.getString(R.string.call_with_amount, commandTextBet));
        }
        passiveCommandCallAny.setChecked(checked);
        passiveCommandFoldCheck.setChecked(selectedCheckFold);
        passiveCommandCheckCall.setChecked(selectedCheckCall);
    }


    /**
     * Leaves only the table name visible: resetAllControls hides everything including the name,
     * then the name is shown again.
     */
    @Override
    protected void fastExitFromSetupControls() {
        resetAllControls();
        AndroidUtil.showView(tableName);
    }

    /**
     * Either muck choice hides the whole show/hide container, so both buttons disappear together.
     */
    @Override
    protected void onHideCardsClicked() {
        AndroidUtil.hideView(mackCommandsContainer);
    }

    @Override
    protected void onShowCardsClicked() {
        AndroidUtil.hideView(mackCommandsContainer);
    }

    @Override
    protected boolean shouldBidOnCardDoubleTap() {
        return false;
    }

    /**
     * Slider progress is passed to onBidChanged, which copies the formatted amount into the raise
     * field and the bet/raise caption. The context argument is not needed here.
     */
    @Override
    protected void onProgressChanged(Context context, boolean fromUser, String commandTextBet) {
        onBidChanged(fromUser, commandTextBet);
    }

    /**
     * Each show hook only reveals its own group and hides nothing. Groups shown by earlier calls
     * stay visible until resetAllControls.
     */
    @Override
    protected void showActiveCommands() {
        setActiveCommandsVisibility(true);
    }

    @Override
    protected void showCardReplaceCommands() {
        AndroidUtil.showView(cardReplaceCommandsContainer);
    }

    @Override
    protected void showMackCommands() {
        AndroidUtil.showView(mackCommandsContainer);
    }

    @Override
    protected void showHandReplayCommands() {
        AndroidUtil.showView(handReplayCommandsContainer);
    }

    @Override
    protected void showBigBlindCommands() {
        AndroidUtil.showView(commandPayBigBlind);
    }

    /**
     * Only relabels the third preset. Its visibility comes from setActiveCommandsVisibility and
     * enableBetSeekBar.
     */
    @Override
    protected void onShowPotCommand() {
        activeCommand3.setText(R.string.pot);
    }

    /**
     * The 2BB/3BB and half/three-quarters hooks share the first two preset buttons. Each relabels
     * its button and then shows and enables it or hides and disables it per the flag, so the last
     * hook called for a button decides its caption.
     */
    @Override
    protected void onShow2BBCommand(boolean visable) {
        activeCommand1.setText(R.string.two_bb);
        changeViewStatus(activeCommand1, visable);
    }

    @Override
    protected void onShow3BBCommand(boolean visable) {
        activeCommand2.setText(R.string.three_bb);
        changeViewStatus(activeCommand2, visable);
    }

    @Override
    protected void onShowHalfCommand(boolean visable) {
        activeCommand1.setText(R.string.one_half);
        changeViewStatus(activeCommand1, visable);
    }

    @Override
    protected void onShowThreeQuartersCommand(boolean visable) {
        activeCommand2.setText(R.string.three_quarters);
        changeViewStatus(activeCommand2, visable);
    }

    /**
     * Hides and disables bet/raise and the whole bet-size group (slider, plus/minus, presets and
     * raise field), leaving fold and check/call as they were.
     */
    @Override
    protected void onPlayerCantRaise() {
        changeViewStatus(activeCommandBetRaise, false);
        enableBetSeekBar(false);
    }

    /**
     * A bring-in replaces the check/call caption and hides and disables fold. Otherwise
     * commandCheck picks check or call. The secondary line is set in both cases.
     */
    @Override
    protected void setupCheckCallUI(Context context, boolean commandCheck, boolean bringInAction, String secondaryText) {
        if (bringInAction) {
            activeCommandCheckCall.setTextPrimary(R.string.bring_in);
            changeViewStatus(activeCommandFold, false);
        } else {
            activeCommandCheckCall.setTextPrimary(commandCheck ? R.string.check : R.string.call);
        }
        activeCommandCheckCall.setTextSecondary(secondaryText);
    }

    /**
     * Turns check/call into an all-in button and hides bet/raise along with every bet-sizing
     * control.
     */
    @Override
    protected void setupAllInUI(Context context, String secondaryText) {
        activeCommandCheckCall.setTextPrimary(R.string.all_in);
        activeCommandCheckCall.setTextSecondary(secondaryText);

        changeViewStatus(activeCommandBetRaise, false);
        enableBetSeekBar(false);
    }

    /**
     * Keeps bet/raise shown and enabled as an all-in button but disables the sizing controls. The
     * slider is left at allInAmount, and the raise field shows the same text as the button.
     */
    @Override
    protected void setupOnlyAllInUI(Context context, long allInAmount, String secondaryText) {
        activeCommandBetRaise.setTextPrimary(R.string.all_in);
        activeCommandBetRaise.setTextSecondary(secondaryText);
        raiseValueTextView.setTextSafely(secondaryText);
        activeCommandSeekBar.setCurrentPot(allInAmount);

        changeViewStatus(activeCommandBetRaise, true);
        enableBetSeekBar(false);
    }

    /**
     * Sets visibility directly instead of through AndroidUtil: the pay-big-blind button goes GONE
     * and the table name becomes VISIBLE.
     */
    @Override
    protected void onBigBlindClicked() {
        commandPayBigBlind.setVisibility(View.GONE);
        tableName.setVisibility(View.VISIBLE);
    }

    /**
     * Checking one pre-action unchecks the other two, while unchecking changes nothing. The
     * call/check and call-any hooks below follow the same rule.
     */
    @Override
    protected void onCheckFoldPreActionChecked(boolean isChecked) {
        if (isChecked) {
            passiveCommandCheckCall.setChecked(false);
            passiveCommandCallAny.setChecked(false);
        }
    }

    @Override
    protected void onCheckCallPreActionChecked(boolean isChecked) {
        if (isChecked) {
            passiveCommandFoldCheck.setChecked(false);
            passiveCommandCallAny.setChecked(false);
        }
    }

    @Override
    protected void onCallAnyPreActionChecked(boolean isChecked) {
        if (isChecked) {
            passiveCommandFoldCheck.setChecked(false);
            passiveCommandCheckCall.setChecked(false);
        }
    }

    @Override
    protected void setCommandSeekBarLimitValues(long maxBet, long minBet, long step) {
        activeCommandSeekBar.setMax(maxBet);
        activeCommandSeekBar.setMin(minBet);
        activeCommandSeekBar.setSegmentValue(step);
    }

    /**
     * Shows bet/raise with a bet or raise caption per commandBet and moves the slider to
     * betRaiseAmount. The double-raise button gets the same primary caption but is visible only
     * when doubleRaiseValue is positive. A value of 0 sets it GONE, though its captions are still
     * updated.
     */
    @Override
    protected void setupBetRaise(Context context, boolean commandBet, double doubleRaiseValue, long betRaiseAmount, String betString, String doubleRaiseString) {
        changeViewStatus(activeCommandBetRaise, true);
        activeCommandBetRaise.setTextPrimary(commandBet ? R.string.bet : R.string.raise);
        activeCommandBetRaise.setTextSecondary(betString);
        activeCommandSeekBar.setCurrentPot(betRaiseAmount);

        activeCommandDoubleRaise.setVisibility(doubleRaiseValue > 0 ? View.VISIBLE : View.GONE);
        activeCommandDoubleRaise.setTextPrimary(commandBet ? R.string.bet : R.string.raise);
        activeCommandDoubleRaise.setTextSecondary(doubleRaiseString);
    }

    /**
     * Hides every control group and the table name, clears all three pre-action boxes, sets the
     * slider progress to 0.0 and restores the default captions. setActiveCommandsVisibility(false)
     * also hides and disables the bet-size group, so none of those controls stays clickable.
     */
    @Override
    protected void resetAllControls() {
        setActiveCommandsVisibility(false);
        AndroidUtil.hideView(passiveCommandsContainer);
        AndroidUtil.hideView(commandPayBigBlind);
        AndroidUtil.hideView(handReplayCommandsContainer);
        AndroidUtil.hideView(mackCommandsContainer);
        AndroidUtil.hideView(tableName);
        AndroidUtil.hideView(cardReplaceCommandsContainer);

        passiveCommandCheckCall.setChecked(false);
        passiveCommandFoldCheck.setChecked(false);
        passiveCommandCallAny.setChecked(false);

        activeCommandSeekBar.setProgress(0.0);
        activeCommandFold.setText(R.string.fold);
        activeCommand1.setText(R.string.one_half);
        activeCommand2.setText(R.string.pot);
        activeCommand3.setText(R.string.all_in);
        activeCommandBetRaise.setTextPrimary(R.string.raise);
    }

    /**
     * Treats the slider, plus/minus, all three presets and the raise field as one unit.
     * changeViewStatus either shows and enables them or hides and disables them.
     */
    @Override
    protected void enableBetSeekBar(boolean enable) {
        changeViewStatus(activeCommandSeekBar, enable);
        changeViewStatus(activeCommandMinus, enable);
        changeViewStatus(activeCommandPlus, enable);
        changeViewStatus(activeCommand3, enable);
        changeViewStatus(activeCommand2, enable);
        changeViewStatus(activeCommand1, enable);
        changeViewStatus(raiseValueTextView, enable);
    }

    /**
     * If PokerUtil reports the warn-fold status as true for this context, the fold dialog is shown
     * with the inherited foldDialogCallback. Otherwise that callback's fold() runs at once,
     * without a dialog.
     */
    @Override
    protected void onPlayerCanCheck() {
        if (PokerUtil.getWarnFoldStatus(activeCommandFold.getContext())) {
            FoldDialog.showFoldDialog(fragmentManager, foldDialogCallback);
        } else {
            foldDialogCallback.fold();
        }
    }

    /**
     * The preset and plus/minus hooks below all move the slider to the bid value passed in by the
     * caller.
     */
    @Override
    protected void onCommand1(long bidValue) {
        activeCommandSeekBar.setCurrentPot(bidValue);
    }

    @Override
    protected void onCommand2(long bidValue) {
        activeCommandSeekBar.setCurrentPot(bidValue);
    }

    @Override
    protected void onCommand3(long bidValue) {
        activeCommandSeekBar.setCurrentPot(bidValue);
    }

    @Override
    protected void onMinusCommand(long bidValue) {
        activeCommandSeekBar.setCurrentPot(bidValue);
    }

    @Override
    protected void onPlusCommand(long bidValue, long plusBy) {
        activeCommandSeekBar.setCurrentPot(bidValue);
    }

    /**
     * Copies the bet text into both the raise field and the bet/raise button's secondary caption,
     * so the two always show the same amount.
     */
    private void onBidChanged(boolean fromUser, String commandTextBet) {
        raiseValueTextView.setTextSafely(commandTextBet);
        activeCommandBetRaise.setTextSecondary(commandTextBet);
    }

    /**
     * Visibility and enabled state always change together, so a hidden control is also disabled
     * and a shown one is enabled. Other hooks here reuse this for single buttons.
     */
    protected void changeViewStatus(View view, boolean enable) {
        if (enable) {
            AndroidUtil.showView(view);
        } else {
            AndroidUtil.hideView(view);
        }
        view.setEnabled(enable);
    }

    /**
     * Sets the active container, fold and the third preset explicitly, because bring-in hides fold
     * and enableBetSeekBar(false) hides the third preset. The bet-size group then follows the same
     * flag.
     */
    private void setActiveCommandsVisibility(boolean enable) {
        if (enable) {
            AndroidUtil.showView(activeCommandsContainer);
            AndroidUtil.showView(activeCommandFold);
            AndroidUtil.showView(activeCommand3);

            enableBetSeekBar(true);
        } else {
            AndroidUtil.hideView(activeCommandsContainer);
            AndroidUtil.hideView(activeCommandFold);
            AndroidUtil.hideView(activeCommand3);
            enableBetSeekBar(false);
        }
    }
}
