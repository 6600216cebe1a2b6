/*
 * Builds the withdrawal-cancel message: the static factory calls the private constructor, which
 * tags it with the CANCEL_WITHDRAWAL type code and keeps the currency id that Jackson writes under
 * Currency.
 */
package com.melsaro.mobilepoker.communication.server.messages.requests;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsaro.mobilepoker.communication.server.MessageRequest;
import com.melsaro.mobilepoker.communication.server.messages.RequestType;

/**
 * Cancels the pending withdrawal in one currency.
 */
public class WithdrawalCancelRequest extends MessageRequest {

    @JsonProperty("Currency")
    private final int currencyId;

    public static MessageRequest create(int currencyId) {
        return new WithdrawalCancelRequest(currencyId);
    }

    private WithdrawalCancelRequest(int currencyId) {
        super(RequestType.CANCEL_WITHDRAWAL.getValue());
        this.currencyId = currencyId;
    }
}
