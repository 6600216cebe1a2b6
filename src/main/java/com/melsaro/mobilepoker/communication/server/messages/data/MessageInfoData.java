/*
 * Filled only through getInstance, which copies a text and two numbers out of a generic
 * ServerMessageData. There are no setters, so the values are fixed after creation.
 */
package com.melsaro.mobilepoker.communication.server.messages.data;

import java.io.Serializable;

/**
 * A text message from the server to show for a number of seconds, optionally about a tournament.
 */
public class MessageInfoData implements Serializable {

    private String text;
    private long duration;
    /**
     * A long, while LiveLobbyTournamentData carries its tournament id as an int.
     */
    private long tournamentId;

    public String getText() {
        return text;
    }

    public long getDuration() {
        return duration;
    }

    public long getTournamentId() {
        return tournamentId;
    }

    /**
     * Text holds the message, Value the duration in seconds and Value2 the tournament id (0 for
     * none).
     */
    public static MessageInfoData getInstance(ServerMessageData data) {
        MessageInfoData result = new MessageInfoData();
        result.text = data.getText();
        // For example, Value 5 and Value2 0 give a message shown for 5 seconds that is not tied to
        // any tournament.
        result.duration = data.getValue();
        result.tournamentId = data.getValue2();
        return result;
    }
}
