/*
 * Exists only as a typed marker for this message kind: getInstance ignores its argument and
 * returns a new empty object on each call.
 */
package com.melsaro.mobilepoker.communication.server.messages.serverMessage.data;

import com.melsaro.mobilepoker.communication.server.messages.data.ServerMessageData;

import java.io.Serializable;

/**
 * A player's run-it-twice choice; it carries nothing the client reads.
 */
public class PlayerSetRunItTwiceData implements Serializable {

    public static PlayerSetRunItTwiceData getInstance(ServerMessageData data) {
        return new PlayerSetRunItTwiceData();
    }
}
