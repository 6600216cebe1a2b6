/*
 * Keeps the ring-game lobby list current. A default currency change, new table summaries, live
 * lobby ring or selection data, and a filter update each send PokerData's list of ring table
 * summaries to every callback again. None of these handlers reads the incoming data, so the list
 * reflects whatever PokerData holds when the handler runs.
 */
package com.melsaro.mobilepoker.ui.service.controlers;

import com.melsaro.mobilepoker.communication.local.messages.data.LocalDefaultCurrencyData;
import com.melsaro.mobilepoker.communication.local.messages.data.LocalUpdateFilterData;
import com.melsaro.mobilepoker.communication.server.messages.data.LiveLobbyRingData;
import com.melsaro.mobilepoker.communication.server.messages.data.LiveLobbySelectedData;
import com.melsaro.mobilepoker.ui.pokerTable.data.TableSummariesData;
import com.melsaro.mobilepoker.ui.pokerTable.data.TableType;
import com.melsaro.mobilepoker.ui.service.data.PokerData;

import java.util.ArrayList;

public class RingController extends DefaultController<RingGameCallback> {
    /**
     * Shared state, queried again on every event and not written here.
     */
    private final PokerData pokerData;

    public RingController(PokerData pokerData) {
        this.pokerData = pokerData;
    }

    @Override
    protected void handleDefaultCurrencyChanged(LocalDefaultCurrencyData data) {
        RingGameCallback callback;
        while ((callback = iterate()) != null) {
            callback.updateRingTables(pokerData.getTableSummariesDataList(TableType.RING));
        }
    }

    @Override
    protected void handleTableSummaries(ArrayList<TableSummariesData> tableSummariesData) {
        RingGameCallback callback;
        while ((callback = iterate()) != null) {
            // The summaries passed in are not forwarded; the list is always read from PokerData,
            // requested for TableType.RING.
            callback.updateRingTables(pokerData.getTableSummariesDataList(TableType.RING));
        }
    }

    @Override
    protected void handleLiveLobbyRing(LiveLobbyRingData data) {
        RingGameCallback callback;
        while ((callback = iterate()) != null) {
            callback.updateRingTables(pokerData.getTableSummariesDataList(TableType.RING));
        }
    }

    @Override
    protected void handleLiveLobbySelected(LiveLobbySelectedData data) {
        RingGameCallback callback;
        while ((callback = iterate()) != null) {
            callback.updateRingTables(pokerData.getTableSummariesDataList(TableType.RING));
        }
    }

    @Override
    protected void handleFilterUpdate(LocalUpdateFilterData data) {
        // A filter change reaches the callbacks only through what PokerData returns for RING.
        RingGameCallback callback;
        while ((callback = iterate()) != null) {
            callback.updateRingTables(pokerData.getTableSummariesDataList(TableType.RING));
        }
    }
}
