/*
 * Copies two strings from a generic server message into a serializable object for casino login. It
 * has no setters and is built only by getInstance.
 */
package com.melsaro.mobilepoker.communication.server.messages.serverMessage.data;

import com.melsaro.mobilepoker.communication.server.messages.data.ServerMessageData;

import java.io.Serializable;

/**
 * Casino login token; text is the token and text2 the operator id.
 */
public class CasinoData implements Serializable {

    private String authToken;
    private String operatorId;

    public String getAuthToken() {
        return authToken;
    }

    public String getOperatorId() {
        return operatorId;
    }

    /**
     * The strings are stored exactly as getText and getText2 return them. There is no null or
     * blank check, so either field can be null.
     */
    public static CasinoData getInstance(ServerMessageData data) {
        final CasinoData instance = new CasinoData();
        instance.authToken = data.getText();
        instance.operatorId = data.getText2();
        return instance;
    }
}
