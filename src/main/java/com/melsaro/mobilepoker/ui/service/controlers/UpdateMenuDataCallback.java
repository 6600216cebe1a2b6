package com.melsaro.mobilepoker.ui.service.controlers;

import com.melsaro.mobilepoker.communication.server.messages.data.CurrencyData;
import com.melsaro.mobilepoker.ui.lobby.Filters;

import java.util.List;
import java.util.Map;

/**
 * currencies is the full list; the two ids pick the cash and world currencies; filters is keyed by
 * integer id; havePlayNow toggles the play-now entry.
 */
public interface UpdateMenuDataCallback extends Callback {
    /**
     * Update menu data.
     *
     * @param currencies      the currencies
     * @param cashCurrencyId  the cash currency id
     * @param worldCurrencyId the world currency id
     * @param filters         the filters
     * @param havePlayNow     the have play now
     */
    void updateMenuData(List<CurrencyData> currencies, int cashCurrencyId, int worldCurrencyId,
                        Map<Integer, Filters> filters, boolean havePlayNow);
}
