/*
 * Builds the pay-big-blind message: the static factory calls the private constructor, which tags
 * it with the PAY_BB_ON_NEXT_HAND type code and keeps the table id, the only payload, under
 * IdTable.
 */
package com.melsaro.mobilepoker.communication.server.messages.requests;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsaro.mobilepoker.communication.server.MessageRequest;
import com.melsaro.mobilepoker.communication.server.messages.RequestType;

/**
 * Pays the big blind on the next hand instead of waiting for it.
 */
public class PayBBOnNextHandRequest extends MessageRequest {

    @JsonProperty("IdTable")
    private final int tableId;

    public static MessageRequest create(int tableId) {
        return new PayBBOnNextHandRequest(tableId);
    }

    private PayBBOnNextHandRequest(int tableId) {
        super(RequestType.PAY_BB_ON_NEXT_HAND.getValue());
        this.tableId = tableId;
    }
}
