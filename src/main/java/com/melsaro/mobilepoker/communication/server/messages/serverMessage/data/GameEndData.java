/*
 * Marks the end of a game with an empty serializable object.
 */
package com.melsaro.mobilepoker.communication.server.messages.serverMessage.data;

import com.melsaro.mobilepoker.communication.server.messages.data.ServerMessageData;

import java.io.Serializable;

/**
 * End of a game; it carries nothing the client reads.
 */
public class GameEndData implements Serializable {

    /**
     * The argument is never read. Every call returns a new, field-less instance.
     */
    public static GameEndData getInstance(ServerMessageData data) {
        return new GameEndData();
    }
}
