/*
 * Holds app update data that Jackson reads from the AppUpdate property; it extends BaseObject, not
 * MessageResponse, and getData returns null when that property is missing.
 */
package com.melsaro.mobilepoker.communication.server.messages.response;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsaro.mobilepoker.communication.server.messages.data.AppUpdateData;
import com.melsaro.mobilepoker.model.BaseObject;

/**
 * App update info read from the "AppUpdate" property of the remote config.
 */
public class AppUpdateResponse extends BaseObject {

    @JsonProperty("AppUpdate")
    private AppUpdateData data;

    public AppUpdateData getData() {
        return data;
    }
}
