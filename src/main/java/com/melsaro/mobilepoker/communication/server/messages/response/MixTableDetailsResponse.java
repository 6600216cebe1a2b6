/*
 * Wraps the mixed-table details payload. Jackson populates the private field, and the getter
 * returns it unchanged.
 */
package com.melsaro.mobilepoker.communication.server.messages.response;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsaro.mobilepoker.communication.server.MessageResponse;
import com.melsaro.mobilepoker.communication.server.messages.data.MixTableDetailsData;

/**
 * Read from the "MixTablesDetails" property; stays null if that property is absent.
 */
public class MixTableDetailsResponse extends MessageResponse {

    /**
     * The key is "MixTablesDetails", with "Tables" plural, unlike the class name. The match must
     * stay exact.
     */
    @JsonProperty("MixTablesDetails")
    private MixTableDetailsData data;

    public MixTableDetailsData getData() {
        return data;
    }
}
