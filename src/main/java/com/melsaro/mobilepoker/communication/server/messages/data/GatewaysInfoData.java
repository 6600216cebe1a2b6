/*
 * Pairs the deposit and withdrawal gateway objects so both come from one message. Either stays
 * null if its key is missing. Unlike most classes here, this one is neither Serializable nor a
 * BaseObject.
 */
package com.melsaro.mobilepoker.communication.server.messages.data;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Deposit and withdrawal gateways sent together, under the same keys as in RemoteConfigData.
 */
public class GatewaysInfoData {

    @JsonProperty("DepositPaymentGatewayResponse")
    private DepositPaymentGatewayData depositResponse;
    @JsonProperty("WithdrawPaymentGatewayResponse")
    private WithdrawPaymentGatewayData withdrawResponse;

    public DepositPaymentGatewayData getDepositResponse() {
        return depositResponse;
    }

    public WithdrawPaymentGatewayData getWithdrawResponse() {
        return withdrawResponse;
    }
}
