/*
 * Orders Players by chip count, largest first, then by finishing position, smallest first.
 */
package com.melsaro.mobilepoker.ui.lobby.tournament.tourney.tournamentDetails.tabs.playersandprizes;

import com.melsaro.mobilepoker.communication.server.messages.data.TournamentInformationData;

import java.util.Comparator;

/**
 * Tournament standings: more chips rank higher; players with equal chips (the eliminated ones,
 * with none) rank by their finishing position, best first.
 */
class TournamentDetailsPlayersComparator implements Comparator<TournamentInformationData.Players> {

    @Override
    public int compare(TournamentInformationData.Players first, TournamentInformationData.Players second) {
        if (first.getNbChips() != second.getNbChips()) {
            // The arguments are swapped to get descending order. Example: 500 against 1200 chips
            // returns a positive value, so the 1200 stack comes first.
            return Integer.compare(second.getNbChips(), first.getNbChips());
        }
        // Example: two players with 0 chips who ended 3rd and 5th; 3 is smaller, so the 3rd place
        // comes first.
        return Integer.compare(first.getPositionEnded(), second.getPositionEnded());
    }
}
