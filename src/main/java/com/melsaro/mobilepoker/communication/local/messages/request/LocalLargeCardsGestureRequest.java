/*
 * Builds a LOCAL_LARGE_CARDS_GESTURE local message reporting which gesture, from the nested
 * GestureEventType enum, was made.
 */
package com.melsaro.mobilepoker.communication.local.messages.request;

import com.melsaro.mobilepoker.communication.local.LocalMessageRequest;
import com.melsaro.mobilepoker.communication.local.messages.data.LocalLargeCardsGestureData;
import com.melsaro.mobilepoker.communication.server.messages.ResponseType;

public class LocalLargeCardsGestureRequest extends LocalMessageRequest {
    public static LocalMessageRequest create(GestureEventType gestureType) {
        return new LocalLargeCardsGestureRequest(ResponseType.LOCAL_LARGE_CARDS_GESTURE, gestureType);
    }

    private LocalLargeCardsGestureRequest(ResponseType localMessageType, GestureEventType gestureType) {
        super(localMessageType, new LocalLargeCardsGestureData(gestureType));
    }

    /**
     * Two gesture kinds; the factory takes one of these and stores it in
     * LocalLargeCardsGestureData.
     */
    public enum GestureEventType {
        CLICK,
        DOUBLE_CLICK
    }
}
