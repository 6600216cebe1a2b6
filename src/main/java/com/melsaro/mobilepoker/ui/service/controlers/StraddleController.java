/*
 * Forwards private player data as a straddle status change. When the data's table is known and is
 * the active one, each callback from iterate() gets that table.
 */
package com.melsaro.mobilepoker.ui.service.controlers;

import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerPrivateData;
import com.melsaro.mobilepoker.ui.pokerTable.data.TableData;
import com.melsaro.mobilepoker.ui.service.data.PokerData;

public class StraddleController extends DefaultController<StraddleCallback> {

    private final PokerData pokerData;

    public StraddleController(PokerData pokerData) {
        this.pokerData = pokerData;
    }

    /**
     * Compares against the active id, so updates for background tables produce no callback.
     */
    private boolean isTableActive(int tableId) {
        return tableId == pokerData.getActiveTableId();
    }

    @Override
    protected void handlePlayerPrivateData(PlayerPrivateData playerPrivateData) {

        TableData tableData = pokerData.getTableData(playerPrivateData.getTableId());
        // Table ids that PokerData does not know are ignored.
        if (tableData == null)
            return;

        if(isTableActive(playerPrivateData.getTableId())) {
            StraddleCallback callback = null;
            while ((callback = iterate()) != null) {
                callback.onStraddleStatusChanged(tableData);
            }
        }
    }
}
