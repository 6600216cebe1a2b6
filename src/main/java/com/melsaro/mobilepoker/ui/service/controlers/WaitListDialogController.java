/*
 * For a player-waiting message, looks up the ring summary of its table in PokerData and gives it
 * to each registered WaitListCallback. Messages for tables with no ring summary are dropped.
 */
package com.melsaro.mobilepoker.ui.service.controlers;

import com.melsaro.mobilepoker.communication.server.messages.data.RingSummariesData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerWaitingData;
import com.melsaro.mobilepoker.ui.service.data.PokerData;

public class WaitListDialogController extends DefaultController<WaitListCallback> {

    private final PokerData pokerData;

    public WaitListDialogController(PokerData pokerData) {
        this.pokerData = pokerData;
    }

    /**
     * Player waiting to data
     *
     * @param playerWaitingData the player waiting data
     */
    @Override
    protected void handlePlayerWaitingData(PlayerWaitingData playerWaitingData) {
        // Looked up once and reused, so all callbacks receive the same summary object.
        final RingSummariesData ringSummaries = pokerData.getRingSummaries(playerWaitingData.getTableId());
        // Without a summary there is nothing to show, and no callback is called.
        if (ringSummaries == null) return;

        WaitListCallback activity;
        while ((activity = super.iterate()) != null) {
            activity.onWaitingPlayerSeated(ringSummaries);
        }
    }
}
