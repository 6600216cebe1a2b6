/*
 * Reacts to a show-empty-seats event for the active table. It builds one card layout from the
 * table variant and the settings, then passes that layout with the table, cash balance and current
 * settings to each callback that iterate() returns.
 */
package com.melsaro.mobilepoker.ui.service.controlers;

import com.melsaro.mobilepoker.communication.local.messages.data.LocalShowEmptySeatsData;
import com.melsaro.mobilepoker.communication.server.messages.data.SettingsData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.CurrencyBalanceData;
import com.melsaro.mobilepoker.ui.pokerTable.CardConfig;
import com.melsaro.mobilepoker.ui.pokerTable.data.TableData;
import com.melsaro.mobilepoker.ui.service.data.PokerData;
import com.melsaro.mobilepoker.util.PokerUtil;

public class ShowEmptySeatsController extends DefaultController<ShowEmptySeatsCallback> {

    private PokerData pokerData;

    public ShowEmptySeatsController(PokerData pokerData) {
        this.pokerData = pokerData;
    }

    @Override
    protected void handleShowEmptySeats(LocalShowEmptySeatsData localShowEmptySeatsData) {
        // With no active table there is no variant or currency to work from, so the event is
        // dropped.
        TableData tableData = pokerData.getActiveTable();
        if (tableData == null)
            return;

        int variant = tableData.getVariant();

        boolean cardsNextToEachOther = false;
        SettingsData settingsData = pokerData.getSettings();
        // Side-by-side cards need both the user setting and a Hold'em variant; for any other
        // variant the setting has no effect.
        if (settingsData.shouldHoldemCardsBeNextToEachOther() && PokerUtil.isHoldem(variant)) {
            cardsNextToEachOther = true;
        }

        boolean enlargeCards = PokerUtil.getShouldEnlargeCards(variant);
        // A single config is built before the loop and the same object goes to every callback.
        CardConfig cardConfig = new CardConfig();
        cardConfig.setEnlargeCards(enlargeCards).setCardsNextToEachOther(cardsNextToEachOther);
        ShowEmptySeatsCallback callback = null;
        while ((callback = iterate()) != null) {
            // The table is read again by active id for each callback, while the currency still
            // comes from the table read above.
            TableData table = pokerData.getTableData(pokerData.getActiveTableId());
            CurrencyBalanceData currencyBalanceData = pokerData.getCashCurrencyBalance(tableData.getCurrencyData());
            callback.onShowEmptySeatsChanged(table, currencyBalanceData, cardConfig, pokerData.getSettings());
        }
    }
}
