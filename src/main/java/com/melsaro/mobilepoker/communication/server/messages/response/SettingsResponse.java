/*
 * Holds the settings payload. Jackson writes the private field from its annotated key.
 */
package com.melsaro.mobilepoker.communication.server.messages.response;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsaro.mobilepoker.communication.server.MessageResponse;
import com.melsaro.mobilepoker.communication.server.messages.data.SettingsData;

/**
 * Read from the "Settings" property; stays null if that property is absent.
 */
public class SettingsResponse extends MessageResponse {

    @JsonProperty("Settings")
    private SettingsData data;

    /**
     * The getter is named getSettingsData rather than getData. It returns the stored reference
     * unchanged.
     */
    public SettingsData getSettingsData() {
        return data;
    }
}
