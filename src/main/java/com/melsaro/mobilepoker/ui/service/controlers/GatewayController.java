/*
 * Refreshes the cashier's deposit and withdraw gateway lists whenever settings arrive. It reads
 * both lists and the member's username from PokerData and passes them to each callback.
 */
package com.melsaro.mobilepoker.ui.service.controlers;

import com.melsaro.mobilepoker.communication.server.messages.data.SettingsData;
import com.melsaro.mobilepoker.ui.lobby.cashier.GatewayCallback;
import com.melsaro.mobilepoker.ui.service.data.PokerData;

public class GatewayController extends DefaultController<GatewayCallback> {

    private final PokerData pokerData;

    public GatewayController(PokerData pokerData) {
        this.pokerData = pokerData;
    }

    /**
     * Uses nothing from the settings payload itself. It assumes PokerData already has a member
     * profile, since getUsername is called on it without a check.
     */
    @Override
    protected void handleSettings(SettingsData settingsData) {
        GatewayCallback callback;
        while ((callback = super.iterate()) != null) {
            callback.reloadGateways(pokerData.getDepositGateways(), pokerData.getWithdrawGateways(), pokerData.getMemberProfile().getUsername());
        }
    }
}
