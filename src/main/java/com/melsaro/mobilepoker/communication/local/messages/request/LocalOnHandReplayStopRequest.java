/*
 * Builds a LOCAL_HAND_REPLAY_STOP_MESSAGE local message with no payload.
 */
package com.melsaro.mobilepoker.communication.local.messages.request;

import com.melsaro.mobilepoker.communication.local.LocalMessageRequest;
import com.melsaro.mobilepoker.communication.server.messages.ResponseType;

public class LocalOnHandReplayStopRequest extends LocalMessageRequest {

    public static LocalMessageRequest create() {
        return new LocalOnHandReplayStopRequest(ResponseType.LOCAL_HAND_REPLAY_STOP_MESSAGE);
    }

    /**
     * Private and passes null data, so create() is the only outside entry point and the type
     * cannot vary.
     */
    private LocalOnHandReplayStopRequest(ResponseType responseType) {
        super(responseType, null);
    }
}
