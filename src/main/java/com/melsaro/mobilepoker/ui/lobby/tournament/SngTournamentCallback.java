package com.melsaro.mobilepoker.ui.lobby.tournament;

/**
 * A TournamentCallback that receives the list of sit and go tournaments.
 */
public interface SngTournamentCallback extends TournamentCallback {
}
