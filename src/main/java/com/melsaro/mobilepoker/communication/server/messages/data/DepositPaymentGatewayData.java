/*
 * Maps the deposit gateway list through Jackson; the list is null, not empty, when DepositGateways
 * is absent.
 */
package com.melsaro.mobilepoker.communication.server.messages.data;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsaro.mobilepoker.model.BaseObject;

import java.util.List;

/**
 * Deposit gateways read from the "DepositGateways" property.
 */
public class DepositPaymentGatewayData extends BaseObject {

    @JsonProperty("DepositGateways")
    private List<PaymentGatewayData> depositGateways;

    public List<PaymentGatewayData> getDepositGateways() {
        return depositGateways;
    }
}
