/*
 * Jackson wrapper that holds a single list of PaymentGatewayData, exposed read-only through its
 * getter.
 */
package com.melsaro.mobilepoker.communication.server.messages.data;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsaro.mobilepoker.model.BaseObject;

import java.util.List;

/**
 * Withdrawal gateways read from the "WithdrawGateways" property.
 */
public class WithdrawPaymentGatewayData extends BaseObject {

    @JsonProperty("WithdrawGateways")
    private List<PaymentGatewayData> withdrawGateways;

    /**
     * Returns the stored list itself; it is null when the key is absent.
     */
    public List<PaymentGatewayData> getWithdrawGateways() {
        return withdrawGateways;
    }
}
