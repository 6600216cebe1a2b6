/*
 * Builds a LOCAL_HAND_REPLAY_PLAY_PAUSE_MESSAGE local message with no payload, so nothing in it
 * says whether play or pause is meant.
 */
package com.melsaro.mobilepoker.communication.local.messages.request;

import com.melsaro.mobilepoker.communication.local.LocalMessageRequest;
import com.melsaro.mobilepoker.communication.server.messages.ResponseType;

public class LocalOnHandReplayPlayPauseRequest extends LocalMessageRequest {

    public static LocalMessageRequest create() {
        return new LocalOnHandReplayPlayPauseRequest(ResponseType.LOCAL_HAND_REPLAY_PLAY_PAUSE_MESSAGE);
    }

    /**
     * Private, so create() fixes the type.
     */
    private LocalOnHandReplayPlayPauseRequest(ResponseType responseType) {
        super(responseType, null);
    }
}
