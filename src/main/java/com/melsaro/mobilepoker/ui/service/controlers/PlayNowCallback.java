/*
 * Listener that receives the play-now table summaries together with the current filters and
 * default currency, so all three arrive together on each refresh.
 */
package com.melsaro.mobilepoker.ui.service.controlers;

import com.melsaro.mobilepoker.communication.server.messages.data.CurrencyData;
import com.melsaro.mobilepoker.ui.lobby.PlayNowFilters;
import com.melsaro.mobilepoker.ui.pokerTable.data.TableSummariesData;

import java.util.ArrayList;

public interface PlayNowCallback extends Callback {

    void updateTables(ArrayList<TableSummariesData> tableSummariesDataList, PlayNowFilters playNowFilters, CurrencyData defaultCurrency);
}
