/*
 * Value object bound by Jackson for one history row. Each field takes the JSON property named in
 * its annotation, and the class has no setters.
 */
package com.melsaro.mobilepoker.ui.lobby.cashier;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

/**
 * One cashier transaction from the "TransactionsHistory" list; type and status are the values of
 * TransactionType and TransactionsHistoryStatus.
 */
public class TransactionsHistoryData implements Serializable {

    /**
     * The date is kept as the server's string and is not parsed here.
     */
    @JsonProperty("Date")
    private String date;
    @JsonProperty("Type")
    private int type;
    @JsonProperty("Amount")
    private double amount;
    @JsonProperty("Status")
    private int status;
    /**
     * The other party of a transfer.
     */
    @JsonProperty("ExtraInfo")
    private String extraInfo;

    public String getDate() {
        return date;
    }

    public int getType() {
        return type;
    }

    public double getAmount() {
        return amount;
    }

    public int getStatus() {
        return status;
    }

    public String getExtraInfo() {
        return extraInfo;
    }
}
