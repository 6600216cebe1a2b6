/*
 * Builds a local message that carries the LOCAL_CHECK_IF_USER_IS_LOGGED_IN type and no payload.
 */
package com.melsaro.mobilepoker.communication.local.messages.request;

import com.melsaro.mobilepoker.communication.local.LocalMessageRequest;
import com.melsaro.mobilepoker.communication.server.messages.ResponseType;
import com.melsaro.mobilepoker.model.BaseObject;

public class CheckIfUserIsLoggedInRequest extends LocalMessageRequest {


    public CheckIfUserIsLoggedInRequest(ResponseType responseType, BaseObject data) {
        super(responseType, data);
    }

    /**
     * The factory fixes the type and passes null data, unlike the public constructor, which
     * accepts any type and payload.
     */
    public static CheckIfUserIsLoggedInRequest create() {
        return new CheckIfUserIsLoggedInRequest(ResponseType.LOCAL_CHECK_IF_USER_IS_LOGGED_IN, null);
    }
}
