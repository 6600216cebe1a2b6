/*
 * Read-only record filled by Jackson from capitalized JSON keys; it has getters only, so nothing
 * changes after deserialization.
 */
package com.melsaro.mobilepoker.communication.server.messages.data;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

/**
 * Tournament tickets the player holds; the id is the tournament the ticket is for.
 */
public class Ticket implements Serializable {

    /**
     * A key missing from the JSON leaves the numeric fields at 0 and Name at null.
     */
    @JsonProperty("Id")
    private int id;
    @JsonProperty("CurrencyId")
    private int currencyId;
    @JsonProperty("Name")
    private String name;
    @JsonProperty("Value")
    private long value;
    @JsonProperty("Quantity")
    private int quantity;

    public int getId() {
        return id;
    }

    public int getCurrencyId() {
        return currencyId;
    }

    public String getName() {
        return name;
    }

    public long getValue() {
        return value;
    }

    public int getQuantity() {
        return quantity;
    }
}
