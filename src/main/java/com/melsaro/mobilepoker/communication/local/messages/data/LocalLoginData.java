/*
 * Holds credentials and a login type, all set once in the constructor. The type reuses the server
 * message's LoginMessageData.LoginType enum, so this local payload and the server login request
 * share one set of login kinds.
 */
package com.melsaro.mobilepoker.communication.local.messages.data;

import com.melsaro.mobilepoker.communication.server.messages.data.LoginMessageData;
import com.melsaro.mobilepoker.model.BaseObject;

import java.io.Serializable;

/**
 * Payload of a local login: the credentials and how they are to be checked.
 */
public class LocalLoginData extends BaseObject implements Serializable {

    private String username;
    private String password;
    /**
     * Tells the receiver how username and password are to be checked; the constructor does not
     * test it for null.
     */
    private LoginMessageData.LoginType loginType;

    public LocalLoginData(String username, String password, LoginMessageData.LoginType loginType) {
        this.username = username;
        this.password = password;
        this.loginType = loginType;
    }

    public String getUsername() {
        return username;
    }

    public String getPassword() {
        return password;
    }

    public LoginMessageData.LoginType getLoginType() {
        return loginType;
    }
}
