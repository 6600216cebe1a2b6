/*
 * Drives the portrait layout's in-turn action controls. init looks up fold, check/call, bet/raise
 * and double-raise buttons, the raise amount field and a collapsible raise group inside the
 * inherited activeCommandsContainer, so it must run before any other method here. The overrides
 * called by the base controller then set labels and show or hide those views, mostly through
 * changeViewStatus, which maps true to AndroidUtil.showView and false to hideView. The open/close
 * image collapses the raise group, and its icon is derived from that group's visibility, so each
 * change to the group is followed by updateOpenCloseImageResource.
 */
package com.melsaro.mobilepoker.ui.pokerTable.controllers;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.constraintlayout.widget.Group;
import androidx.core.content.res.ResourcesCompat;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.server.messages.data.SettingsData;
import com.melsaro.mobilepoker.theme.ThemeManager;
import com.melsaro.mobilepoker.ui.pokerTable.customViews.CustomKeyboardEditText;
import com.melsaro.mobilepoker.ui.stockUI.StockActivity;
import com.melsaro.mobilepoker.util.AndroidUtil;

public class RegularPortraitGameControlsViewController extends PortraitGameControlsViewController {

    private Button activeCommandFold;

    private Button activeCommandCheckCall;

    private Button activeCommandBetRaise;

    private Button activeCommandDoubleRaise;

    /**
     * Amount entry beside the raise button; onBidChanged keeps its text equal to the raise
     * button's amount, and its key presses go to the seek bar listener.
     */
    private CustomKeyboardEditText raiseValueTextView;

    /**
     * Group holding every raise control except the open/close image; its visibility is the only
     * state isRaiseLayoutShown reads, so hiding it collapses the raise area while the toggle stays
     * usable.
     */
    private Group everythingExceptForOpenCloseButton;

    private ImageView openCloseRaiseLayout;

    private ThemeManager themeManager;

    @Override
    public void init(StockActivity activity, SettingsData settingsData) {
        // Base setup runs first; every lookup below searches inside the inherited
        // activeCommandsContainer.
        super.init(activity, settingsData);

        activeCommandFold = activeCommandsContainer.findViewById(R.id.game_commands_fold);
        activeCommandCheckCall = activeCommandsContainer.findViewById(R.id.game_commands_check_call);
        activeCommandBetRaise = activeCommandsContainer.findViewById(R.id.game_commands_bet_raise);
        activeCommandBetRaise = activeCommandsContainer.findViewById(R.id.game_commands_bet_raise);
        activeCommandDoubleRaise = activeCommandsContainer.findViewById(R.id.game_commands_double_raise);

        // Bet/raise and double-raise both use the raise drawable.
        activeCommandFold.setBackground(activity.getResources().getDrawable(R.drawable.fold));
        activeCommandCheckCall.setBackground(activity.getResources().getDrawable(R.drawable.call));
        activeCommandBetRaise.setBackground(activity.getResources().getDrawable(R.drawable.raise));
        activeCommandDoubleRaise.setBackground(activity.getResources().getDrawable(R.drawable.raise));

        raiseValueTextView = activeCommandsContainer.findViewById(R.id.raiseValueTextView);
        // The custom keyboard on the amount field follows the user's bid keyboard setting.
        raiseValueTextView.enableKeyboard(settingsData.isBidKeyboardEnabled());

        everythingExceptForOpenCloseButton = activeCommandsContainer.findViewById(R.id.everythingExceptForOpenCloseButton);

        openCloseRaiseLayout = activeCommandsContainer.findViewById(R.id.openCloseRaiseLayout);
        // The close icon set here is replaced straight away by updateOpenCloseImageResource, which
        // matches it to the group's visibility as inflated from the layout.
        openCloseRaiseLayout.setImageDrawable(activity.getResources().getDrawable(R.drawable.vertical_slider_close));
        openCloseRaiseLayout.setOnClickListener((view) -> toggleRaiseLayout());
        updateOpenCloseImageResource();
    }

    /**
     * Only VISIBLE counts as shown, so a group that is GONE or INVISIBLE becomes VISIBLE; the icon
     * is refreshed after the flip.
     */
    void toggleRaiseLayout() {
        if (isRaiseLayoutShown()){
            everythingExceptForOpenCloseButton.setVisibility(View.GONE);
        } else {
            everythingExceptForOpenCloseButton.setVisibility(View.VISIBLE);
        }
        updateOpenCloseImageResource();
    }

    /**
     * Picks the close drawable while the raise group is visible and the open drawable while it is
     * hidden.
     */
    private void updateOpenCloseImageResource() {
        int resId;
        if (isRaiseLayoutShown()){
            resId = R.drawable.vertical_slider_close;
        } else {
            resId = R.drawable.vertical_slider_open;
        }

        openCloseRaiseLayout.setImageDrawable(ResourcesCompat.getDrawable(openCloseRaiseLayout.getContext().getResources(), resId, null));
    }

    @Override
    protected void enableBetSeekBar(boolean isEnabled) {
        changeViewStatus(activeCommandSeekBar, isEnabled);
        changeViewStatus(activeCommandMinus, isEnabled);
        changeViewStatus(activeCommandPlus, isEnabled);
        changeViewStatus(activeCommand3, isEnabled);
        changeViewStatus(activeCommand2, isEnabled);
        changeViewStatus(activeCommand1, isEnabled);
        changeViewStatus(everythingExceptForOpenCloseButton, isEnabled);
        changeViewStatus(openCloseRaiseLayout, isEnabled);
        updateOpenCloseImageResource();
    }
    
