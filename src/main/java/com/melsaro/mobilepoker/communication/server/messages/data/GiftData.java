/*
 * Plain Jackson-mapped bean for one gift: an id, a currency id, a total amount, the points needed
 * and a type code. Each is read and written through a matching getter and setter with no checks or
 * conversion.
 */
package com.melsaro.mobilepoker.communication.server.messages.data;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

public class GiftData implements Serializable {

    @JsonProperty(value = "Id")
    private int id;
    @JsonProperty(value = "Currency")
    private int currency;
    /**
     * Stored as an int, unlike the double deposit and withdraw limits in CurrencyData.
     */
    @JsonProperty(value = "AmountTotal")
    private int amountTotal;
    @JsonProperty(value = "PointsRequired")
    private int pointsRequired;
    @JsonProperty(value = "Type")
    private int type;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getCurrency() {
        return currency;
    }

    public void setCurrency(int currency) {
        this.currency = currency;
    }

    public int getAmountTotal() {
        return amountTotal;
    }

    public void setAmountTotal(int amountTotal) {
        this.amountTotal = amountTotal;
    }

    public int getPointsRequired() {
        return pointsRequired;
    }

    public void setPointsRequired(int pointsRequired) {
        this.pointsRequired = pointsRequired;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
