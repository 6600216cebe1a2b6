/*
 * Wraps the member preferences payload. Jackson fills the private field from the JSON key, and the
 * single getter exposes the result.
 */
package com.melsaro.mobilepoker.communication.server.messages.response;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsaro.mobilepoker.communication.server.MessageResponse;
import com.melsaro.mobilepoker.communication.server.messages.data.MemberProfilePreferencesMessageData;

/**
 * Read from the "MemberPreference" property; stays null if that property is absent.
 */
public class MemberProfilePreferencesResponse extends MessageResponse {

    /**
     * The key is singular, "MemberPreference", while the class name is plural. Only this string
     * decides which property is read.
     */
    @JsonProperty("MemberPreference")
    private MemberProfilePreferencesMessageData data;

    public MemberProfilePreferencesMessageData getData() {
        return data;
    }
}
