/*
 * Forwards dealer bounty ring events to the registered callbacks, but only when the event's table
 * is the one currently shown. Each handler looks the table up in the shared PokerData, builds a
 * CardConfig from the table's poker variant and the user's settings, and hands the table, the
 * bounty data and that config to each callback. Award and collect events follow the same steps and
 * differ only in the callback method they call.
 */
package com.melsaro.mobilepoker.ui.service.controlers;

import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.BountyRingData;
import com.melsaro.mobilepoker.ui.pokerTable.CardConfig;
import com.melsaro.mobilepoker.ui.pokerTable.data.TableData;
import com.melsaro.mobilepoker.ui.service.data.PokerData;
import com.melsaro.mobilepoker.util.PokerUtil;

public class DealerBountyController extends DefaultController<DealerBountyCallback> {

    private final PokerData pokerData;

    public DealerBountyController(PokerData pokerData) {
        this.pokerData = pokerData;
    }

    /**
     * Does nothing if PokerData has no table for the event's table id. Callbacks are only reached
     * when that table is the active one.
     */
    @Override
    protected void handleBountyRingAward(BountyRingData bountyRingData) {
        TableData tableData = pokerData.getTableData(bountyRingData.getTableId());
        if (tableData == null) {
            return;
        }
        int variant = tableData.getVariant();
        // Cards are laid side by side only when the user setting is on and the variant is Hold'em.
        // A non-Hold'em table gets false even if the setting is on.
        boolean cardsNextToEachOther = pokerData.getSettings().shouldHoldemCardsBeNextToEachOther() && PokerUtil.isHoldem(variant);
        boolean shouldEnlargeCards = PokerUtil.getShouldEnlargeCards(variant);
        CardConfig cardConfig = new CardConfig();
        cardConfig.setEnlargeCards(shouldEnlargeCards).setCardsNextToEachOther(cardsNextToEachOther);
        // The check uses the id stored in the table's own information, not the id carried by the
        // event.
        if (isTableActive(tableData.getTableInformation().getId())) {
            DealerBountyCallback callback;
            while ((callback = super.iterate()) != null) {
                callback.bountyAwarded(tableData, bountyRingData, cardConfig);
            }
        }
    }

    /**
     * Same lookup, CardConfig and active-table check as the award handler; only bountyCollected is
     * called instead.
     */
    @Override
    protected void handleBountyRingCollect(BountyRingData bountyRingData) {
        TableData tableData = pokerData.getTableData(bountyRingData.getTableId());
        if (tableData == null) {
            return;
        }
        int variant = tableData.getVariant();
        boolean cardsNextToEachOther = pokerData.getSettings().shouldHoldemCardsBeNextToEachOther() && PokerUtil.isHoldem(variant);
        boolean shouldEnlargeCards = PokerUtil.getShouldEnlargeCards(variant);
        CardConfig cardConfig = new CardConfig();
        cardConfig.setEnlargeCards(shouldEnlargeCards).setCardsNextToEachOther(cardsNextToEachOther);

        if (isTableActive(tableData.getTableInformation().getId())) {
            DealerBountyCallback callback;
            while ((callback = super.iterate()) != null) {
                callback.bountyCollected(tableData, bountyRingData, cardConfig);
            }
        }
    }

    /**
     * True only when the id equals PokerData's active table id.
     */
    private boolean isTableActive(int tableId) {
        return tableId == pokerData.getActiveTableId();
    }

}
