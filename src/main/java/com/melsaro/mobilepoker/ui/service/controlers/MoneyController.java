/*
 * Turns player balance messages into MoneyCallback calls, comparing against the world currency id
 * held in PokerData.
 */
package com.melsaro.mobilepoker.ui.service.controlers;

import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerBalanceData;
import com.melsaro.mobilepoker.ui.service.data.PokerData;

public class MoneyController extends DefaultController<MoneyCallback> {

    private final PokerData pokerData;

    public MoneyController(PokerData pokerData) {
        this.pokerData = pokerData;
    }

    @Override
    protected void handlePlayerBalance(PlayerBalanceData playerBalanceData) {
        MoneyCallback callback;
        while ((callback = super.iterate()) != null) {
            // onNoMoney fires only when the value is zero and the currency id equals the world
            // currency id. A zero balance in any other currency goes to onMoneyChanged(0).
            if (playerBalanceData.getValue() == 0 && playerBalanceData.getCurrency() == pokerData.getWorldCurrencyId()) {
                callback.onNoMoney();
            } else {
                callback.onMoneyChanged(playerBalanceData.getValue());
            }
        }
    }
}
