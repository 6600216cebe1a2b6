/*
 * Holds one balance update, made up of a currency id, a balance type and an amount. It can only be
 * built through getInstance, because the constructor is private.
 */
package com.melsaro.mobilepoker.communication.server.messages.serverMessage.data;

import com.melsaro.mobilepoker.communication.server.messages.data.ServerMessageData;

import java.io.Serializable;

public class PlayerBalanceData implements Serializable {
    private int currency;
    private long type;
    private long value;

    private PlayerBalanceData() {

    }

    public int getCurrency() {
        return currency;
    }

    public long getType() {
        return type;
    }

    public long getValue() {
        return value;
    }

    public void setValue(long value) {
        this.value = value;
    }

    public void setType(long type) {
        this.type = type;
    }

    public void setCurrency(int currency) {
        this.currency = currency;
    }

    /**
     * Reads the type from the first list entry, so the message must carry a non-empty value list
     * or this throws; the currency comes from the second scalar value.
     */
    public static PlayerBalanceData getInstance(ServerMessageData data) {
        final PlayerBalanceData instance = new PlayerBalanceData();
        instance.setCurrency((int) data.getValue2());
        instance.setType(data.getValues().get(0));
        instance.setValue(data.getValue());

        return instance;
    }
}
