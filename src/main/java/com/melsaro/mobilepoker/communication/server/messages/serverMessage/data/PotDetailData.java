/*
 * Holds one pot entry for a server message as a mutable bean that Jackson maps to and from JSON
 * keys such as Amount and AmountRake through the field annotations. The implicit no-argument
 * constructor and the setters let it be filled one field at a time. Serializable also lets it go
 * through Java serialization.
 */
package com.melsaro.mobilepoker.communication.server.messages.serverMessage.data;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

public class PotDetailData implements Serializable {

    @JsonProperty("Amount")
    private long amount;

    @JsonProperty("OmahaHi")
    private boolean omahaHi;

    @JsonProperty("OmahaLow")
    private boolean omahaLow;

    /**
     * The two R2T flags use the JSON keys IsR2TSerie1 and IsR2TSerie2, while their accessors drop
     * the is prefix of the field, as in isR2TSerie1 and setR2TSerie1.
     */
    @JsonProperty("IsR2TSerie1")
    private boolean isR2TSerie1;

    @JsonProperty("IsR2TSerie2")
    private boolean isR2TSerie2;

    @JsonProperty("AmountRake")
    private long amountRake;

    public long getAmount() {
        return amount;
    }

    public void setAmount(long amount) {
        this.amount = amount;
    }

    public boolean isOmahaHi() {
        return omahaHi;
    }

    public void setOmahaHi(boolean omahaHi) {
        this.omahaHi = omahaHi;
    }

    public boolean isOmahaLow() {
        return omahaLow;
    }

    public void setOmahaLow(boolean omahaLow) {
        this.omahaLow = omahaLow;
    }

    public boolean isR2TSerie1() {
        return isR2TSerie1;
    }

    public void setR2TSerie1(boolean r2TSerie1) {
        isR2TSerie1 = r2TSerie1;
    }

    public boolean isR2TSerie2() {
        return isR2TSerie2;
    }

    public void setR2TSerie2(boolean r2TSerie2) {
        isR2TSerie2 = r2TSerie2;
    }

    public long getAmountRake() {
        return amountRake;
    }

    public void setAmountRake(int amountRake) {
        this.amountRake = amountRake;
    }
}
