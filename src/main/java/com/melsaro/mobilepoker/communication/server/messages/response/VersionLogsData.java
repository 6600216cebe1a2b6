/*
 * Wraps the version change logs. The name ends in Data, but the class extends MessageResponse like
 * the other responses.
 */
package com.melsaro.mobilepoker.communication.server.messages.response;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsaro.mobilepoker.communication.server.MessageResponse;
import com.melsaro.mobilepoker.communication.server.messages.data.VersionLog;

import java.util.List;

/**
 * Version change logs read from the "VersionLogs" property; it comes from the remote config, not
 * from the socket.
 */
public class VersionLogsData extends MessageResponse {

    /**
     * Jackson maps the JSON array to this list. It is null when the key is absent and empty for an
     * empty array.
     */
    @JsonProperty("VersionLogs")
    private List<VersionLog> data;

    public List<VersionLog> getData() {
        return data;
    }
}
