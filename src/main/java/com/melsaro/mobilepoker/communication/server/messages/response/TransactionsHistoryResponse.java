/*
 * Receives the transaction history list from the JSON key TransactionsHistory, on top of whatever
 * MessageResponse carries. The field has no initializer, so data is null when the key is absent
 * and callers must check it before iterating.
 */
package com.melsaro.mobilepoker.communication.server.messages.response;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsaro.mobilepoker.communication.server.MessageResponse;
import com.melsaro.mobilepoker.ui.lobby.cashier.TransactionsHistoryData;

import java.util.List;

public class TransactionsHistoryResponse extends MessageResponse {

    @JsonProperty("TransactionsHistory")
    private List<TransactionsHistoryData> data;

    public List<TransactionsHistoryData> getData() {
        return data;
    }

    public void setData(List<TransactionsHistoryData> data) {
        this.data = data;
    }
}
