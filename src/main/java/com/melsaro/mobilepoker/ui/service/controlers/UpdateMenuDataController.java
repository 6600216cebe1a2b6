/*
 * On a default currency change, gathers menu data from PokerData and passes it to each registered
 * UpdateMenuDataCallback: all currencies, the default currency's id, the world currency id, the
 * filters and the play-now setting.
 */
package com.melsaro.mobilepoker.ui.service.controlers;

import com.melsaro.mobilepoker.communication.local.messages.data.LocalDefaultCurrencyData;
import com.melsaro.mobilepoker.ui.service.data.PokerData;

/**
 * The type Update menu data controller.
 */
public class UpdateMenuDataController extends DefaultController<UpdateMenuDataCallback> {
    private final PokerData pokerData;

    public UpdateMenuDataController(PokerData pokerData) {
        this.pokerData = pokerData;
    }

    /**
     * Handle local default currency  changed.
     *
     * @param data the data
     */
    @Override
    protected void handleDefaultCurrencyChanged(LocalDefaultCurrencyData data) {
        UpdateMenuDataCallback updateMenuDataCallback;
        while ((updateMenuDataCallback = super.iterate()) != null) {
            // The default currency's id fills the cash currency parameter, and all five values are
            // fetched again for each callback.
            updateMenuDataCallback.updateMenuData(
                    pokerData.getCurrencies(),
                    pokerData.getDefaultCurrency().getId(),
                    pokerData.getWorldCurrencyId(),
                    pokerData.getFilters(),
                    pokerData.getSettings().shouldHavePlayNow());
        }
    }
}
