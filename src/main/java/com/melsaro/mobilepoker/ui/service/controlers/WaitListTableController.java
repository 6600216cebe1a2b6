/*
 * For a player-waiting message, finds the ring summary of the table in PokerData and tells each
 * WaitListTableCallback about it. A flag goes with it that is true only when the table is not in
 * the recent tables list. Messages for tables with no ring summary are dropped.
 */
package com.melsaro.mobilepoker.ui.service.controlers;

import com.melsaro.mobilepoker.communication.server.messages.data.RingSummariesData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerWaitingData;
import com.melsaro.mobilepoker.ui.recentTableBar.RecentTablesDto;
import com.melsaro.mobilepoker.ui.service.data.PokerData;

public class WaitListTableController extends DefaultController<WaitListTableCallback> {

    private final PokerData pokerData;

    public WaitListTableController(PokerData pokerData) {
        this.pokerData = pokerData;
    }

    /**
     * Player waiting to data
     *
     * @param playerWaitingData the player waiting data
     */
    @Override
    protected void handlePlayerWaitingData(PlayerWaitingData playerWaitingData) {
        final RingSummariesData ringSummaries = pokerData.getRingSummaries(playerWaitingData.getTableId());
        if (ringSummaries == null) return;

        // Starts true and turns false at the first recent-table entry whose id matches; an empty
        // recent list leaves it true. Example: recent ids 4 and 9 with summary id 9 gives false,
        // while summary id 7 gives true.
        boolean isPromoteTournament = true;
        // Matching uses the summary's own id rather than the table id in the message.
        for (RecentTablesDto recentTablesDto : pokerData.getRecentTablesList()) {
            if (recentTablesDto.getTableId() == ringSummaries.getId()) {
                isPromoteTournament = false;
                break;
            }
        }

        WaitListTableCallback activity;
        while ((activity = super.iterate()) != null) {
            // The flag is worked out once, so every callback receives the same value.
            activity.onWaitingPlayerSeated(ringSummaries, isPromoteTournament);
        }
    }
}
