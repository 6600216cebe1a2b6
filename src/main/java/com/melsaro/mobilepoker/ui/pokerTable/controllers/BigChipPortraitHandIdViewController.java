/*
 * Big Chip portrait variant of the hand id strip. init sets a themed background on the inherited
 * container and looks up a blinds text view; populateData writes the hand id and the blinds label
 * and hides the blinds text when asked.
 */
package com.melsaro.mobilepoker.ui.pokerTable.controllers;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.ui.stockUI.StockActivity;

/**
 * Extension of the portrait mode hand id view controller for Big Chip theme
 */

public class BigChipPortraitHandIdViewController extends PortraitHandIdViewController {

    private TextView handBlindSmallBlind;

    @Override
    public void init(StockActivity activity) {
        super.init(activity);

        handIdContainer.setBackground(activity.getResources().getDrawable(R.drawable.portrait_hand_id_field));
        handBlindSmallBlind = (TextView) activity.findViewById(R.id.portrait_hand_blind_small_blind);
    }

    /**
     * The label is shown exactly as passed; hideBlindTexts true sets the blinds view to GONE
     * rather than INVISIBLE.
     */
    @Override
    public void populateData(Context activityContext, int handId, int smallBlindValue, String smallBlindLabel, boolean hideBlindTexts) {
        setHandId(handId);
        setBlinds(smallBlindLabel);

        setBlindViewVisibility(!hideBlindTexts);
    }

    private void setBlindViewVisibility(boolean visible) {
        handBlindSmallBlind.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    private void setBlinds(String blindsText) {
        handBlindSmallBlind.setText(blindsText);
    }
}
