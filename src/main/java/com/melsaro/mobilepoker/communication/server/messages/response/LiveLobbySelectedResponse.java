/*
 * Wraps the payload for a selected lobby ring. Jackson sets the annotated private field, so the
 * class needs only a getter.
 */
package com.melsaro.mobilepoker.communication.server.messages.response;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsaro.mobilepoker.communication.server.MessageResponse;
import com.melsaro.mobilepoker.communication.server.messages.data.LiveLobbySelectedData;

/**
 * Read from the "LiveLobbyRingSelected" property; stays null if that property is absent.
 */
public class LiveLobbySelectedResponse extends MessageResponse {

    /**
     * The JSON key includes "Ring" even though the class and getter names leave it out. A rename
     * has to keep this exact string.
     */
    @JsonProperty("LiveLobbyRingSelected")
    private LiveLobbySelectedData data;

    public LiveLobbySelectedData getData() {
        return data;
    }
}
