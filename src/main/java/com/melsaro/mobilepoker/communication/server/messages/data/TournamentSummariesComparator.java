/*
 * Sort key for scheduled-tournament lists that compares the raw dateStarting strings and falls
 * back to the id, so distinct tournaments never tie.
 */
package com.melsaro.mobilepoker.communication.server.messages.data;

import java.util.Comparator;

/**
 * Lobby ordering for scheduled tournaments: earliest start first, then by id. The start dates are
 * ISO texts in GMT, so comparing them as text orders them in time.
 */
public class TournamentSummariesComparator implements Comparator<TournamentSummaries> {

    @Override
    public int compare(TournamentSummaries tournament1, TournamentSummaries tournament2) {
        // String.valueOf turns a null date into the text "null", which sorts after any date that
        // begins with a digit, so undated entries come last.
        int result = String.valueOf(tournament1.getDateStarting()).compareTo(String.valueOf(tournament2.getDateStarting()));
        return result != 0 ? result : Integer.compare(tournament1.getId(), tournament2.getId());
    }
}
