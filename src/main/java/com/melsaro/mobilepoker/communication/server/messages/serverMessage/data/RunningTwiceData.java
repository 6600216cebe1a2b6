/*
 * Acts as a typed marker only; getInstance ignores the message passed in and returns a new empty
 * instance every time.
 */
package com.melsaro.mobilepoker.communication.server.messages.serverMessage.data;

import com.melsaro.mobilepoker.communication.server.messages.data.ServerMessageData;

import java.io.Serializable;

/**
 * The hand is run twice; it carries nothing the client reads.
 */
public class RunningTwiceData implements Serializable {

    public static RunningTwiceData getInstance(ServerMessageData data) {
        return new RunningTwiceData();
    }
}
