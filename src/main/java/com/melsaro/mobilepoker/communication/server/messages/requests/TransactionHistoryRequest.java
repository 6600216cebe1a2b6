/*
 * Builds the transaction-history message: the static factory calls the private constructor, which
 * tags it with the TRANSACTION_HISTORY type code and keeps the currency id that Jackson writes
 * under Currency.
 */
package com.melsaro.mobilepoker.communication.server.messages.requests;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsaro.mobilepoker.communication.server.MessageRequest;
import com.melsaro.mobilepoker.communication.server.messages.RequestType;

/**
 * Asks for the transactions in one currency.
 */
public class TransactionHistoryRequest extends MessageRequest {

    @JsonProperty("Currency")
    private final int currencyId;

    public static MessageRequest create(int currencyId) {
        return new TransactionHistoryRequest(currencyId);
    }

    private TransactionHistoryRequest(int currencyId) {
        super(RequestType.TRANSACTION_HISTORY.getValue());
        this.currencyId = currencyId;
    }
}
