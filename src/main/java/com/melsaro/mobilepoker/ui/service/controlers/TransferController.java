/*
 * Turns a local transfer request into callback notifications, and relays the server's
 * transfer-money response. For a request, it converts the user-entered amount with the cash
 * balance entry of the default currency. It then tells each TransferCallback the currency id, the
 * converted amount and whether that amount exceeds the current balance.
 */
package com.melsaro.mobilepoker.ui.service.controlers;

import com.melsaro.mobilepoker.communication.local.messages.data.LocalTransferData;
import com.melsaro.mobilepoker.communication.server.messages.data.CurrencyData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.CurrencyBalanceData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.TransferMoneyData;
import com.melsaro.mobilepoker.ui.service.data.PokerData;

public class TransferController extends DefaultController<TransferCallback> {

    private PokerData pokerData;

    public TransferController(PokerData pokerData) {
        this.pokerData = pokerData;
    }

    /**
     * Handle transfer message.
     *
     * @param transferData the transfer data
     */
    @Override
    protected void handleTransferMessage(LocalTransferData transferData) {
        CurrencyData mainCurrency = pokerData.getDefaultCurrency();
        CurrencyBalanceData currencyBalanceData = pokerData.getCashCurrencyBalance(mainCurrency);
        // log10 holds the amount as returned by getValueFromUserFriendly and is compared directly
        // with getValue() below.
        long log10 = currencyBalanceData.getValueFromUserFriendly(transferData.getTransferAmount());

        TransferCallback serviceCallback;
        while ((serviceCallback = super.iterate()) != null) {
            // The third argument is true only when the converted amount is strictly greater than
            // the balance value, so an equal amount gives false; for example, balance 500 and
            // amount 500 gives false, while 501 gives true.
            serviceCallback.onTransfer(mainCurrency.getId(), log10, log10 > currencyBalanceData.getValue());
        }
    }

    /**
     * Handle transfer money response.
     *
     * @param transferMoneyData the transfer money data
     */
    @Override
    protected void handleTransferMoneyResponse(TransferMoneyData transferMoneyData) {
        TransferCallback serviceCallback;
        while ((serviceCallback = super.iterate()) != null) {
            // The default currency is read at response time, so if it changed after the request,
            // callbacks get the current one.
            serviceCallback.onTransferMoneyResponse(transferMoneyData, pokerData.getDefaultCurrency());
        }
    }
}
