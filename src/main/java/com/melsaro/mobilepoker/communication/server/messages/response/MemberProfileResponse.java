/*
 * Holds a member's profile payload. Jackson fills the private field through its annotation because
 * no setter exists.
 */
package com.melsaro.mobilepoker.communication.server.messages.response;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsaro.mobilepoker.communication.server.MessageResponse;
import com.melsaro.mobilepoker.communication.server.messages.data.MemberProfileMessageData;

/**
 * Read from the "MemberProfile" property; stays null if that property is absent.
 */
public class MemberProfileResponse extends MessageResponse {

    @JsonProperty("MemberProfile")
    private MemberProfileMessageData data;

    /**
     * Returns the stored reference as is. Callers share the instance Jackson built.
     */
    public MemberProfileMessageData getData() {
        return data;
    }
}
