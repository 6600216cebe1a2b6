/*
 * Opens the buy-chips dialog through every OpenBuyChipsDialogCallback, but only for the table
 * PokerData reports as active.
 */
package com.melsaro.mobilepoker.ui.service.controlers;

import com.melsaro.mobilepoker.communication.local.messages.data.LocalOpenBuyChipsDialogData;
import com.melsaro.mobilepoker.ui.pokerTable.data.TableData;
import com.melsaro.mobilepoker.ui.service.data.PokerData;

public class OpenBuyChipsDialogController extends DefaultController<OpenBuyChipsDialogCallback> {

    private final PokerData pokerData;

    public OpenBuyChipsDialogController(PokerData pokerData) {
        this.pokerData = pokerData;
    }

    @Override
    protected void handleOpenBuyChipsDialog(LocalOpenBuyChipsDialogData localOpenBuyChipsDialogData) {
        TableData tableData = pokerData.getActiveTable();
        // The request is ignored when no table is active or when its table id differs from the
        // active table's id. The cash balance is looked up by the active table's currency data.
        if (tableData != null && tableData.getTableInformation().getId() == localOpenBuyChipsDialogData.getTableId()) {
            OpenBuyChipsDialogCallback callback;
            while ((callback = super.iterate()) != null)
                callback.openBuyChipsDialog(tableData, pokerData.getCashCurrencyBalance(tableData.getCurrencyData()));
        }
    }

}
