/*
 * Answers both filter-update and get-filters requests the same way. It reads the filters for the
 * request's table type from PokerData and passes them, with the current play-now setting, to each
 * callback.
 */
package com.melsaro.mobilepoker.ui.service.controlers;

import com.melsaro.mobilepoker.communication.local.messages.data.LocalGetFiltersData;
import com.melsaro.mobilepoker.communication.local.messages.data.LocalUpdateFilterData;
import com.melsaro.mobilepoker.ui.service.data.PokerData;

public class FilterController extends DefaultController<FilterCallback> {

    private PokerData pokerData;

    public FilterController(PokerData pokerData) {
        this.pokerData = pokerData;
    }

    /**
     * The update data supplies only the table type. The filters themselves are read back from
     * PokerData, so callbacks see whatever PokerData holds at the time of the call.
     */
    @Override
    protected void handleFilterUpdate(LocalUpdateFilterData localUpdateFilterData) {
        FilterCallback callback;
        while ((callback = super.iterate()) != null) {
            callback.onFilterChanged(pokerData.getFilters(localUpdateFilterData.getTableType()), pokerData.getSettings().shouldHavePlayNow());
        }
    }

    /**
     * Same as the update handler, keyed by the table type in the get request.
     */
    @Override
    protected void handleGetFilters(LocalGetFiltersData localGetFiltersData) {
        FilterCallback callback;
        while ((callback = super.iterate()) != null) {
            callback.onFilterChanged(pokerData.getFilters(localGetFiltersData.getTableType()), pokerData.getSettings().shouldHavePlayNow());
        }
    }
}
