/*
 * Keeps the Spin & Go lobby list current. A default currency change, tournament summary update,
 * new table summaries or filter update each push the SPIN_N_GO summary list to every callback that
 * iterate() returns. No handler reads its event argument; the list comes from PokerData, so it
 * shows whatever PokerData holds when the handler runs.
 */
package com.melsaro.mobilepoker.ui.service.controlers;

import com.melsaro.mobilepoker.communication.local.messages.data.LocalDefaultCurrencyData;
import com.melsaro.mobilepoker.communication.local.messages.data.LocalUpdateFilterData;
import com.melsaro.mobilepoker.communication.server.messages.data.TournamentSummaries;
import com.melsaro.mobilepoker.ui.lobby.tournament.SpinNGoTournamentCallback;
import com.melsaro.mobilepoker.ui.pokerTable.data.TableSummariesData;
import com.melsaro.mobilepoker.ui.pokerTable.data.TableType;
import com.melsaro.mobilepoker.ui.service.data.PokerData;

import java.util.ArrayList;

public class SpinNGoController extends DefaultController<SpinNGoTournamentCallback> {

	private final PokerData pokerData;

    public SpinNGoController(PokerData pokerData) {
    	this.pokerData = pokerData;
	}

	/**
	 * A currency switch resends the whole Spin & Go list.
	 */
	@Override
    protected void handleDefaultCurrencyChanged(LocalDefaultCurrencyData localDefaultCurrencyData) {

		SpinNGoTournamentCallback callback = null;
		while((callback = iterate()) != null) {
			// The list is fetched again for each callback instead of once before the loop.
			callback.updateTables(pokerData.getTableSummariesDataList(TableType.SPIN_N_GO));
		}
    }

	/**
	 * Tournament summary changes are handled the same way, by a full resend.
	 */
	@Override
	protected void handleTournamentSummaryUpdated(TournamentSummaries tournamentSummaries) {

		SpinNGoTournamentCallback callback = null;
		while((callback = iterate()) != null) {
			callback.updateTables(pokerData.getTableSummariesDataList(TableType.SPIN_N_GO));
		}
		
	}	
	
	/**
	 * The incoming summaries list is ignored; PokerData is read instead.
	 */
	@Override
    protected void handleTableSummaries(ArrayList<TableSummariesData> tableSummariesDataList) {
		
		SpinNGoTournamentCallback callback = null;
		while((callback = iterate()) != null) {
			callback.updateTables(pokerData.getTableSummariesDataList(TableType.SPIN_N_GO));
		}
    }

	/**
	 * Filter changes resend the list in the form PokerData returns for SPIN_N_GO.
	 */
	@Override
	protected void handleFilterUpdate(LocalUpdateFilterData localUpdateFilterData) {
		
		SpinNGoTournamentCallback callback = null;
		while((callback = iterate()) != null) {
			callback.updateTables(pokerData.getTableSummariesDataList(TableType.SPIN_N_GO));
		}
	}
}
