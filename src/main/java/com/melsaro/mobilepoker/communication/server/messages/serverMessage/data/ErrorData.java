/*
 * Carries an error code and message. It can be built from a generic server message or filled
 * through the setters without one.
 */
package com.melsaro.mobilepoker.communication.server.messages.serverMessage.data;

import com.melsaro.mobilepoker.communication.server.messages.data.ServerMessageData;

import java.io.Serializable;

/**
 * An error from the server or the client; value is the ErrorType code and text the message.
 */
public class ErrorData implements Serializable {

    private int errorCode;
    private String errorText;

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public String getErrorText() {
        return errorText;
    }

    public void setErrorText(String errorText) {
        this.errorText = errorText;
    }

    /**
     * The code is the long from getValue cast to int, so values beyond the int range wrap around.
     * The text is copied unchecked and may be null.
     */
    public static ErrorData getInstance(ServerMessageData data) {
        final ErrorData instance = new ErrorData();
        instance.errorCode = (int) data.getValue();
        instance.errorText = data.getText();
        return instance;
    }
}
