/*
 * Receives the server configuration: Jackson reads the object under the JSON key ServerConfig into
 * data. The field has no initializer, so it stays null when that key is absent.
 */
package com.melsaro.mobilepoker.communication.server.messages.response;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsaro.mobilepoker.communication.server.messages.data.ServerConfigData;
import com.melsaro.mobilepoker.model.BaseObject;

public class ServerConfigResponse extends BaseObject {

    @JsonProperty("ServerConfig")
    ServerConfigData data;

    public ServerConfigData getData() {
        return data;
    }

    public void setData(ServerConfigData data) {
        this.data = data;
    }
}
