/*
 * Callback that delivers the player's updated currency balance; CashierActivity implements it to
 * refresh its balance text.
 */
package com.melsaro.mobilepoker.ui.lobby.cashier;

import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.CurrencyBalanceData;
import com.melsaro.mobilepoker.ui.service.controlers.Callback;

public interface CashierCallback extends Callback {
    void playerBalanceChanged(CurrencyBalanceData currencyBalanceData);
}
