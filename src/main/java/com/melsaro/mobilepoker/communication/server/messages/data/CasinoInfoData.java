/*
 * Jackson maps a name, a landing page URL and a nested Parameters object. The getter returns that
 * object itself, so setting its token or username changes the one held here.
 */
package com.melsaro.mobilepoker.communication.server.messages.data;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

/**
 * A casino game shown in the casino list, with its landing page and launch parameters.
 */
public class CasinoInfoData implements Serializable {

    @JsonProperty("Name")
    private String name;
    @JsonProperty("LandingUrl")
    private String landingUrl;
    @JsonProperty("Parameters")
    private CasinoInfoParametersData casinoInfoParametersData;

    public String getName() {
        return name;
    }

    public String getLandingUrl() {
        return landingUrl;
    }

    public CasinoInfoParametersData getCasinoInfoParametersData() {
        return casinoInfoParametersData;
    }
}
