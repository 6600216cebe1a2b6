/*
 * Builds a LOCAL_KILL_APP local message with no payload.
 */
package com.melsaro.mobilepoker.communication.local.messages.request;

import com.melsaro.mobilepoker.communication.local.LocalMessageRequest;
import com.melsaro.mobilepoker.communication.server.messages.ResponseType;

public class LocalKillAppRequest extends LocalMessageRequest {
    public static LocalMessageRequest create() {
        return new LocalKillAppRequest(ResponseType.LOCAL_KILL_APP);
    }

    /**
     * Private with null data, so create() is the only way to get one from outside.
     */
    private LocalKillAppRequest(ResponseType responseType) {
        super(responseType, null);
    }
}
