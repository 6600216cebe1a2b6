/*
 * Builds the money-transfer message through a static factory; the private constructor tags it with
 * the TRANSFER_MONEY type code and stores all four values exactly as passed.
 */
package com.melsaro.mobilepoker.communication.server.messages.requests;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsaro.mobilepoker.communication.server.MessageRequest;
import com.melsaro.mobilepoker.communication.server.messages.RequestType;

/**
 * Transfers money to another member: Value amount, Str1 user name, Str2 reason, Value2 type.
 */
public class TransferMoneyRequest extends MessageRequest {

    /**
     * A long, so amounts beyond the int range fit; nothing here checks sign or size.
     */
    @JsonProperty("Value")
    private final long amount;

    @JsonProperty("Str1")
    private final String userName;

    @JsonProperty("Str2")
    private final String reason;

    /**
     * An int code whose meanings are not defined here.
     */
    @JsonProperty("Value2")
    private final int type;

    public static MessageRequest create(long amount, String userName, String reason, int type) {
        return new TransferMoneyRequest(amount, userName, reason, type);
    }

    private TransferMoneyRequest(long amount, String userName, String reason, int type) {
        super(RequestType.TRANSFER_MONEY.getValue());
        this.amount = amount;
        this.userName = userName;
        this.reason = reason;
        this.type = type;
    }
}
