/*
 * For a player-waiting message, gives each registered WaitListCallback the ring summary of the
 * table from PokerData, and does nothing when that table has no summary.
 */
package com.melsaro.mobilepoker.ui.service.controlers;

import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerWaitingData;
import com.melsaro.mobilepoker.ui.service.data.PokerData;

/**
 * The type Wait list lobby controller.
 */
public class WaitListLobbyController extends DefaultController<WaitListCallback> {

    private final PokerData pokerData;

    public WaitListLobbyController(PokerData pokerData) {
        this.pokerData = pokerData;
    }

    /**
     * Player waiting to data
     *
     * @param playerWaitingData the player waiting data
     */
    @Override
    protected void handlePlayerWaitingData(PlayerWaitingData playerWaitingData) {
        // This lookup only tests that a summary is present; the summary passed on is fetched again
        // below.
        if (pokerData.getRingSummaries(playerWaitingData.getTableId()) == null) {
            return;
        }

        WaitListCallback activity;
        while ((activity = super.iterate()) != null) {
            // The summary is looked up once per callback rather than reused from the check above.
            activity.onWaitingPlayerSeated(pokerData.getRingSummaries(playerWaitingData.getTableId()));
        }
    }
}
