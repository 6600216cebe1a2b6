/*
 * Builds currency information for a replayed hand from a generic server message. It wraps a
 * freshly created CurrencyData in a serializable holder.
 */
package com.melsaro.mobilepoker.communication.server.messages.serverMessage.data;

import com.melsaro.mobilepoker.communication.server.messages.data.CurrencyData;
import com.melsaro.mobilepoker.communication.server.messages.data.ServerMessageData;

import java.io.Serializable;

/**
 * Currency of a replayed hand; value is the currency id.
 */
public class InfoCurrencyData implements Serializable {

    private CurrencyData currencyData;

    public CurrencyData getCurrencyData() {
        return currencyData;
    }

    /**
     * Only the id is set, from getValue narrowed to int. Every other CurrencyData field keeps
     * whatever its no-argument constructor leaves.
     */
    public static InfoCurrencyData getInstance(ServerMessageData data) {
        final InfoCurrencyData instance = new InfoCurrencyData();
        instance.currencyData = new CurrencyData();
        instance.currencyData.setId((int) data.getValue());
        return instance;
    }
}
