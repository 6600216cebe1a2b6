package com.melsaro.mobilepoker.ui.lobby.tournament;

import com.melsaro.mobilepoker.communication.server.messages.data.TournamentSummaries;
import com.melsaro.mobilepoker.ui.service.controlers.Callback;

import java.util.ArrayList;

/**
 * All callbacks that is responding to changes in PokerData related to tournaments
 * should implement this interface.
 */
public interface TournamentCallback extends Callback {
    /**
     * Receives the full current list of tournament summaries; implementations replace what they
     * show with it.
     */
    void updateTables(ArrayList<TournamentSummaries> tournaments);
}
