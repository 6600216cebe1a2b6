/*
 * Extracts the outcome of a deposit request from a generic server message. It keeps an error code
 * and a URL string.
 */
package com.melsaro.mobilepoker.communication.server.messages.serverMessage.data;

import com.melsaro.mobilepoker.communication.server.messages.data.ServerMessageData;

import java.io.Serializable;

/**
 * Answer to a deposit request; error code 0 means the text holds the deposit URL.
 */
public class DepositInitiateResponseData implements Serializable {

    private int errorCode;
    private String depositUrl;

    public int getErrorCode() {
        return errorCode;
    }

    public String getDepositUrl() {
        return depositUrl;
    }

    /**
     * The code comes from getErrorCode, unlike ErrorData, which reads getValue. The text is copied
     * whatever the code is, so a non-zero code can still carry text.
     */
    public static DepositInitiateResponseData getInstance(ServerMessageData data) {
        final DepositInitiateResponseData instance = new DepositInitiateResponseData();
        instance.errorCode = data.getErrorCode();
        instance.depositUrl = data.getText();
        return instance;
    }
}
