/*
 * Wraps a card selection change, an index plus a selected flag, into a LOCAL_CARD_SELECTED local
 * message.
 */
package com.melsaro.mobilepoker.communication.local.messages.request;

import com.melsaro.mobilepoker.communication.local.LocalMessageRequest;
import com.melsaro.mobilepoker.communication.local.messages.data.LocalCardSelectedData;
import com.melsaro.mobilepoker.communication.server.messages.ResponseType;
import com.melsaro.mobilepoker.model.BaseObject;

public class LocalCardSelectedRequest extends LocalMessageRequest {

    /**
     * Public, so callers can also build this class with any type and payload, bypassing the
     * factory.
     */
    public LocalCardSelectedRequest(ResponseType responseType, BaseObject data) {
        super(responseType, data);
    }

    /**
     * cardIndex and isSelected are passed unchecked into LocalCardSelectedData.
     */
    public static LocalCardSelectedRequest create(int cardIndex, boolean isSelected) {
        return new LocalCardSelectedRequest(ResponseType.LOCAL_CARD_SELECTED,
                new LocalCardSelectedData(cardIndex, isSelected));
    }
}
