/*
 * Builds a LOCAL_LOGIN local message carrying a username, a password and a
 * LoginMessageData.LoginType in LocalLoginData.
 */
package com.melsaro.mobilepoker.communication.local.messages.request;

import com.melsaro.mobilepoker.communication.local.LocalMessageRequest;
import com.melsaro.mobilepoker.communication.local.messages.data.LocalLoginData;
import com.melsaro.mobilepoker.communication.server.messages.ResponseType;
import com.melsaro.mobilepoker.communication.server.messages.data.LoginMessageData;
import com.melsaro.mobilepoker.model.BaseObject;

public class LocalLoginRequest extends LocalMessageRequest {

    private LocalLoginRequest(ResponseType responseType, String username, String password, LoginMessageData.LoginType loginType) {
        super(responseType, new LocalLoginData(username, password, loginType));
    }

    /**
     * Declared to return BaseObject, so callers needing the request type must cast; the
     * credentials go into the payload unchanged, in the order username, password, login type.
     */
    public static BaseObject create(String username, String password, LoginMessageData.LoginType loginType) {
        return new LocalLoginRequest(ResponseType.LOCAL_LOGIN, username, password, loginType);
    }
}
