/*
 * Refreshes the recent-tables bar. Six events (fold, turn change, table info, table switch,
 * tournament information and end of hand) each send PokerData's current recent-tables list to
 * every callback. None of these handlers reads the event's own data; each event serves only as a
 * trigger, so the bar shows whatever PokerData holds when the handler runs.
 */
package com.melsaro.mobilepoker.ui.service.controlers;

import com.melsaro.mobilepoker.communication.server.messages.data.TournamentInformationData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.EndOfHandData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerBidActionData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerTurnChangeData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.TableInformationData;
import com.melsaro.mobilepoker.ui.recentTableBar.RecentTableBarCallback;
import com.melsaro.mobilepoker.ui.service.data.PokerData;

public class RecentBarController extends DefaultController<RecentTableBarCallback> {
    /**
     * Not final, unlike the fields of the other controllers, but it is assigned only in the
     * constructor.
     */
    private PokerData pokerData;

    public RecentBarController(PokerData pokerData) {
        this.pokerData = pokerData;
    }

    @Override
    protected void handleFold(PlayerBidActionData playerBidActionData) {
        RecentTableBarCallback callback;
        while ((callback = iterate()) != null) {
            // getRecentTablesList() is called once per callback rather than once per event, so
            // each callback receives its own fetch of the list.
            callback.updateRecentBar(pokerData.getRecentTablesList());
        }
    }

    @Override
    protected void handlePlayerTurnChange(PlayerTurnChangeData playerTurnChangeData) {
        RecentTableBarCallback callback;
        while ((callback = iterate()) != null) {
            callback.updateRecentBar(pokerData.getRecentTablesList());
        }
    }

    @Override
    protected void handleTableInfo(TableInformationData tableInformationData) {
        RecentTableBarCallback callback;
        while ((callback = iterate()) != null) {
            callback.updateRecentBar(pokerData.getRecentTablesList());
        }
    }

    @Override
    protected void handleSwitchTable(int table) {
        RecentTableBarCallback callback;
        while ((callback = iterate()) != null) {
            callback.updateRecentBar(pokerData.getRecentTablesList());
        }
    }

    @Override
    protected void handleTournamentInformationData(TournamentInformationData tournamentInformationData) {
        RecentTableBarCallback callback;
        while ((callback = iterate()) != null) {
            callback.updateRecentBar(pokerData.getRecentTablesList());
        }
    }

    @Override
    protected void handleEndOfHand(EndOfHandData endOfHandData) {
        RecentTableBarCallback callback;
        while ((callback = iterate()) != null) {
            callback.updateRecentBar(pokerData.getRecentTablesList());
        }
    }
}
