/*
 * Callback that reports the outcome of a withdrawal request: the response data, the currency the
 * withdrawal was made in, and a success flag.
 */
package com.melsaro.mobilepoker.ui.lobby.cashier;

import com.melsaro.mobilepoker.communication.server.messages.data.CurrencyData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.RequestWithdrawalResponseData;
import com.melsaro.mobilepoker.ui.service.controlers.Callback;

public interface WithdrawCallback extends Callback {
    void requestWithdrawalResponse(RequestWithdrawalResponseData requestWithdrawalResponseData, CurrencyData withdrawCurrency, boolean success);
}
