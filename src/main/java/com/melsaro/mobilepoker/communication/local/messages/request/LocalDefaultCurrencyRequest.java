/*
 * Builds a LOCAL_DEFAULT_CURRENCY local message whose payload holds an integer currency key.
 */
package com.melsaro.mobilepoker.communication.local.messages.request;

import com.melsaro.mobilepoker.communication.local.LocalMessageRequest;
import com.melsaro.mobilepoker.communication.local.messages.data.LocalDefaultCurrencyData;
import com.melsaro.mobilepoker.communication.server.messages.ResponseType;

public class LocalDefaultCurrencyRequest extends LocalMessageRequest {

    /**
     * The key is passed unchanged into LocalDefaultCurrencyData; the private constructor makes
     * this factory the only way in from outside the class.
     */
    public static LocalMessageRequest create(int currencyKey) {
        return new LocalDefaultCurrencyRequest(ResponseType.LOCAL_DEFAULT_CURRENCY, currencyKey);
    }

    private LocalDefaultCurrencyRequest(ResponseType localMessageType, int currencyKey) {
        super(localMessageType, new LocalDefaultCurrencyData(currencyKey));
    }
}
