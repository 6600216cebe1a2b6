/*
 * Builds a local message of kind LOCAL_TABLE_SWIPE_STATUS_MESSAGE that tells whether swiping
 * between tables is allowed, with the flag held in a LocalSwipeToMoveData payload.
 */
package com.melsaro.mobilepoker.communication.local.messages.request;

import com.melsaro.mobilepoker.communication.local.LocalMessageRequest;
import com.melsaro.mobilepoker.communication.local.messages.data.LocalSwipeToMoveData;
import com.melsaro.mobilepoker.communication.server.messages.ResponseType;
import com.melsaro.mobilepoker.model.BaseObject;

public class LocalSwipeToMoveRequest extends LocalMessageRequest {

    public static LocalSwipeToMoveRequest create(boolean canSwipeToMove) {
        return new LocalSwipeToMoveRequest(ResponseType.LOCAL_TABLE_SWIPE_STATUS_MESSAGE, new LocalSwipeToMoveData(canSwipeToMove));
    }

    /**
     * Unlike create, this public constructor accepts any kind and payload exactly as given,
     * without checking that the two match.
     */
    public LocalSwipeToMoveRequest(ResponseType responseType, BaseObject data) {
        super(responseType, data);
    }
}
