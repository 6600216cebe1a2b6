/*
 * Builds a login request that holds a user name, a password and a LoginType, and @JsonUnwrapped
 * flattens those fields into the request JSON.
 */
package com.melsaro.mobilepoker.communication.server.messages.requests;

import com.fasterxml.jackson.annotation.JsonUnwrapped;
import com.melsaro.mobilepoker.communication.server.MessageRequest;
import com.melsaro.mobilepoker.communication.server.messages.RequestType;
import com.melsaro.mobilepoker.communication.server.messages.data.LoginMessageData;

public class LoginRequest extends MessageRequest {

    @JsonUnwrapped
    LoginMessageData data;

    public static MessageRequest create(String userName, String passWord, LoginMessageData.LoginType loginType) {
        return new LoginRequest(userName, passWord, loginType);
    }

    /**
     * This constructor takes no type code and always uses LOGIN, so create and new give the same
     * result for the same arguments.
     */
    public LoginRequest(String name, String pass, LoginMessageData.LoginType loginType) {
        super(RequestType.LOGIN.getValue());

        data = new LoginMessageData(name, pass, loginType);
    }

    public LoginMessageData getData() {
        return data;
    }

    public void setData(LoginMessageData data) {
        this.data = data;
    }
}
