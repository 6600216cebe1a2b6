package com.melsaro.mobilepoker.ui.lobby.cashier;

import com.melsaro.mobilepoker.ui.service.controlers.Callback;

import java.util.ArrayList;

/**
 * Delivers a loaded list of transaction history entries.
 */
public interface TransactionsHistoryCallback extends Callback {
    void transactionsHistory(ArrayList<TransactionsHistoryData> historyData);
}
