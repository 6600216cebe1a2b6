/*
 * Serves as a typed marker only: getInstance ignores the given message and returns a new empty
 * instance.
 */
package com.melsaro.mobilepoker.communication.server.messages.serverMessage.data;

import com.melsaro.mobilepoker.communication.server.messages.data.ServerMessageData;

import java.io.Serializable;

/**
 * A tournament was canceled; it carries nothing the client reads.
 */
public class TournamentCanceledData implements Serializable {

    public static TournamentCanceledData getInstance(ServerMessageData data) {
        return new TournamentCanceledData();
    }
}
