/*
 * Read-only pair filled by Jackson from the keys langId and value; VersionLog holds these as its
 * changes array.
 */
package com.melsaro.mobilepoker.communication.server.messages.data;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

/**
 * One translation of a text, keyed by language code such as "en".
 */
public class TranslatableData implements Serializable {

    @JsonProperty("langId")
    private String langId;
    @JsonProperty("value")
    private String value;

    public String getLangId() {
        return langId;
    }

    public String getValue() {
        return value;
    }
}
