/*
 * Routes click and double-click gestures on the large cards to callbacks for the active table. It
 * builds the same variant-based CardConfig used for table card layout.
 */
package com.melsaro.mobilepoker.ui.service.controlers;

import com.melsaro.mobilepoker.communication.local.messages.data.LocalLargeCardsGestureData;
import com.melsaro.mobilepoker.communication.local.messages.request.LocalLargeCardsGestureRequest;
import com.melsaro.mobilepoker.ui.pokerTable.CardConfig;
import com.melsaro.mobilepoker.ui.pokerTable.callbacks.LargeCardsGestureCallback;
import com.melsaro.mobilepoker.ui.pokerTable.data.TableData;
import com.melsaro.mobilepoker.ui.service.data.PokerData;
import com.melsaro.mobilepoker.util.PokerUtil;

public class LargeCardsGestureController extends DefaultController<LargeCardsGestureCallback> {

    private final PokerData pokerData;

    public LargeCardsGestureController(PokerData pokerData) {
        this.pokerData = pokerData;
    }

    /**
     * The CardConfig is built from the active table's variant: side by side only for Hold'em with
     * the setting on, and enlarged as PokerUtil decides for the variant. Only CLICK passes this
     * config. DOUBLE_CLICK passes just the table, and any other gesture type calls nothing. The
     * active table is fetched from PokerData again for each callback.
     */
    @Override
    protected void handleLargeCardsGesture(LocalLargeCardsGestureData localLargeCardsGestureData) {
        TableData tableData = pokerData.getActiveTable();
        int variant = tableData.getVariant();

        boolean cardsNextToEachOther = pokerData.getSettings().shouldHoldemCardsBeNextToEachOther() && PokerUtil.isHoldem(variant);
        boolean shouldEnlargeCards = PokerUtil.getShouldEnlargeCards(variant);

        CardConfig cardConfig = new CardConfig();
        cardConfig.setEnlargeCards(shouldEnlargeCards).setCardsNextToEachOther(cardsNextToEachOther);
        LargeCardsGestureCallback callback;
        while ((callback = super.iterate()) != null) {
            if (localLargeCardsGestureData.getGestureEventType() == LocalLargeCardsGestureRequest.GestureEventType.CLICK) {
                callback.onCardsClick(pokerData.getActiveTable(), cardConfig);
            } else if (localLargeCardsGestureData.getGestureEventType() == LocalLargeCardsGestureRequest.GestureEventType.DOUBLE_CLICK) {
                callback.onCardsDoubleClick(pokerData.getActiveTable());
            }
        }
    }

}
