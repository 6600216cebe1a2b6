/*
 * Wraps an incoming MessageResponse whose unlock result Jackson binds into one GiftUnlockedData
 * field; getGiftData returns that object directly, so callers must handle null.
 */
package com.melsaro.mobilepoker.communication.server.messages.response;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsaro.mobilepoker.communication.server.MessageResponse;
import com.melsaro.mobilepoker.communication.server.messages.data.GiftUnlockedData;

/**
 * Read from the "GiftUnlocked" property; stays null if that property is absent.
 */
public class GiftUnlockedResponse extends MessageResponse {

    @JsonProperty("GiftUnlocked")
    private GiftUnlockedData data;

    public GiftUnlockedData getGiftData() {
        return data;
    }
}
