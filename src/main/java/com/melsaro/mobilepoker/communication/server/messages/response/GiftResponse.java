/*
 * Wraps an incoming MessageResponse whose gift list Jackson binds into an ArrayList field; the
 * getter returns that same ArrayList, so edits by callers change this response.
 */
package com.melsaro.mobilepoker.communication.server.messages.response;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsaro.mobilepoker.communication.server.MessageResponse;
import com.melsaro.mobilepoker.communication.server.messages.data.GiftData;

import java.util.ArrayList;

/**
 * Read from the "Gifts" property; stays null if that property is absent.
 */
public class GiftResponse extends MessageResponse {

    @JsonProperty("Gifts")
    private ArrayList<GiftData> data;

    public ArrayList<GiftData> getData() {
        return data;
    }
}
