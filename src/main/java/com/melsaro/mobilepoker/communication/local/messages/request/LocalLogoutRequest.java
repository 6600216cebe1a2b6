/*
 * Builds a LOCAL_LOGOUT local message with no payload.
 */
package com.melsaro.mobilepoker.communication.local.messages.request;

import com.melsaro.mobilepoker.communication.local.LocalMessageRequest;
import com.melsaro.mobilepoker.communication.server.messages.ResponseType;
import com.melsaro.mobilepoker.model.BaseObject;

public class LocalLogoutRequest extends LocalMessageRequest {

    public LocalLogoutRequest(ResponseType responseType, BaseObject data) {
        super(responseType, data);
    }

    /**
     * Returns BaseObject and passes null data; the public constructor also lets callers attach a
     * type and payload of their own.
     */
    public static BaseObject create() {
        return new LocalLogoutRequest(ResponseType.LOCAL_LOGOUT, null);
    }
}
