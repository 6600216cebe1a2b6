/*
 * Binds the portrait bottom-bar command views from the activity layout in init, routes their
 * clicks to listeners supplied by the base controller, and updates their labels, enabled state and
 * visibility as the base class reports game events. Most methods use fields that init fills, so
 * init has to run first. Subclasses decide how the active command group is shown and how bid
 * changes are displayed, through two abstract methods. The three passive pre-action checkboxes are
 * kept mutually exclusive, and the preset and minus commands all push their amounts into the
 * shared slider.
 */
package com.melsaro.mobilepoker.ui.pokerTable.controllers;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.server.messages.data.SettingsData;
import com.melsaro.mobilepoker.ui.pokerTable.customViews.PokerTableSlider;
import com.melsaro.mobilepoker.ui.pokerTable.dialogs.FoldDialog;
import com.melsaro.mobilepoker.ui.stockUI.StockActivity;
import com.melsaro.mobilepoker.util.AndroidUtil;
import com.melsaro.mobilepoker.util.PokerUtil;

public abstract class PortraitGameControlsViewController extends GameControlsController {
    /**
     * Holds the slider, the plus/minus buttons and the three preset buttons; showing it is left to
     * subclasses through setActiveCommandsVisibility.
     */
    protected View activeCommandsContainer;
    protected View cardReplaceCommandsContainer;
    protected View bigBlindCommandContainer;
    protected CheckBox passiveCommandFoldCheck;
    protected CheckBox passiveCommandCheckCall;
    protected CheckBox passiveCommandCallAny;
    protected View passiveCommandsContainer;
    protected View activeCommandMinus;
    protected View activeCommandPlus;
    private TextView activeCommandDoubleRaise;
    protected TextView activeCommandCardReplaceSelected;
    protected TextView activeCommandCardReplaceNone;
    /**
     * Shared target of onCommand1, onCommand2, onCommand3 and onMinusCommand, which all write the
     * chosen amount into it with setCurrentPot.
     */
    protected PokerTableSlider activeCommandSeekBar;
    protected TextView activeCommand1;
    protected TextView activeCommand2;
    protected TextView activeCommand3;
    protected TextView mackCommandShowCard;
    protected TextView mackCommandHideCard;
    protected View handReplayCommandsContainer;
    protected View mackCommandsContainer;
    protected ImageButton handReplayCommandPlayPause;
    protected ImageButton handReplayCommandStop;
    protected ImageButton handReplayCommandNext;
    protected TextView commandPayBigBlind;
    /**
     * Taken from the activity in init and used by onPlayerCanCheck to show the fold warning
     * dialog.
     */
    protected FragmentManager fragmentManager;

    @Override
    public void init(StockActivity stockActivity, SettingsData settingsData) {
        // Containers are found on the activity first, and most child controls are then searched
        // inside them. A missing container id in the portrait layout makes the child lookup throw
        // a NullPointerException.
        activeCommandsContainer = stockActivity.findViewById(R.id.player_active_controls);
        handReplayCommandsContainer = stockActivity.findViewById(R.id.hand_replay_controls);
        passiveCommandsContainer = stockActivity.findViewById(R.id.game_passive_controls);
        mackCommandsContainer = stockActivity.findViewById(R.id.mack_controls);
        cardReplaceCommandsContainer = stockActivity.findViewById(R.id.card_replace_controls);
        bigBlindCommandContainer = stockActivity.findViewById(R.id.game_big_blind_control);

        passiveCommandFoldCheck = passiveCommandsContainer.findViewById(R.id.game_commands_passive_check_fold);
        passiveCommandCheckCall = passiveCommandsContainer.findViewById(R.id.game_commands_passive_call_check);
        passiveCommandCallAny = passiveCommandsContainer.findViewById(R.id.game_commands_passive_call_any);
        activeCommandMinus = activeCommandsContainer.findViewById(R.id.game_commands_minus);
        activeCommandPlus = activeCommandsContainer.findViewById(R.id.game_commands_plus);
        activeCommand3 = activeCommandsContainer.findViewById(R.id.game_commands_3);
        activeCommand2 = activeCommandsContainer.findViewById(R.id.game_commands_2);
        activeCommand1 = activeCommandsContainer.findViewById(R.id.game_commands_1);
        activeCommandDoubleRaise = activeCommandsContainer.findViewById(R.id.game_commands_double_raise);

        activeCommandCardReplaceSelected = cardReplaceCommandsContainer.findViewById(R.id.game_commands_replace_selected);
        // The replace-card and show/hide-card buttons all get the same call/raise bar background.
        activeCommandCardReplaceSelected.setBackground(stockActivity.getResources().getDrawable(R.drawable.bottom_bar_call_raise));
        activeCommandCardReplaceNone = cardReplaceCommandsContainer.findViewById(R.id.game_commands_replace_none);
        activeCommandCardReplaceNone.setBackground(stockActivity.getResources().getDrawable(R.drawable.bottom_bar_call_raise));

        mackCommandShowCard = mackCommandsContainer.findViewById(R.id.game_commands_show_cards);
        mackCommandShowCard.setBackground(stockActivity.getResources().getDrawable(R.drawable.bottom_bar_call_raise));
        mackCommandHideCard = mackCommandsContainer.findViewById(R.id.game_commands_hide_cards);
        mackCommandHideCard.setBackground(stockActivity.getResources().getDrawable(R.drawable.bottom_bar_call_raise));

        // Unlike the other buttons, this one is searched on the whole activity rather than inside
        // bigBlindCommandContainer.
        commandPayBigBlind = stockActivity.findViewById(R.id.game_commands_pay_big_blind);

        handReplayCommandPlayPause = handReplayCommandsContainer.findViewById(R.id.game_commands_hand_replay_play_pause);
        handReplayCommandStop = handReplayCommandsContainer.findViewById(R.id.game_commands_hand_replay_stop);
        handReplayCommandNext = handReplayCommandsContainer.findViewById(R.id.game_commands_hand_replay_skip_next);

        activeCommandSeekBar = activeCommandsContainer.findViewById(R.id.game_commands_seek_bar);
        View seekBarBackground = stockActivity.findViewById(R.id.sliderBackground);
        // The slider background view is optional here, so it is styled only when the layout has
        // it; the plus and minus views below are dereferenced without a check.
        if (seekBarBackground != null) {
            seekBarBackground.setBackground(stockActivity.getResources().getDrawable(R.drawable.vertical_slider_panel));
        }
        activeCommandPlus.setBackground(stockActivity.getResources().getDrawable(R.drawable.vertical_slider_plus));
        activeCommandMinus.setBackground(stockActivity.getResources().getDrawable(R.drawable.vertical_slider_minus));

        fragmentManager = stockActivity.getSupportFragmentManager();
    }

