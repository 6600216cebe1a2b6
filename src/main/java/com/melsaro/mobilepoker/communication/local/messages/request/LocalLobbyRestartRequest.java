/*
 * Builds a LOCAL_LOBBY_RESTART local message with no payload.
 */
package com.melsaro.mobilepoker.communication.local.messages.request;

import com.melsaro.mobilepoker.communication.local.LocalMessageRequest;
import com.melsaro.mobilepoker.communication.server.messages.ResponseType;

public class LocalLobbyRestartRequest extends LocalMessageRequest {

    /**
     * The type is fixed inside the constructor itself rather than passed by the factory, so every
     * instance has the same type.
     */
    private LocalLobbyRestartRequest() {
        super(ResponseType.LOCAL_LOBBY_RESTART, null);
    }

    public static LocalLobbyRestartRequest create() {
        return new LocalLobbyRestartRequest();
    }
}
