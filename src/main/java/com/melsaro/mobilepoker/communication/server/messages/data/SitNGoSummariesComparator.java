/*
 * Sort key for lists of TournamentSummaries that chains three tie-breakers, so two entries compare
 * equal only when they share an id.
 */
package com.melsaro.mobilepoker.communication.server.messages.data;

import java.util.Comparator;

/**
 * Lobby ordering for Sit & Go and Spin & Go tournaments: cheapest entry fee first, then fewer
 * players first, then by id.
 */
public class SitNGoSummariesComparator implements Comparator<TournamentSummaries> {

    @Override
    public int compare(TournamentSummaries tournament1, TournamentSummaries tournament2) {
        // Long.compare avoids the overflow that subtracting two large fees could cause; with fees
        // 500 and 1000 the result is negative, so the 500 entry sorts first.
        int result = Long.compare(tournament1.getEntryFee(), tournament2.getEntryFee());
        if (result == 0) {
            result = Integer.compare(tournament1.getMaxPlayers(), tournament2.getMaxPlayers());
        }
        return result != 0 ? result : Integer.compare(tournament1.getId(), tournament2.getId());
    }
}
