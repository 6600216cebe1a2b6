package com.melsaro.mobilepoker.ui.service.controlers;

import com.melsaro.mobilepoker.communication.server.messages.data.CurrencyData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.CurrencyBalanceData;

import java.util.List;

/**
 * Receives the balances and default currency used to draw the navigation drawer.
 */
public interface UpdateDrawerDataCallback extends Callback {
    /**
     * Update drawer data.
     *
     * @param currenciesBallance the currencies ballance
     * @param currencyData       the currency data
     */
    void updateDrawerData(List<CurrencyBalanceData> currenciesBallance, CurrencyData currencyData);
}
