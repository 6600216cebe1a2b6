/*
 * Holds the ring-table lobby payload of a server message. Jackson fills the private field directly
 * because the class has no setter.
 */
package com.melsaro.mobilepoker.communication.server.messages.response;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsaro.mobilepoker.communication.server.MessageResponse;
import com.melsaro.mobilepoker.communication.server.messages.data.LiveLobbyRingData;

/**
 * Read from the "LiveLobbyRing" property; stays null if that property is absent.
 */
public class LiveLobbyRingResponse extends MessageResponse {

    @JsonProperty("LiveLobbyRing")
    private LiveLobbyRingData data;

    /**
     * Returns the deserialized object itself, not a copy.
     */
    public LiveLobbyRingData getData() {
        return data;
    }
}
