/*
 * Wraps the client configuration payload. Jackson fills the private field from its annotated key,
 * and the getter returns that object unchanged.
 */
package com.melsaro.mobilepoker.communication.server.messages.response;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsaro.mobilepoker.communication.server.MessageResponse;
import com.melsaro.mobilepoker.communication.server.messages.data.RemoteConfigData;

/**
 * The bundled or fetched client config, read from the "RemoteConfig" property; it is parsed from
 * the remote config, never received over the socket.
 */
public class RemoteConfigResponse extends MessageResponse {

    /**
     * The key is matched exactly. A missing or misspelled key leaves the field unset rather than
     * failing here.
     */
    @JsonProperty("RemoteConfig")
    private RemoteConfigData data;

    public RemoteConfigData getData() {
        return data;
    }
}
