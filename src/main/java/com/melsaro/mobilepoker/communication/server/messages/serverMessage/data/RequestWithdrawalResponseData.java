/*
 * Holds the outcome of a withdrawal request: an error code plus two text slots from a generic
 * server message, copied once by getInstance.
 */
package com.melsaro.mobilepoker.communication.server.messages.serverMessage.data;

import com.melsaro.mobilepoker.communication.server.messages.data.ServerMessageData;

import java.io.Serializable;

/**
 * Answer to a withdrawal request; text is the error message (null on success) and text2 a URL.
 */
public class RequestWithdrawalResponseData implements Serializable {

    private int errorCode;
    private String errorMessage;
    private String url;

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public String getUrl() {
        return url;
    }

    public static RequestWithdrawalResponseData getInstance(ServerMessageData data) {
        final RequestWithdrawalResponseData instance = new RequestWithdrawalResponseData();
        // The code and the texts are copied without being checked against each other; nothing here
        // ties errorCode to whether errorMessage is null.
        instance.errorCode = data.getErrorCode();
        instance.errorMessage = data.getText();
        instance.url = data.getText2();
        return instance;
    }
}
