/*
 * Keeps the Sit & Go lobby list current. A default currency change, tournament summary update, new
 * table summaries or filter update each push the SIT_N_GO summary list to every callback that
 * iterate() returns. No handler reads its event argument; the list comes from PokerData, so it
 * shows whatever PokerData holds when the handler runs.
 */
package com.melsaro.mobilepoker.ui.service.controlers;

import com.melsaro.mobilepoker.communication.local.messages.data.LocalDefaultCurrencyData;
import com.melsaro.mobilepoker.communication.local.messages.data.LocalUpdateFilterData;
import com.melsaro.mobilepoker.communication.server.messages.data.TournamentSummaries;
import com.melsaro.mobilepoker.ui.lobby.tournament.SngTournamentCallback;
import com.melsaro.mobilepoker.ui.pokerTable.data.TableSummariesData;
import com.melsaro.mobilepoker.ui.pokerTable.data.TableType;
import com.melsaro.mobilepoker.ui.service.data.PokerData;

import java.util.ArrayList;

public class SitNGoController extends DefaultController<SngTournamentCallback> {

	private final PokerData pokerData;

    public SitNGoController(PokerData pokerData) {
    	this.pokerData = pokerData;
	}

	/**
	 * A currency switch resends the whole Sit & Go list.
	 */
	@Override
    protected void handleDefaultCurrencyChanged(LocalDefaultCurrencyData localDefaultCurrencyData) {

		SngTournamentCallback callback = null;
		while((callback = iterate()) != null) {
			// The list is fetched again for each callback instead of once before the loop.
			callback.updateTables(pokerData.getTableSummariesDataList(TableType.SIT_N_GO));
		}
    }

	/**
	 * Tournament summary changes are handled the same way, by a full resend.
	 */
	@Override
	protected void handleTournamentSummaryUpdated(TournamentSummaries tournamentSummaries) {

		SngTournamentCallback callback = null;
		while((callback = iterate()) != null) {
			callback.updateTables(pokerData.getTableSummariesDataList(TableType.SIT_N_GO));
		}
		
	}	
	
	/**
	 * The incoming summaries list is ignored; PokerData is read instead.
	 */
	@Override
    protected void handleTableSummaries(ArrayList<TableSummariesData> tableSummariesDataList) {
		
		SngTournamentCallback callback = null;
		while((callback = iterate()) != null) {
			callback.updateTables(pokerData.getTableSummariesDataList(TableType.SIT_N_GO));
		}
    }

	/**
	 * Filter changes resend the list in the form PokerData returns for SIT_N_GO.
	 */
	@Override
	protected void handleFilterUpdate(LocalUpdateFilterData localUpdateFilterData) {
		
		SngTournamentCallback callback = null;
		while((callback = iterate()) != null) {
			callback.updateTables(pokerData.getTableSummariesDataList(TableType.SIT_N_GO));
		}
	}
}
