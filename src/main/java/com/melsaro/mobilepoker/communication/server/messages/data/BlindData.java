/*
 * One row of a blind schedule, with blind and ante amounts as longs and the minute at which the
 * row begins.
 */
package com.melsaro.mobilepoker.communication.server.messages.data;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

/**
 * One level of a tournament blind structure.
 */
public class BlindData implements Serializable {

    @JsonProperty("Blind")
    private long blind;
    @JsonProperty("Ante")
    private long ante;
    /**
     * Counted in minutes, unlike the seconds used by LiveLobbyTournamentData.
     */
    @JsonProperty("PeriodStartMinutes")
    private int periodStartMinutes;

    public long getBlind() {
        return blind;
    }

    public long getAnte() {
        return ante;
    }

    public int getPeriodStartMinutes() {
        return periodStartMinutes;
    }
}
