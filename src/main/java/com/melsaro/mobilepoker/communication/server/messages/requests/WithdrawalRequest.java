/*
 * Builds the withdrawal message through a static factory; the private constructor tags it with the
 * WITHDRAWAL type code and stores gateway, amount, currency and field text for Jackson to write.
 */
package com.melsaro.mobilepoker.communication.server.messages.requests;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsaro.mobilepoker.communication.server.MessageRequest;
import com.melsaro.mobilepoker.communication.server.messages.RequestType;

/**
 * Asks for a withdrawal through the named gateway; the form fields go out as one JSON text under
 * Str2.
 */
public class WithdrawalRequest extends MessageRequest {

    @JsonProperty("Str1")
    private final String gatewayName;

    @JsonProperty("Value")
    private final long amount;

    @JsonProperty("Currency")
    private final int currencyId;

    /**
     * Already JSON text, so Jackson writes it as a quoted string, not as a nested object.
     */
    @JsonProperty("Str2")
    private final String fieldsJson;

    /**
     * Unlike the other request factories, it returns the concrete type.
     */
    public static WithdrawalRequest create(String gatewayName, long amount, int currencyId, String fieldsJson) {
        return new WithdrawalRequest(gatewayName, amount, currencyId, fieldsJson);
    }

    private WithdrawalRequest(String gatewayName, long amount, int currencyId, String fieldsJson) {
        super(RequestType.WITHDRAWAL.getValue());
        this.gatewayName = gatewayName;
        this.amount = amount;
        this.currencyId = currencyId;
        this.fieldsJson = fieldsJson;
    }
}
