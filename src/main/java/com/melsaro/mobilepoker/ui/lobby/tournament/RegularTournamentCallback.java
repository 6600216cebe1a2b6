package com.melsaro.mobilepoker.ui.lobby.tournament;

/**
 * A TournamentCallback that receives the list of regular tournaments.
 */
public interface RegularTournamentCallback extends TournamentCallback {
}
