/*
 * Creates a local message of kind LOCAL_SHOW_MACK_COMMANDS_MESSAGE that carries no payload, so the
 * kind alone is the signal.
 */
package com.melsaro.mobilepoker.communication.local.messages.request;

import com.melsaro.mobilepoker.communication.local.LocalMessageRequest;
import com.melsaro.mobilepoker.communication.server.messages.ResponseType;

public class LocalShowMackCommandsRequest extends LocalMessageRequest {

    public static LocalMessageRequest create() {
        return new LocalShowMackCommandsRequest(ResponseType.LOCAL_SHOW_MACK_COMMANDS_MESSAGE);
    }

    /**
     * Data is null here, so a receiver of this kind has no payload to read or cast.
     */
    private LocalShowMackCommandsRequest(ResponseType responseType) {
        super(responseType, null);
    }
}
