/*
 * Builds a LOCAL_FOLD_MESSAGE local message with no payload.
 */
package com.melsaro.mobilepoker.communication.local.messages.request;

import com.melsaro.mobilepoker.communication.local.LocalMessageRequest;
import com.melsaro.mobilepoker.communication.server.messages.ResponseType;

public class LocalFoldRequest extends LocalMessageRequest {

    public static LocalMessageRequest create() {
        return new LocalFoldRequest(ResponseType.LOCAL_FOLD_MESSAGE);
    }

    /**
     * Passes null data to the superclass, so receivers get no payload with this type.
     */
    private LocalFoldRequest(ResponseType responseType) {
        super(responseType, null);
    }
}
