/*
 * Pushes mixed-game table data to MixTableDetailsCallback listeners. Full details come from the
 * ring summary stored in PokerData for the message's table. Variant changes are forwarded only for
 * the active table.
 */
package com.melsaro.mobilepoker.ui.service.controlers;

import com.melsaro.mobilepoker.communication.server.messages.data.MixTableDetailsData;
import com.melsaro.mobilepoker.communication.server.messages.data.MixVariantTableData;
import com.melsaro.mobilepoker.ui.service.data.PokerData;

public class MixTableController extends DefaultController<MixTableDetailsCallback> {

    private final PokerData pokerData;

    public MixTableController(PokerData pokerData) {
        this.pokerData = pokerData;
    }

    /**
     * The message is used only for its table id. The details sent are the ones held in the stored
     * ring summaries, not the incoming object.
     */
    @Override
    protected void handleMixTableDetails(MixTableDetailsData mixTableDetailsData) {
        MixTableDetailsCallback callback;
        while ((callback = super.iterate()) != null)
            callback.onMixTableDetails(pokerData.getRingSummaries(mixTableDetailsData.getTableId()).getMixTableDetailsData());
    }

    @Override
    protected void handleMixTableVariantUpdate(MixVariantTableData mixVariantTableData) {
        // Variant updates for any table other than getActiveTableId() are dropped. Listeners then
        // receive that table's TableData from PokerData.
        if (isTableActive(mixVariantTableData.getTableId())) {
            MixTableDetailsCallback callback;
            while ((callback = super.iterate()) != null)
                callback.mixTableVariantUpdated(pokerData.getTableData(mixVariantTableData.getTableId()));
        }
    }

    private boolean isTableActive(int tableId) {
        return tableId == pokerData.getActiveTableId();
    }
}
