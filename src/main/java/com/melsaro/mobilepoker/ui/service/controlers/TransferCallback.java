/*
 * Callback for money transfers: onTransfer gets an amount already checked against the cash
 * balance, and onTransferMoneyResponse gets the server's result of a transfer together with the
 * data of its currency.
 */
package com.melsaro.mobilepoker.ui.service.controlers;

import com.melsaro.mobilepoker.communication.server.messages.data.CurrencyData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.TransferMoneyData;

/**
 * Receives a checked transfer amount and the server's answer to a transfer.
 */
public interface TransferCallback extends Callback {

    /**
     * The amount is in balance units; tooBig is true when it exceeds the cash balance.
     */
    void onTransfer(int currencyId, long amount, boolean tooBig);

    void onTransferMoneyResponse(TransferMoneyData transferData, CurrencyData currencyData);
}
