/*
 * Reports a swipe on the table view as a local message of kind LOCAL_TABLE_SWIPE_MESSAGE, carrying
 * the swipe direction in a LocalTableSwipedData payload.
 */
package com.melsaro.mobilepoker.communication.local.messages.request;

import com.melsaro.mobilepoker.communication.local.LocalMessageRequest;
import com.melsaro.mobilepoker.communication.local.messages.data.LocalTableSwipedData;
import com.melsaro.mobilepoker.communication.server.messages.ResponseType;
import com.melsaro.mobilepoker.model.BaseObject;

public class LocalTableSwipeRequest extends LocalMessageRequest {

    public static LocalTableSwipeRequest create(LocalTableSwipedData.SwipeDirection direction) {
        return new LocalTableSwipeRequest(ResponseType.LOCAL_TABLE_SWIPE_MESSAGE, new LocalTableSwipedData(direction));
    }

    /**
     * Public constructor that takes any kind and payload as given, so only create guarantees the
     * swipe kind is paired with swipe data.
     */
    public LocalTableSwipeRequest(ResponseType responseType, BaseObject data) {
        super(responseType, data);
    }
}
