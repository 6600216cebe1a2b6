/*
 * Holds skin settings. It extends BaseObject rather than MessageResponse, so it is not typed as
 * one of the socket responses.
 */
package com.melsaro.mobilepoker.communication.server.messages.response;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsaro.mobilepoker.communication.server.messages.data.SkinSettingsData;
import com.melsaro.mobilepoker.model.BaseObject;

/**
 * Skin settings read from the "SkinSettings" property of the remote config.
 */
public class SkinSettingsResponse extends BaseObject {

    /**
     * Jackson sets this private field from the key, and it stays null without it.
     */
    @JsonProperty("SkinSettings")
    private SkinSettingsData data;

    public SkinSettingsData getData() {
        return data;
    }
}
