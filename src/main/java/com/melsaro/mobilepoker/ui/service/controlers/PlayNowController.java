/*
 * Refreshes PlayNowCallback listeners whenever an input to the play-now list changes: default
 * currency, table summaries, live lobby ring data, selected lobby data or filters. Every handler
 * ignores its argument and sends the same three values read from PokerData: the PLAY_NOW
 * summaries, the play-now filters and the default currency. Listeners therefore see whatever
 * PokerData holds at call time, and the message only triggers the refresh.
 */
package com.melsaro.mobilepoker.ui.service.controlers;

import com.melsaro.mobilepoker.communication.local.messages.data.LocalDefaultCurrencyData;
import com.melsaro.mobilepoker.communication.local.messages.data.LocalPlayNowFiltersUpdateData;
import com.melsaro.mobilepoker.communication.server.messages.data.LiveLobbyRingData;
import com.melsaro.mobilepoker.communication.server.messages.data.LiveLobbySelectedData;
import com.melsaro.mobilepoker.ui.pokerTable.data.TableSummariesData;
import com.melsaro.mobilepoker.ui.pokerTable.data.TableType;
import com.melsaro.mobilepoker.ui.service.data.PokerData;

import java.util.ArrayList;

public class PlayNowController extends DefaultController<PlayNowCallback> {

    private final PokerData pokerData;

    public PlayNowController(PokerData pokerData) {
        this.pokerData = pokerData;
    }

    @Override
    protected void handleDefaultCurrencyChanged(LocalDefaultCurrencyData localDefaultCurrencyData) {
        PlayNowCallback callback;
        // All five handlers share this body, so a change to what listeners receive has to be made
        // in each of them.
        while ((callback = super.iterate()) != null)
            callback.updateTables(pokerData.getTableSummariesDataList(TableType.PLAY_NOW),
                    pokerData.getPlayNowFilters(),
                    pokerData.getDefaultCurrency());
    }

    /**
     * The list passed in is not forwarded. The list sent is fetched from PokerData by table type,
     * so it can differ from this message's summaries.
     */
    @Override
    protected void handleTableSummaries(ArrayList<TableSummariesData> tableSummariesData) {
        PlayNowCallback callback;
        while ((callback = super.iterate()) != null)
            callback.updateTables(pokerData.getTableSummariesDataList(TableType.PLAY_NOW),
                    pokerData.getPlayNowFilters(),
                    pokerData.getDefaultCurrency());
    }

    @Override
    protected void handleLiveLobbyRing(LiveLobbyRingData liveLobbyRingData) {
        PlayNowCallback callback;
        while ((callback = super.iterate()) != null)
            callback.updateTables(pokerData.getTableSummariesDataList(TableType.PLAY_NOW),
                    pokerData.getPlayNowFilters(),
                    pokerData.getDefaultCurrency());
    }

    /**
     * The new filters are read back through getPlayNowFilters, not taken from the update message.
     */
    @Override
    protected void handlePlayNowFilterUpdate(LocalPlayNowFiltersUpdateData localPlayNowFiltersUpdateData) {
        PlayNowCallback callback;
        while ((callback = super.iterate()) != null)
            callback.updateTables(pokerData.getTableSummariesDataList(TableType.PLAY_NOW),
                    pokerData.getPlayNowFilters(),
                    pokerData.getDefaultCurrency());
    }

    @Override
    protected void handleLiveLobbySelected(LiveLobbySelectedData liveLobbySelectedData) {
        PlayNowCallback callback;
        while ((callback = super.iterate()) != null)
            callback.updateTables(pokerData.getTableSummariesDataList(TableType.PLAY_NOW),
                    pokerData.getPlayNowFilters(),
                    pokerData.getDefaultCurrency());
    }
}
