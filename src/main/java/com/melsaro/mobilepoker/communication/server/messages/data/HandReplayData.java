/*
 * Keeps a read position over the event list, so a replay can pull events one at a time with
 * getNextEvent and start over with resetEventsPosition.
 */
package com.melsaro.mobilepoker.communication.server.messages.data;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.List;

/**
 * The recorded events of one hand, replayed one by one as ServerMsg items; error 0 means the
 * hand was found.
 */
public class HandReplayData implements Serializable {

    @JsonProperty("Error")
    private int error;
    @JsonProperty("HandNumber")
    private long handNumber;
    @JsonProperty("Events")
    private List<ServerMessageData> events;
    /**
     * Has no JSON key and no accessor, so Jackson leaves it at 0 and a parsed replay starts at the
     * first event.
     */
    private int eventsPosition;

    public int getError() {
        return error;
    }

    public long getHandNumber() {
        return handNumber;
    }

    public List<ServerMessageData> getEvents() {
        return events;
    }

    /**
     * Returns the next event and moves on, or null once every event was returned.
     */
    public ServerMessageData getNextEvent() {
        // With 3 events, successive calls return events 0, 1 and 2, then null. Events must be
        // non-null, or this throws.
        return eventsPosition < events.size() ? events.get(eventsPosition++) : null;
    }

    public void resetEventsPosition() {
        eventsPosition = 0;
    }
}
