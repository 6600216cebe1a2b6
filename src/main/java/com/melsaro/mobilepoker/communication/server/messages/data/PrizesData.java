/*
 * Read-only holder for one prize row, filled by Jackson from the capitalized keys Position, Amount
 * and Percentage and exposed through getters only.
 */
package com.melsaro.mobilepoker.communication.server.messages.data;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

/**
 * The prize for one finishing position.
 */
public class PrizesData implements Serializable {

    @JsonProperty("Position")
    private int position;
    @JsonProperty("Amount")
    private long amount;
    /**
     * An int, so a share arrives as a whole number; a missing key leaves 0.
     */
    @JsonProperty("Percentage")
    private int percentage;

    public int getPosition() {
        return position;
    }

    public long getAmount() {
        return amount;
    }

    public int getPercentage() {
        return percentage;
    }
}