    /**
     * The only caller in this class is showActiveCommands, which passes true.
     */
    protected abstract void setActiveCommandsVisibility(boolean isVisible);

    @Override
    protected void setupBigBlindCommandsListener(GameControlsController.GameCommandsClickListener gameCommandsClickListener) {
        // The same listener instance is attached to every button of a group.
        commandPayBigBlind.setOnClickListener(gameCommandsClickListener);
    }

    @Override
    protected void setupMackCommandsListener(GameControlsController.GameCommandsClickListener gameCommandsClickListener) {
        mackCommandShowCard.setOnClickListener(gameCommandsClickListener);
        mackCommandHideCard.setOnClickListener(gameCommandsClickListener);
    }

    @Override
    protected void setupPassiveCommandsListener(GameCommandsClickListener gameCommandsClickListener) {
        passiveCommandFoldCheck.setOnClickListener(gameCommandsClickListener);
        passiveCommandCheckCall.setOnClickListener(gameCommandsClickListener);
        passiveCommandCallAny.setOnClickListener(gameCommandsClickListener);
    }

    @Override
    protected void setupHandReplayCommandsListener(GameControlsController.GameCommandsClickListener gameCommandsClickListener) {
        handReplayCommandPlayPause.setOnClickListener(gameCommandsClickListener);
        handReplayCommandStop.setOnClickListener(gameCommandsClickListener);
        handReplayCommandNext.setOnClickListener(gameCommandsClickListener);
    }

