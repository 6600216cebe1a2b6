/*
 * Listener asked to open the buy-chips dialog for a table, given its data and the cash balance in
 * that table's currency.
 */
package com.melsaro.mobilepoker.ui.service.controlers;

import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.CurrencyBalanceData;
import com.melsaro.mobilepoker.ui.pokerTable.data.TableData;

public interface OpenBuyChipsDialogCallback extends Callback {

    void openBuyChipsDialog(TableData tableData, CurrencyBalanceData cashBalance);

}
