/*
 * Receives the full list of ring table summaries whenever the ring lobby should be redrawn.
 */
package com.melsaro.mobilepoker.ui.service.controlers;

import com.melsaro.mobilepoker.communication.server.messages.data.RingSummariesData;

import java.util.ArrayList;

public interface RingGameCallback extends Callback {

    void updateRingTables(ArrayList<RingSummariesData> ringSummariesDatas);

}
