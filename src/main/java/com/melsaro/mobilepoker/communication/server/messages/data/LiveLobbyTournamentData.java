/*
 * Jackson fills all fields from one update keyed by IdTournament. A new tournament brings a full
 * TournamentSummaries under Tournament, while other updates carry status, stakes, player counts
 * and timers. The timers are relative to when the message arrives, so a reader adds them to the
 * arrival time to get absolute times. For example, StartIn 90 received at time t means a start at
 * t plus 90 seconds.
 */
package com.melsaro.mobilepoker.communication.server.messages.data;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

/**
 * A live change of one tournament: a new summary, or its current state with all times in
 * seconds relative to now.
 */
public class LiveLobbyTournamentData implements Serializable {

    @JsonProperty("IdTournament")
    private int idTournament;
    @JsonProperty("IsNewTournament")
    private boolean newTournament;
    @JsonProperty("Tournament")
    private TournamentSummaries tournamentSummaries;
    /**
     * Raw status code; this class does not map it to an enum.
     */
    @JsonProperty("Status")
    private int status;
    @JsonProperty("Blind")
    private long blind;
    @JsonProperty("Ante")
    private long ante;
    /**
     * Stakes of the next level, sent beside the current Blind and Ante. Read with BlindIncreaseIn,
     * they show what changes and when.
     */
    @JsonProperty("NextBlind")
    private long nextBlind;
    @JsonProperty("NextAnte")
    private long nextAnte;
    @JsonProperty("NbPlayersRegistered")
    private int nbPlayersRegistered;
    @JsonProperty("NbPlayersActive")
    private int nbPlayersActive;
    /**
     * StartIn through RebuyEndIn are all longs in seconds counted from now. EndedSince counts back
     * into the past; the others count forward.
     */
    @JsonProperty("StartIn")
    private long startIn;
    @JsonProperty("RegistrationsStartIn")
    private long registrationsStartIn;
    @JsonProperty("RegistrationEndIn")
    private long registrationEndIn;
    @JsonProperty("BlindIncreaseIn")
    private long blindIncreaseIn;
    @JsonProperty("BreakIn")
    private long breakIn;
    @JsonProperty("BreakEndIn")
    private long breakEndIn;
    @JsonProperty("EndedSince")
    private long endedSince;
    @JsonProperty("RebuyEndIn")
    private long rebuyEndIn;

    public int getIdTournament() {
        return idTournament;
    }

    public boolean isNewTournament() {
        return newTournament;
    }

    public TournamentSummaries getTournamentSummaries() {
        return tournamentSummaries;
    }

    public int getStatus() {
        return status;
    }

    public long getBlind() {
        return blind;
    }

    public long getAnte() {
        return ante;
    }

    public long getNextBlind() {
        return nextBlind;
    }

    public long getNextAnte() {
        return nextAnte;
    }

    public int getNbPlayersRegistered() {
        return nbPlayersRegistered;
    }

    public int getNbPlayersActive() {
        return nbPlayersActive;
    }

    public long getStartIn() {
        return startIn;
    }

    public long getRegistrationsStartIn() {
        return registrationsStartIn;
    }

    public long getRegistrationEndIn() {
        return registrationEndIn;
    }

    public long getBlindIncreaseIn() {
        return blindIncreaseIn;
    }

    public long getBreakIn() {
        return breakIn;
    }

    public long getBreakEndIn() {
        return breakEndIn;
    }

    public long getEndedSince() {
        return endedSince;
    }

    public long getRebuyEndIn() {
        return rebuyEndIn;
    }
}
