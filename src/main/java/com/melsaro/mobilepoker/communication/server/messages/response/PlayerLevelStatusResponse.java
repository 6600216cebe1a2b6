/*
 * Holds the player level status payload. Jackson sets the private field directly from its
 * annotated key.
 */
package com.melsaro.mobilepoker.communication.server.messages.response;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsaro.mobilepoker.communication.server.MessageResponse;
import com.melsaro.mobilepoker.communication.server.messages.data.PlayerLevelStatusData;

/**
 * Read from the "PlayerLevelStatus" property; stays null if that property is absent.
 */
public class PlayerLevelStatusResponse extends MessageResponse {

    @JsonProperty("PlayerLevelStatus")
    private PlayerLevelStatusData data;

    /**
     * The getter is named getPlayerLevelStatusData rather than getData as in the sibling classes.
     * It still returns the same field.
     */
    public PlayerLevelStatusData getPlayerLevelStatusData() {
        return data;
    }
}
