/*
 * Pushes tournament details to TournamentDetailsCallback listeners, but only for the tournament
 * whose summaries the user currently has open. Both handlers look up the stored
 * TournamentSummaries in PokerData by id and compare its id with the active details summaries id.
 * On a match they send that stored copy together with the member's profile id, the tournament's
 * currency and two display settings.
 */
package com.melsaro.mobilepoker.ui.service.controlers;

import com.melsaro.mobilepoker.communication.server.messages.data.TournamentInformationData;
import com.melsaro.mobilepoker.communication.server.messages.data.TournamentSummaries;
import com.melsaro.mobilepoker.ui.lobby.tournament.tourney.TournamentDetailsCallback;
import com.melsaro.mobilepoker.ui.service.data.PokerData;

public class TournamentDetailController extends DefaultController<TournamentDetailsCallback> {

    private final PokerData pokerData;

    public TournamentDetailController(PokerData data) {
        pokerData = data;
    }

    @Override
    protected void handleTournamentInformationData(TournamentInformationData data) {
        TournamentSummaries tournamentSummaries = pokerData.getAnyTournamentSummaries(data.getIdTournament());
        // Messages for other tournaments, or ids with no stored summaries, end here without any
        // callback.
        if (tournamentSummaries == null || tournamentSummaries.getId() != pokerData.getActiveTableDetailsSummariesId()) {
            return;
        }
        // Read once before the loop and shared by all callbacks.
        int memberProfileId = pokerData.getMemberProfile().getId();
        TournamentDetailsCallback callback;
        while ((callback = super.iterate()) != null) {
            callback.tournamentInfo(tournamentSummaries, memberProfileId, pokerData.getCurrencyForId(tournamentSummaries.getCurrency()),
                    pokerData.getSettings().getTournamentBreakMinutes(), pokerData.getSettings().shouldShortenNumbers());
        }
    }

    @Override
    protected void handleTournamentSummaryUpdated(TournamentSummaries data) {
        // The stored summaries looked up by the incoming id are what get sent, not the message
        // object itself.
        TournamentSummaries summaries = pokerData.getAnyTournamentSummaries(data.getId());
        if (summaries == null || summaries.getId() != pokerData.getActiveTableDetailsSummariesId()) {
            return;
        }
        int memberProfileId = pokerData.getMemberProfile().getId();
        TournamentDetailsCallback callback;
        while ((callback = super.iterate()) != null) {
            callback.tournamentInfo(summaries, memberProfileId, pokerData.getCurrencyForId(summaries.getCurrency()),
                    pokerData.getSettings().getTournamentBreakMinutes(), pokerData.getSettings().shouldShortenNumbers());
        }
    }
}
