package com.melsaro.mobilepoker.ui.service.controlers;

import com.melsaro.mobilepoker.communication.server.messages.data.RingSummariesData;

/**
 * Notifies that a wait-listed player was seated at a ring table.
 */
public interface WaitListCallback extends Callback {
    /**
     * On waiting player seated.
     *
     * @param ringSummaries the ring summaries
     */
    void onWaitingPlayerSeated(RingSummariesData ringSummaries);
}
