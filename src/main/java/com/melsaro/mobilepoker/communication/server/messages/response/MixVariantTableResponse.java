/*
 * Carries a mixed-table variant payload. Jackson sets the private field from the annotated key,
 * and the getter exposes it.
 */
package com.melsaro.mobilepoker.communication.server.messages.response;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsaro.mobilepoker.communication.server.MessageResponse;
import com.melsaro.mobilepoker.communication.server.messages.data.MixVariantTableData;

/**
 * Read from the "MixTableVariantUpdate" property; stays null if that property is absent.
 */
public class MixVariantTableResponse extends MessageResponse {

    /**
     * The key ends in "Update", which the class name does not reflect. Searching by class name
     * will not find this string.
     */
    @JsonProperty("MixTableVariantUpdate")
    private MixVariantTableData data;

    public MixVariantTableData getData() {
        return data;
    }
}
