/*
 * Pushes the tournament table list to every registered RegularTournamentCallback when any of five
 * inherited events arrives: a default currency change, table summaries, a tournament summary
 * update, live lobby tournament data or a filter update. Each handler ignores its payload and
 * reads the list again from the shared PokerData, so callbacks get what PokerData holds at that
 * moment rather than the message contents. Every loop pulls callbacks from the inherited iterate()
 * until it returns null.
 */
package com.melsaro.mobilepoker.ui.service.controlers;

import com.melsaro.mobilepoker.communication.local.messages.data.LocalDefaultCurrencyData;
import com.melsaro.mobilepoker.communication.local.messages.data.LocalUpdateFilterData;
import com.melsaro.mobilepoker.communication.server.messages.data.LiveLobbyTournamentData;
import com.melsaro.mobilepoker.communication.server.messages.data.TournamentSummaries;
import com.melsaro.mobilepoker.ui.lobby.tournament.RegularTournamentCallback;
import com.melsaro.mobilepoker.ui.pokerTable.data.TableSummariesData;
import com.melsaro.mobilepoker.ui.pokerTable.data.TableType;
import com.melsaro.mobilepoker.ui.service.data.PokerData;

import java.util.ArrayList;

public class TourneyController extends DefaultController<RegularTournamentCallback> {


    /**
     * Shared store that each handler reads the tournament list from; any change an event makes to
     * it has to be applied before the handler runs, or callbacks receive the previous list.
     */
    private final PokerData pokerData;

    public TourneyController(PokerData pokerData) {
        this.pokerData = pokerData;
    }

    /**
     * Handle local default currency  changed.
     *
     * @param data the data
     */
    @Override
    protected void handleDefaultCurrencyChanged(LocalDefaultCurrencyData data) {
        RegularTournamentCallback activity;
        // The list is requested again for each callback rather than once per event.
        while ((activity = super.iterate()) != null) {
            activity.updateTables(pokerData.getTableSummariesDataList(TableType.TOURNAMENT));
        }
    }

    /**
     * Handle table summaries.
     *
     * @param list the table summaries
     */
    @Override
    protected void handleTableSummaries(ArrayList<TableSummariesData> list) {
        RegularTournamentCallback activity;
        while ((activity = super.iterate()) != null) {
            // The incoming list is not forwarded; callbacks get the TOURNAMENT-typed list from
            // PokerData instead.
            activity.updateTables(pokerData.getTableSummariesDataList(TableType.TOURNAMENT));
        }
    }

    /**
     * Handle tournament summary updated.
     *
     * @param tournamentsData the tournaments data
     */
    @Override
    protected void handleTournamentSummaryUpdated(TournamentSummaries tournamentsData) {
        RegularTournamentCallback activity;
        while ((activity = super.iterate()) != null) {
            activity.updateTables(pokerData.getTableSummariesDataList(TableType.TOURNAMENT));
        }
    }

    /**
     * Handle live lobby tournament.
     *
     * @param data the data
     */
    @Override
    protected void handleLiveLobbyTournament(LiveLobbyTournamentData data) {
        RegularTournamentCallback activity;
        while ((activity = super.iterate()) != null) {
            activity.updateTables(pokerData.getTableSummariesDataList(TableType.TOURNAMENT));
        }
    }

    /**
     * No filtering happens here; a filter update makes the same TOURNAMENT list request as the
     * other events.
     */
    @Override
    protected void handleFilterUpdate(LocalUpdateFilterData data) {
        RegularTournamentCallback activity;
        while ((activity = super.iterate()) != null) {
            activity.updateTables(pokerData.getTableSummariesDataList(TableType.TOURNAMENT));
        }
    }
}
