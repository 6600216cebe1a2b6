/*
 * Holds one remote configuration payload as Jackson deserializes it. Each field is bound to a JSON
 * key naming a response section: deposit and withdraw payment gateways, skin settings, server
 * config, app update and themes. Callers read the sections through getters and may replace them
 * through setters.
 */
package com.melsaro.mobilepoker.communication.server.messages.data;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsaro.mobilepoker.communication.server.messages.response.AppUpdateResponse;
import com.melsaro.mobilepoker.communication.server.messages.response.ServerConfigResponse;
import com.melsaro.mobilepoker.communication.server.messages.response.SkinSettingsResponse;
import com.melsaro.mobilepoker.communication.server.messages.response.ThemesResponse;

public class RemoteConfigData {

    /**
     * These keys end in Response while the field types are the payment gateway data classes, so a
     * rename must keep the annotation string, not just the field name.
     */
    @JsonProperty("DepositPaymentGatewayResponse")
    DepositPaymentGatewayData deposit;
    @JsonProperty("WithdrawPaymentGatewayResponse")
    WithdrawPaymentGatewayData withdraw;
    @JsonProperty("SkinSettingsResponse")
    SkinSettingsResponse skinSettings;
    @JsonProperty("ServerConfigResponse")
    ServerConfigResponse serverConfig;
    @JsonProperty("AppUpdateResponse")
    AppUpdateResponse appUpdate;
    /**
     * Initialized so that getThemes returns an object when the ThemesResponse key is absent,
     * because Jackson leaves the initializer in place for missing keys. The other five sections
     * stay null in that case.
     */
    @JsonProperty("ThemesResponse")
    ThemesResponse themes = new ThemesResponse();

    public DepositPaymentGatewayData getDeposit() {
        return deposit;
    }

    public void setDeposit(DepositPaymentGatewayData deposit) {
        this.deposit = deposit;
    }

    public WithdrawPaymentGatewayData getWithdraw() {
        return withdraw;
    }

    public void setWithdraw(WithdrawPaymentGatewayData withdraw) {
        this.withdraw = withdraw;
    }

    public SkinSettingsResponse getSkinSettings() {
        return skinSettings;
    }

    public void setSkinSettings(SkinSettingsResponse skinSettings) {
        this.skinSettings = skinSettings;
    }

    public ServerConfigResponse getServerConfig() {
        return serverConfig;
    }

    public void setServerConfig(ServerConfigResponse serverConfig) {
        this.serverConfig = serverConfig;
    }

    public AppUpdateResponse getAppUpdate() {
        return appUpdate;
    }

    public void setAppUpdate(AppUpdateResponse appUpdate) {
        this.appUpdate = appUpdate;
    }

    public ThemesResponse getThemes() {
        return themes;
    }

    public void setThemes(ThemesResponse themes) {
        this.themes = themes;
    }
}
