/*
 * Three blind thresholds for one currency id. Nothing here orders or checks low, medium and high
 * against each other.
 */
package com.melsaro.mobilepoker.communication.server.messages.data;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

/**
 * Blind limits that split the tables of one currency into low, medium and high stakes.
 */
public class CurrencyStakesInfo implements Serializable {

    @JsonProperty("CurrencyId")
    private int currencyId;
    @JsonProperty("Low")
    private long low;
    @JsonProperty("Medium")
    private long medium;
    @JsonProperty("High")
    private long high;

    public int getCurrencyId() {
        return currencyId;
    }

    public long getLow() {
        return low;
    }

    public long getMedium() {
        return medium;
    }

    public long getHigh() {
        return high;
    }
}
