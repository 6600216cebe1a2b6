/*
 * Maps the single Cap value from server JSON through Jackson; it stays 0 if the key is absent.
 */
package com.melsaro.mobilepoker.communication.server.messages.data;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

/**
 * Extra ring table details, sent in the "Ext" block of a ring summary.
 */
public class AdditionalInformationRing implements Serializable {

    @JsonProperty("Cap")
    private long cap;

    public long getCap() {
        return cap;
    }
}