    @Override
    public void onHandReplayStarted() {
        // The play/pause button shows the pause icon only while a replay runs; stopping, pausing
        // and stepping to the next action all switch it back to the play icon.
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

    @Override
    protected void disableCardReplaceCommand() {
        activeCommandCardReplaceSelected.setEnabled(false);
        // When disabled, the button shows the plain discard label without a count.
        activeCommandCardReplaceSelected.setText(activeCommandCardReplaceSelected.getContext().getString(R.string.discard));
    }

    @Override
    protected void enableCardReplaceCommand(int selectedCardsNumber) {
        activeCommandCardReplaceSelected.setEnabled(true);
        // The count is formatted into the label; for example, selectedCardsNumber 2 gives the
        // discard_with_number string filled with 2.
        activeCommandCardReplaceSelected.setText(activeCommandCardReplaceSelected.getContext().getString(R.string.discard_with_number, selectedCardsNumber));
    }

    @Override
    protected void showPassiveCommands() {
        AndroidUtil.showView(passiveCommandsContainer);
    }

    @Override
    protected void resetPassiveCommandsUI() {
        // The check/call box is shown again because handlePassiveUi hides it when folding to any
        // bet is possible.
        AndroidUtil.showView(passiveCommandCheckCall);
        passiveCommandCallAny.setText(R.string.call_any);
        passiveCommandFoldCheck.setText(R.string.check_fold);
        passiveCommandCheckCall.setText(R.string.check);
    }

    @Override
    protected void handlePassiveUi(Context context, boolean hasBet2Call, boolean canFoldAnyBet, String bid2Call,
                                   boolean isCallAnyChecked, boolean isCheckFoldChecked, boolean isCheckCallChecked) {
        // The order matters: the fold-to-any-bet case runs first and the bet-to-call case can
        // override it. If both flags are true, the fold label wins and the call box is shown again
        // with the amount. If neither is true, the labels stay as they are.
        if (canFoldAnyBet) {
            passiveCommandFoldCheck.setText(R.string.fold_to_any_bet);
            AndroidUtil.hideView(passiveCommandCheckCall);
        }

        if (hasBet2Call) {
            passiveCommandFoldCheck.setText(R.string.fold);
            AndroidUtil.showView(passiveCommandCheckCall);
            passiveCommandCheckCall.setText(context.getString(R.string.call_with_amount, bid2Call));
        }
        // The checkbox states are applied whatever the flags are, after the labels have been set.
        passiveCommandCallAny.setChecked(isCallAnyChecked);
        passiveCommandFoldCheck.setChecked(isCheckFoldChecked);
        passiveCommandCheckCall.setChecked(isCheckCallChecked);
    }

    @Override
    protected void fastExitFromSetupControls() {
        // Delegates to resetAllControls in the base controller.
        resetAllControls();
    }

    @Override
    protected void onHideCardsClicked() {
        // Both the show and hide choices only close the mack bar here.
        AndroidUtil.hideView(mackCommandsContainer);
    }

    @Override
    protected void onShowCardsClicked() {
        AndroidUtil.hideView(mackCommandsContainer);
    }

    @Override
    protected void onProgressChanged(Context context, boolean isBet, String change) {
        // Passes the values unchanged to the subclass hook.
        onBidChanged(context, isBet, change);
    }

    protected abstract void onBidChanged(Context context, boolean isBet, String betString);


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
    protected void onShowPotCommand() {
        // The third preset slot always shows pot. Slot one is shared by 2BB and half, and slot two
        // by 3BB and three quarters, so whichever method runs last sets the label.
        activeCommand3.setText(R.string.pot);
    }

    @Override
    protected void onShow2BBCommand(boolean isEnabled) {
        activeCommand1.setText(R.string.two_bb);
        changeViewStatus(activeCommand1, isEnabled);
    }

    @Override
    protected void onShow3BBCommand(boolean isEnabled) {
        activeCommand2.setText(R.string.three_bb);
        changeViewStatus(activeCommand2, isEnabled);
    }

    @Override
    protected void onShowHalfCommand(boolean isEnabled) {
        activeCommand1.setText(R.string.one_half);
        changeViewStatus(activeCommand1, isEnabled);
    }

    @Override
    protected void onShowThreeQuartersCommand(boolean isEnabled) {
        activeCommand2.setText(R.string.three_quarters);
        changeViewStatus(activeCommand2, isEnabled);
    }

    /**
     * Only toggles enabled. Subclasses can override it to change how a disabled preset looks.
     */
    protected void changeViewStatus(View view, boolean isEnabled) {
        view.setEnabled(isEnabled);
    }

    @Override
    protected void onCheckFoldPreActionChecked(boolean isEnabled) {
        // Checking one pre-action clears the other two, so at most one stays checked. Unchecking
        // leaves the others untouched, so all three may end up unchecked. setChecked does not fire
        // the OnClickListener, so these resets do not loop back through the click path.
        if (isEnabled) {
            passiveCommandCheckCall.setChecked(false);
            passiveCommandCallAny.setChecked(false);
        }
    }

    @Override
    protected void onCheckCallPreActionChecked(boolean isEnabled) {
        if (isEnabled) {
            passiveCommandFoldCheck.setChecked(false);
            passiveCommandCallAny.setChecked(false);
        }
    }

    @Override
    protected void onCallAnyPreActionChecked(boolean isEnabled) {
        if (isEnabled) {
            passiveCommandFoldCheck.setChecked(false);
            passiveCommandCheckCall.setChecked(false);
        }
    }

    /**
     * Does nothing in this controller.
     */
    @Override
    protected void setupTableName(String tableName) {
    }

    @Override
    protected void onPlayerCanCheck() {
        // The slider's context is used only to read the fold warning setting. With the warning on,
        // the dialog decides through foldDialogCallback; otherwise the same callback folds at
        // once.
        if (PokerUtil.getWarnFoldStatus(activeCommandSeekBar.getContext())) {
            FoldDialog.showFoldDialog(fragmentManager, foldDialogCallback);
        } else {
            foldDialogCallback.fold();
        }
    }

    @Override
    protected void onCommand1(long command) {
        // The amount is computed by the caller; this only moves the slider to it.
        activeCommandSeekBar.setCurrentPot(command);
    }

    @Override
    protected void onCommand2(long command) {
        activeCommandSeekBar.setCurrentPot(command);
    }

    @Override
    protected void onCommand3(long command) {
        activeCommandSeekBar.setCurrentPot(command);
    }

    @Override
    protected void onMinusCommand(long command) {
        activeCommandSeekBar.setCurrentPot(command);
    }

    protected String getBetRaiseText(Context context, String bid2Call, boolean isBet){
        // Chooses the bet or raise template and fills in the amount; for example, isBet true with
        // "50" formats bet_with_amount with "50".
        return context.getString(isBet ? R.string.bet_with_amount : R.string.raise_with_amount, bid2Call);
    }
}
