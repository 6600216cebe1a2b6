/*
 * Turns a local check/raise action into callbacks, pairing its check-call flag with the table
 * PokerData currently marks as active.
 */
package com.melsaro.mobilepoker.ui.service.controlers;

import com.melsaro.mobilepoker.communication.local.messages.data.LocalCheckRaiseData;
import com.melsaro.mobilepoker.ui.service.data.PokerData;

public class CheckRaiseController extends DefaultController<CheckRaiseCallback>{

    private final PokerData pokerData;

    public CheckRaiseController(PokerData pokerData) {
        this.pokerData = pokerData;
    }

    @Override
    protected void handleCheckRaise(LocalCheckRaiseData m) {
        CheckRaiseCallback checkRaiseCallback;
        while ((checkRaiseCallback = iterate()) != null){
            // The active table is fetched anew for each callback, not taken from the action data.
            checkRaiseCallback.onCheckRaise(pokerData.getActiveTable(), m.isCheckCall());
        }
    }
}