    /**
     * In this layout a double tap on a card never places a bid.
     */
    @Override
    protected boolean shouldBidOnCardDoubleTap() {
        return false;
    }

    @Override
    protected void setupBetRaise(Context context, boolean isAllIn, double minimumRaise, long currentBet, String buttonText, String inputText) {
        changeViewStatus(activeCommandBetRaise, true);
        activeCommandSeekBar.setCurrentPot(currentBet);
        onBidChanged(context, isAllIn, buttonText);
        activeCommandDoubleRaise.setVisibility(minimumRaise > 0 ? View.VISIBLE : View.GONE);
        activeCommandDoubleRaise.setText(getBetRaiseText(context, inputText, isAllIn));
    }

    @Override
    protected void setupOnlyAllInUI(Context context, long currentBet, String buttonText) {
        String betRaiseText = context.getString(R.string.all_in_with_amount_no_brackets, buttonText);

        activeCommandBetRaise.setText(betRaiseText);
        activeCommandSeekBar.setCurrentPot(currentBet);
        changeViewStatus(activeCommandBetRaise, true);
        enableBetSeekBar(false);
    }

    @Override
    protected void onPlayerCantRaise() {
        // Hides the raise button together with every bet-sizing control.
        changeViewStatus(activeCommandBetRaise, false);
        enableBetSeekBar(false);
    }

    @Override
    protected void setupCheckCallUI(Context context, boolean isCheckVisible, boolean isBringIn, String callText) {
        if (isBringIn) {
            changeViewStatus(activeCommandFold, false);
            String bringInText = context.getString(R.string.bring_in_with_amount, callText);
            activeCommandCheckCall.setText(bringInText);
        } else {
            String callText1 = context.getString(R.string.call_with_amount_no_brackets, callText);
            activeCommandCheckCall.setText(isCheckVisible ? context.getString(R.string.check) : callText1);
        }
    }


    @Override
    protected void setupAllInUI(Context context, String buttonText) {
        String callText = context.getString(R.string.all_in_with_amount_no_brackets, buttonText);

        activeCommandCheckCall.setText(callText);
        changeViewStatus(activeCommandBetRaise, false);
        enableBetSeekBar(false);
    }
    @Override
    protected void setCommandSeekBarLimitValues(long max, long min, long segment) {
        activeCommandSeekBar.setMax(max);
        activeCommandSeekBar.setMin(min);
        activeCommandSeekBar.setSegmentValue(segment);
    }

    @Override
    protected void onPlusCommand(long currentPot, long raiseValue) {
        activeCommandSeekBar.setCurrentPot(currentPot);
    }

    @Override
    protected void onBigBlindClicked() {
        commandPayBigBlind.setVisibility(View.GONE);
    }

    @Override
    protected void onBidChanged(Context context, boolean isAllIn, String buttonText) {
        raiseValueTextView.setTextSafely(buttonText);
        activeCommandBetRaise.setText(getBetRaiseText(context,buttonText, isAllIn));
    }

    private boolean isRaiseLayoutShown() {
        return everythingExceptForOpenCloseButton.getVisibility() == View.VISIBLE;
    }

    @Override
    protected void showBigBlindCommands() {
        AndroidUtil.showView(commandPayBigBlind);
    }

    @Override
    protected void resetAllControls() {
        setActiveCommandsVisibility(false);

        AndroidUtil.hideView(passiveCommandsContainer);
        AndroidUtil.hideView(commandPayBigBlind);
        AndroidUtil.hideView(handReplayCommandsContainer);
        AndroidUtil.hideView(mackCommandsContainer);
        AndroidUtil.hideView(cardReplaceCommandsContainer);
        AndroidUtil.hideView(activeCommandDoubleRaise);

        passiveCommandCheckCall.setChecked(false);
        passiveCommandFoldCheck.setChecked(false);
        passiveCommandCallAny.setChecked(false);

        activeCommandSeekBar.setProgress(0.0);

        activeCommandFold.setText(R.string.fold);
        activeCommand1.setText(R.string.one_half);
        activeCommand2.setText(R.string.pot);
        activeCommand3.setText(R.string.all_in);
        activeCommandBetRaise.setText(R.string.raise);
    }

    @Override
    protected void setupActiveCommandsListener(GameControlsController.GameCommandsClickListener clickListener, GameControlsController.GameCommandsSeekBarListener gameCommandsSeekBarListener) {
        activeCommandFold.setOnClickListener(clickListener);
        activeCommandBetRaise.setOnClickListener(clickListener);
        activeCommandDoubleRaise.setOnClickListener(clickListener);
        activeCommandCheckCall.setOnClickListener(clickListener);

        activeCommand2.setOnClickListener(clickListener);
        activeCommand1.setOnClickListener(clickListener);
        activeCommand3.setOnClickListener(clickListener);

        activeCommandMinus.setOnClickListener(clickListener);
        activeCommandPlus.setOnClickListener(clickListener);
        activeCommandPlus.setOnTouchListener(clickListener);
        activeCommandMinus.setOnTouchListener(clickListener);

        activeCommandCardReplaceSelected.setOnClickListener(clickListener);
        activeCommandCardReplaceNone.setOnClickListener(clickListener);

        activeCommandSeekBar.setOnSeekBarChangeListener(gameCommandsSeekBarListener);
        raiseValueTextView.setOnKeyClickedListener(gameCommandsSeekBarListener);
    }

    @Override
    protected void setActiveCommandsVisibility(boolean isVisible) {
        if(isVisible){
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

    @Override
    protected void changeViewStatus(View layer, boolean isVisible) {
        if (isVisible) {
            AndroidUtil.showView(layer);
        } else {
            AndroidUtil.hideView(layer);
        }
    }
}
