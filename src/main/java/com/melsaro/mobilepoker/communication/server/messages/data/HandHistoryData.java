/*
 * Jackson fills the list from Hands; if the key is absent, the list is null rather than empty.
 */
package com.melsaro.mobilepoker.communication.server.messages.data;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.List;

/**
 * The player's recent hands.
 */
public class HandHistoryData implements Serializable {

    @JsonProperty("Hands")
    private List<HandData> handData;

    public List<HandData> getHandData() {
        return handData;
    }
}
