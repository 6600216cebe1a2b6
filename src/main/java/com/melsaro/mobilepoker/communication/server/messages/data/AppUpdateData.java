/*
 * Jackson fills the three fields by key, and the setters let the same object be built or changed
 * in code. Missing keys leave appVersion at 0, force false and url null.
 */
package com.melsaro.mobilepoker.communication.server.messages.data;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

/**
 * Newest app version and where to download it; force makes the update mandatory.
 */
public class AppUpdateData implements Serializable {

    @JsonProperty("appVersion")
    private int appVersion;
    /**
     * False unless the JSON sets it to true.
     */
    @JsonProperty("force")
    private boolean force;
    @JsonProperty("url")
    private String url;

    public int getAppVersion() {
        return appVersion;
    }

    public void setAppVersion(int appVersion) {
        this.appVersion = appVersion;
    }

    public boolean isForce() {
        return force;
    }

    public void setForce(boolean force) {
        this.force = force;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
