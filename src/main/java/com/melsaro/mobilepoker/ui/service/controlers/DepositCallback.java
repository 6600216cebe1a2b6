/*
 * A Callback sub-interface whose single method passes the DepositInitiateResponseData and a
 * CurrencyData in one call.
 */
package com.melsaro.mobilepoker.ui.service.controlers;

import com.melsaro.mobilepoker.communication.server.messages.data.CurrencyData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.DepositInitiateResponseData;

/**
 * Receives the answer to a deposit request with the default currency.
 */
public interface DepositCallback extends Callback {

    void onDepositResponse(DepositInitiateResponseData data, CurrencyData currencyData);
}
