/*
 * Pushes a ring table's summary to callbacks when the live lobby selects a table or reports ring
 * data. Both handlers look the summary up in PokerData by the event's table id, and unknown ids
 * are dropped.
 */
package com.melsaro.mobilepoker.ui.service.controlers;

import com.melsaro.mobilepoker.communication.server.messages.data.LiveLobbyRingData;
import com.melsaro.mobilepoker.communication.server.messages.data.LiveLobbySelectedData;
import com.melsaro.mobilepoker.communication.server.messages.data.RingSummariesData;
import com.melsaro.mobilepoker.ui.service.data.PokerData;

public class LiveLobbySelectedController extends DefaultController<LiveLobbySelectedCallback> {

    private final PokerData pokerData;

    public LiveLobbySelectedController(PokerData pokerData) {
        this.pokerData = pokerData;
    }

    /**
     * A table with no ring summaries in PokerData returns without calling any callback.
     */
    @Override
    protected void handleLiveLobbySelected(LiveLobbySelectedData liveLobbySelectedData) {
        RingSummariesData ringSummariesData = pokerData.getRingSummaries(liveLobbySelectedData.getIdTable());
        if (ringSummariesData == null) {
            return;
        }

        LiveLobbySelectedCallback callback;
        while ((callback = super.iterate()) != null) {
            callback.onRingSummaryChanged(ringSummariesData);
        }
    }

    /**
     * Behaves the same as the selection handler, but takes its table id from the ring data.
     * Callbacks cannot tell which of the two events produced the summary.
     */
    @Override
    protected void handleLiveLobbyRing(LiveLobbyRingData liveLobbyRingData) {
        RingSummariesData ringSummariesData = pokerData.getRingSummaries(liveLobbyRingData.getIdTable());
        if (ringSummariesData == null) {
            return;
        }

        LiveLobbySelectedCallback callback;
        while ((callback = super.iterate()) != null) {
            callback.onRingSummaryChanged(ringSummariesData);
        }
    }
}
