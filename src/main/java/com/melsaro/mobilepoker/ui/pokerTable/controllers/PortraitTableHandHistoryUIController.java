package com.melsaro.mobilepoker.ui.pokerTable.controllers;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.ui.stockUI.StockActivity;

/**
 *
 * controller for hand history ui logic specific for portrait
 */
public class PortraitTableHandHistoryUIController extends HandHistoryUIController {


    @Override
    public void init(StockActivity stockActivity, int chatUrlTitle) {
        super.init(stockActivity, chatUrlTitle, R.id.handIdContainer);
    }

}
