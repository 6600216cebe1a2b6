/*
 * Jackson-bound value holder for one theme entry: each private field is filled from the JSON key
 * in its annotation, and there are only getters, so an instance is populated solely by
 * deserialization.
 */
package com.melsaro.mobilepoker.communication.server.messages.data;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

/**
 * A downloadable table theme listed in the remote config.
 */
public class PokerTheme implements Serializable {

    @JsonProperty("name")
    private String name;
    @JsonProperty("displayName")
    private String displayName;
    @JsonProperty("enabled")
    private boolean enabled;
    @JsonProperty("archiveUrl")
    private String archiveUrl;
    /**
     * A plain int with no default, so a theme entry without a version key reads as 0.
     */
    @JsonProperty("version")
    private int version;

    public String getName() {
        return name;
    }

    public String getDisplayName() {
        return displayName;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public String getArchiveUrl() {
        return archiveUrl;
    }

    public int getVersion() {
        return version;
    }
}
