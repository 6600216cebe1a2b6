/*
 * Looks up the portrait hand id label and its container from the activity, shows a hand number as
 * text, and switches the container's visibility; init has to run before the other methods.
 */
package com.melsaro.mobilepoker.ui.pokerTable.controllers;

import android.view.View;
import android.widget.TextView;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.ui.stockUI.StockActivity;

/**
 *
 * Controller for hand id specificly for portrait orientation
 */
public abstract class PortraitHandIdViewController extends HandIdViewController {
    protected TextView handIdTv;
    protected View handIdContainer;

    @Override
    public void init(StockActivity stockActivity) {
        handIdTv = stockActivity.findViewById(R.id.tableHandId);
        handIdContainer = stockActivity.findViewById(R.id.handIdContainer);
    }

    @Override
    public void setVisibility(boolean isVisible) {
        if(isVisible) {
            handIdContainer.setVisibility(View.INVISIBLE);
        } else {
            handIdContainer.setVisibility(View.VISIBLE);
        }
    }

    protected void setHandId(int handId) {
        // String.valueOf is needed because setText(int) would treat the number as a string
        // resource id.
        handIdTv.setText(String.valueOf(handId));
    }


}
