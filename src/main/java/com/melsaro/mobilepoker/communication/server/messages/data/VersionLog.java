/*
 * Jackson-filled record whose versionName stays a string and whose changes are TranslatableData
 * entries, one text per language code.
 */
package com.melsaro.mobilepoker.communication.server.messages.data;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

/**
 * The changes of one app version; the version name is a number such as "2001526".
 */
public class VersionLog implements Serializable {

    @JsonProperty("versionName")
    private String versionName;
    @JsonProperty("changes")
    private TranslatableData[] changes;

    public String getVersionName() {
        return versionName;
    }

    /**
     * Returns the internal array itself, so changing its elements changes this object; it is null
     * when the JSON has no changes key.
     */
    public TranslatableData[] getChanges() {
        return changes;
    }
}
