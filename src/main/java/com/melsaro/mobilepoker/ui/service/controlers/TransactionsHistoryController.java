/*
 * Relays a transaction history list unchanged to every registered TransactionsHistoryCallback,
 * with no shared data store involved.
 */
package com.melsaro.mobilepoker.ui.service.controlers;

import com.melsaro.mobilepoker.ui.lobby.cashier.TransactionsHistoryCallback;
import com.melsaro.mobilepoker.ui.lobby.cashier.TransactionsHistoryData;

import java.util.ArrayList;

public class TransactionsHistoryController extends DefaultController<TransactionsHistoryCallback> {

    /**
     * Handle transaction history.
     *
     * @param transactionsHistoryDatas the transactions history data
     */
    @Override
    protected void handleTransactionHistory(ArrayList<TransactionsHistoryData> transactionsHistoryDatas) {
        TransactionsHistoryCallback activity;
        // The same list reference goes to each callback, so changes one callback makes to it are
        // seen by those called after it.
        while ((activity = super.iterate()) != null) {
            activity.transactionsHistory(transactionsHistoryDatas);
        }
    }

}
