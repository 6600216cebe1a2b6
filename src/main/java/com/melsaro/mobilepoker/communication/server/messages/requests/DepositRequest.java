/*
 * Immutable deposit request typed DEPOSIT and built only through create; Jackson writes all four
 * values under their annotated keys, serializing the fields list element by element.
 */
package com.melsaro.mobilepoker.communication.server.messages.requests;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsaro.mobilepoker.communication.server.MessageRequest;
import com.melsaro.mobilepoker.communication.server.messages.RequestType;
import com.melsaro.mobilepoker.communication.server.messages.data.PaymentGatewayFieldData;

import java.util.List;

/**
 * Starts a deposit through the named gateway, with the gateway's form fields as a list.
 */
public class DepositRequest extends MessageRequest {

    @JsonProperty("Str1")
    private final String gatewayName;

    @JsonProperty("Currency")
    private final int currencyId;

    @JsonProperty("Value")
    private final long amount;

    /**
     * The list is stored by reference, not copied, so edits made to the caller's list before
     * serialization appear in the sent message.
     */
    @JsonProperty("Fields")
    private final List<PaymentGatewayFieldData> fields;

    /**
     * Amount and currency pass through unchecked, and zero, negative values or a null fields list
     * reach the constructor as given.
     */
    public static MessageRequest create(String gatewayName, int currencyId, long amount, List<PaymentGatewayFieldData> fields) {
        return new DepositRequest(gatewayName, currencyId, amount, fields);
    }

    private DepositRequest(String gatewayName, int currencyId, long amount, List<PaymentGatewayFieldData> fields) {
        super(RequestType.DEPOSIT.getValue());
        this.gatewayName = gatewayName;
        this.currencyId = currencyId;
        this.amount = amount;
        this.fields = fields;
    }
}
