/*
 * Builds a LOCAL_DISCARD_COUNT_MESSAGE local message carrying a single discard card count.
 */
package com.melsaro.mobilepoker.communication.local.messages.request;

import com.melsaro.mobilepoker.communication.local.LocalMessageRequest;
import com.melsaro.mobilepoker.communication.local.messages.data.LocalDiscardCardCountData;
import com.melsaro.mobilepoker.communication.server.messages.ResponseType;
import com.melsaro.mobilepoker.model.BaseObject;

public class LocalDiscardCountRequest extends LocalMessageRequest {

    /**
     * The count is wrapped in LocalDiscardCardCountData without range checks, so zero or negative
     * values pass through.
     */
    public static LocalDiscardCountRequest create(int discardCardCount) {
        return new LocalDiscardCountRequest(ResponseType.LOCAL_DISCARD_COUNT_MESSAGE,
                new LocalDiscardCardCountData(discardCardCount));
    }

    /**
     * Public, so other code may pair any type with any payload.
     */
    public LocalDiscardCountRequest(ResponseType responseType, BaseObject data) {
        super(responseType, data);
    }
}
