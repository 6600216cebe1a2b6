/*
 * A Callback sub-interface; each onRingSummaryChanged call carries one RingSummariesData.
 */
package com.melsaro.mobilepoker.ui.service.controlers;

import com.melsaro.mobilepoker.communication.server.messages.data.RingSummariesData;

/**
 * Receives the stored summary of a ring table that the live lobby changed.
 */
public interface LiveLobbySelectedCallback extends Callback {

    void onRingSummaryChanged(RingSummariesData ringSummariesData);
}
