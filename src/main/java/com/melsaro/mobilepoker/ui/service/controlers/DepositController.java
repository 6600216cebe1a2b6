/*
 * Passes each deposit initiation response to every registered callback, together with the default
 * currency read from PokerData at the time of the call.
 */
package com.melsaro.mobilepoker.ui.service.controlers;

import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.DepositInitiateResponseData;
import com.melsaro.mobilepoker.ui.service.data.PokerData;

public class DepositController extends DefaultController<DepositCallback> {

    private PokerData pokerData;

    public DepositController(PokerData pokerData) {
        this.pokerData = pokerData;
    }

    @Override
    protected void handleDepositResponse(DepositInitiateResponseData depositInitiateResponseData) {
        DepositCallback callback;
        while ((callback = super.iterate()) != null) {
            callback.onDepositResponse(depositInitiateResponseData, pokerData.getDefaultCurrency());
        }
    }

}
