/*
 * On a default currency change, sends each registered UpdateDrawerDataCallback the full currency
 * balance list and the default currency, both read from the shared PokerData rather than taken
 * from the event payload.
 */
package com.melsaro.mobilepoker.ui.service.controlers;

import com.melsaro.mobilepoker.communication.local.messages.data.LocalDefaultCurrencyData;
import com.melsaro.mobilepoker.ui.service.data.PokerData;

/**
 * The type Update drawer data controller.
 */
public class UpdateDrawerDataController extends DefaultController<UpdateDrawerDataCallback> {
    private final PokerData pokerData;

    public UpdateDrawerDataController(PokerData pokerData) {
        this.pokerData = pokerData;
    }

    /**
     * Handle local default currency  changed.
     *
     * @param data the data
     */
    @Override
    protected void handleDefaultCurrencyChanged(LocalDefaultCurrencyData data) {
        UpdateDrawerDataCallback updateDrawerDataCallback;
        while ((updateDrawerDataCallback = super.iterate()) != null) {
            // Both values are read again for every callback, so each one gets the PokerData state
            // at the moment it is called.
            updateDrawerDataCallback.updateDrawerData(pokerData.getCurrencyBalanceList(), pokerData.getDefaultCurrency());
        }
    }
}
