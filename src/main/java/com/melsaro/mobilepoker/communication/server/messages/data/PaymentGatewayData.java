/*
 * Describes one payment gateway read from JSON: its name, translated texts, logo, currency id,
 * trust level, display switches and a list of input fields. Two unmapped fields, username and
 * currencyData, are filled by setters after parsing. The deposit and withdraw limit getters read
 * from currencyData, so setCurrencyData must run first or they throw NullPointerException. equals
 * and hashCode use only name, displayName, currencyId and trustLevel, so gateways that differ only
 * in fields, texts or switches compare equal.
 */
package com.melsaro.mobilepoker.communication.server.messages.data;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.Arrays;
import java.util.List;

public class PaymentGatewayData implements Serializable {

    @JsonProperty(value = "name")
    String name;
    @JsonProperty(value = "displayName")
    TranslatableData[] displayName;
    @JsonProperty(value = "logo")
    String logo;
    @JsonProperty(value = "currencyId")
    int currencyId;
    @JsonProperty(value = "trustLevel")
    int trustLevel;
    @JsonProperty(value = "onlyVerified")
    boolean onlyVerified;
    /**
     * showAmountField and showSubmit keep their true initial value when the JSON omits them.
     */
    @JsonProperty(value = "showAmountField")
    boolean showAmountField = true;
    @JsonProperty(value = "amountFieldHint")
    TranslatableData[] amountFieldHints;
    @JsonProperty(value = "description")
    TranslatableData[] description;
    @JsonProperty(value = "showSubmit")
    boolean showSubmit = true;
    @JsonProperty(value = "fields")
    List<PaymentGatewayFieldData> paymentGatewayFieldData;

    /**
     * Neither field is JSON-mapped; callers fill them through the setters.
     */
    private String username;
    private CurrencyData currencyData;

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public CurrencyData getCurrencyData() {
        return currencyData;
    }

    public void setCurrencyData(CurrencyData data) {
        this.currencyData = data;
    }

    public String getName() {
        return name;
    }

    public TranslatableData[] getDisplayName() {
        return displayName;
    }

    public int getCurrencyId() {
        return currencyId;
    }

    public int getTrustLevel() {
        return trustLevel;
    }

    public boolean getOnlyVerified() {
        return onlyVerified;
    }

    public boolean getShowAmountField() {
        return showAmountField;
    }

    /**
     * Each limit getter delegates to currencyData without a null check.
     */
    public double getDepositMin() {
        return currencyData.getDepositMin();
    }

    public double getDepositMax() {
        return currencyData.getDepositMax();
    }

    public double getWithdrawMin() {
        return currencyData.getWithdrawMin();
    }

    public double getWithdrawMax() {
        return currencyData.getWithdrawMax();
    }

    public TranslatableData[] getDescription() {
        return description;
    }

    public void setDescription(TranslatableData[] description) {
        this.description = description;
    }

    public boolean isShowSubmit() {
        return showSubmit;
    }

    public void setShowSubmit(boolean showSubmit) {
        this.showSubmit = showSubmit;
    }

    public List<PaymentGatewayFieldData> getPaymentGatewayFieldData() {
        return paymentGatewayFieldData;
    }

    /**
     * Returns the first field whose isAmountField is true, in list order, or null when none is; a
     * null list throws NullPointerException.
     */
    public PaymentGatewayFieldData getCustomAmountFieldData() {
        for (PaymentGatewayFieldData field : paymentGatewayFieldData) {
            if (field.isAmountField()) {
                return field;
            }
        }
        return null;
    }

    public void setPaymentGatewayFieldData(List<PaymentGatewayFieldData> paymentGatewayFieldData) {
        this.paymentGatewayFieldData = paymentGatewayFieldData;
    }

    public TranslatableData[] getAmountFieldHints() {
        return amountFieldHints;
    }

    public void setAmountFieldHints(TranslatableData[] amountFieldHints) {
        this.amountFieldHints = amountFieldHints;
    }

    /**
     * Compares the same four values that hashCode mixes, keeping the two consistent; displayName
     * arrays are compared element by element with Arrays.equals.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        PaymentGatewayData that = (PaymentGatewayData) o;

        if (currencyId != that.currencyId) return false;
        if (trustLevel != that.trustLevel) return false;
        if (name != null ? !name.equals(that.name) : that.name != null) return false;
        return displayName != null ? Arrays.equals(displayName, that.displayName) : that.displayName == null;

    }

    @Override
    public int hashCode() {
        // Uses the usual 31-multiplier mix; Arrays.hashCode gives 0 for a null array, just as a
        // null name gives 0.
        int result = name != null ? name.hashCode() : 0;
        result = 31 * result + Arrays.hashCode(displayName);
        result = 31 * result + currencyId;
        result = 31 * result + trustLevel;
        return result;
    }
}
