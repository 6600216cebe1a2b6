/*
 * A Callback sub-interface with the single tournamentInfo method.
 */
package com.melsaro.mobilepoker.ui.lobby.tournament.tourney;

import com.melsaro.mobilepoker.communication.server.messages.data.CurrencyData;
import com.melsaro.mobilepoker.communication.server.messages.data.TournamentSummaries;
import com.melsaro.mobilepoker.ui.service.controlers.Callback;

/**
 * Receives the details of the tournament whose details screen is open.
 */
public interface TournamentDetailsCallback extends Callback {

    /**
     * Beside the summaries it passes a player id, currency data, the break length in minutes and a
     * flag for shortened numbers.
     */
    void tournamentInfo(TournamentSummaries tournamentSummaries, int playerId, CurrencyData currencyData,
                        int tournamentBreakMinutes, boolean shouldShortenNumbers);
}
