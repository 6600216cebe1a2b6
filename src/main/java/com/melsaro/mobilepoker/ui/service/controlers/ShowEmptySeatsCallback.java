/*
 * Declares the listener that gets what a view needs to redraw a table when empty seats are shown:
 * the table, cash currency balance, card layout and settings.
 */
package com.melsaro.mobilepoker.ui.service.controlers;

import com.melsaro.mobilepoker.communication.server.messages.data.SettingsData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.CurrencyBalanceData;
import com.melsaro.mobilepoker.ui.pokerTable.CardConfig;
import com.melsaro.mobilepoker.ui.pokerTable.data.TableData;

public interface ShowEmptySeatsCallback extends Callback {

    public void onShowEmptySeatsChanged(TableData tableData, CurrencyBalanceData currencyBalanceData, CardConfig cardConfig, SettingsData settingsData);
}
