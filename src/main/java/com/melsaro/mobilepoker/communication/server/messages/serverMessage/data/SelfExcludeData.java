/*
 * Keeps just the error code from a generic server message; getInstance copies it once, and no
 * other part of the message is kept.
 */
package com.melsaro.mobilepoker.communication.server.messages.serverMessage.data;

import com.melsaro.mobilepoker.communication.server.messages.data.ServerMessageData;

import java.io.Serializable;

/**
 * Answer to a self-exclusion request; error 0 means success.
 */
public class SelfExcludeData implements Serializable {

    private int error;

    public int getError() {
        return error;
    }

    public static SelfExcludeData getInstance(ServerMessageData data) {
        final SelfExcludeData instance = new SelfExcludeData();
        instance.error = data.getErrorCode();
        return instance;
    }
}
