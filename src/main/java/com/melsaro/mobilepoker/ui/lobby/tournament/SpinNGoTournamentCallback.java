package com.melsaro.mobilepoker.ui.lobby.tournament;

/**
 * A TournamentCallback that receives the list of spin and go tournaments.
 */
public interface SpinNGoTournamentCallback extends TournamentCallback {
}
