/*
 * Builds a LOCAL_HAND_REPLAY_SKIP_NEXT_MESSAGE local message with no payload.
 */
package com.melsaro.mobilepoker.communication.local.messages.request;

import com.melsaro.mobilepoker.communication.local.LocalMessageRequest;
import com.melsaro.mobilepoker.communication.server.messages.ResponseType;

public class LocalOnHandReplaySkipNextRequest extends LocalMessageRequest {

    public static LocalMessageRequest create() {
        return new LocalOnHandReplaySkipNextRequest(ResponseType.LOCAL_HAND_REPLAY_SKIP_NEXT_MESSAGE);
    }

    /**
     * Null data: the request names no step count or target, only the message type.
     */
    private LocalOnHandReplaySkipNextRequest(ResponseType responseType) {
        super(responseType, null);
    }
}
