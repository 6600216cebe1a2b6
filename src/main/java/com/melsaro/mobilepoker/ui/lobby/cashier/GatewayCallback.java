/*
 * Callback that delivers refreshed deposit and withdrawal payment gateway lists, together with a
 * region string, so a listener can rebuild its gateway choices.
 */
package com.melsaro.mobilepoker.ui.lobby.cashier;

import com.melsaro.mobilepoker.communication.server.messages.data.PaymentGatewayData;
import com.melsaro.mobilepoker.ui.service.controlers.Callback;

import java.util.List;

public interface GatewayCallback extends Callback {
    void reloadGateways(List<PaymentGatewayData> gatewayDataDeposit, List<PaymentGatewayData> gatewayDataWithdrawal, String region);
}
