/*
 * On a fold event, passes PokerData's active table to each callback.
 */
package com.melsaro.mobilepoker.ui.service.controlers;

import com.melsaro.mobilepoker.ui.service.data.PokerData;

public class FoldController extends DefaultController<FoldCallback> {

    private final PokerData pokerData;

    public FoldController(PokerData pokerData) {
        this.pokerData = pokerData;
    }

    /**
     * Takes no event data; the table is always the active one, looked up again for each callback.
     */
    @Override
    protected void handleFold() {
        FoldCallback callback;
        while ((callback = super.iterate()) != null) {
            callback.onFold(pokerData.getActiveTable());
        }
    }
}
