package com.melsaro.mobilepoker.ui.service.controlers;

import com.melsaro.mobilepoker.communication.server.messages.data.RingSummariesData;

/**
 * isPromoteTournament tells the UI how to present the seating for a table that is not among the
 * recent tables.
 */
public interface WaitListTableCallback extends Callback {

    /**
     * On waiting player seated.
     *
     * @param summarieData        the ring summaries
     * @param isPromoteTournament the is promote tournament
     */
    void onWaitingPlayerSeated(RingSummariesData summarieData, boolean isPromoteTournament);
}
