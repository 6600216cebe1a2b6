/*
 * Builds the self-exclusion message through a static factory; the private constructor tags it with
 * the SELF_EXCLUDE type code and stores the password and duration code exactly as passed.
 */
package com.melsaro.mobilepoker.communication.server.messages.requests;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsaro.mobilepoker.communication.server.MessageRequest;
import com.melsaro.mobilepoker.communication.server.messages.RequestType;

/**
 * Excludes the member from play; Value is the duration (1 one week, 2 the other choice).
 */
public class SelfExcludeRequest extends MessageRequest {

    @JsonProperty("Str1")
    private final String password;

    /**
     * Not checked against 1 or 2 here; any int goes out.
     */
    @JsonProperty("Value")
    private final int duration;

    public static MessageRequest create(String password, int duration) {
        return new SelfExcludeRequest(password, duration);
    }

    private SelfExcludeRequest(String password, int duration) {
        super(RequestType.SELF_EXCLUDE.getValue());
        this.password = password;
        this.duration = duration;
    }
}
