/*
 * Wraps the Blinds array. Unlike its elements, this class is not Serializable, and the list is
 * null when the key is missing.
 */
package com.melsaro.mobilepoker.communication.server.messages.data;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

/**
 * The blind structure of a tournament.
 */
public class BlindInformationData {

    @JsonProperty("Blinds")
    private List<BlindData> blinds;

    public List<BlindData> getBlinds() {
        return blinds;
    }
}
