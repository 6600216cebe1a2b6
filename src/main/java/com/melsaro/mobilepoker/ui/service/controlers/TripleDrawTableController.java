/*
 * Forwards triple-draw table events to registered TripleDrawTableCallbacks, adding display
 * settings where cards are drawn. Discard count and discard requests pass on as plain values taken
 * from their local messages. A finished replacement and a card selection both look up table data
 * in PokerData. Each builds a CardConfig from the table variant and the user's Hold'em layout
 * setting. A finished replacement reaches callbacks only when it belongs to the active table,
 * while a selection always uses the active table.
 */
package com.melsaro.mobilepoker.ui.service.controlers;

import com.melsaro.mobilepoker.communication.local.messages.data.LocalCardSelectedData;
import com.melsaro.mobilepoker.communication.local.messages.data.LocalDiscardCardCountData;
import com.melsaro.mobilepoker.communication.local.messages.data.LocalDiscardCardsData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.ReplaceCardsOverData;
import com.melsaro.mobilepoker.ui.pokerTable.CardConfig;
import com.melsaro.mobilepoker.ui.pokerTable.data.TableData;
import com.melsaro.mobilepoker.ui.service.data.PokerData;
import com.melsaro.mobilepoker.util.PokerUtil;

public class TripleDrawTableController extends DefaultController<TripleDrawTableCallback> {

    private final PokerData pokerData;

    public TripleDrawTableController(PokerData pokerData) {
        this.pokerData = pokerData;
    }

    /**
     * Update discard card count.
     *
     * @param discardCardCountData the discard card count data
     */
    @Override
    protected void handleDiscardCount(LocalDiscardCardCountData discardCardCountData) {
        TripleDrawTableCallback activity;
        while ((activity = super.iterate()) != null) {
            // Only the count is passed on, not the message object.
            activity.discardCardCountChanged(discardCardCountData.getCount());
        }
    }

    /**
     * Discard cards.
     *
     * @param localDiscardCardsData the local discard cards data
     */
    @Override
    protected void handleDiscardCards(LocalDiscardCardsData localDiscardCardsData) {
        TripleDrawTableCallback activity = null;
        while ((activity = super.iterate()) != null) {
            // The message is unpacked so callbacks get the table id, hand number and replace-none
            // flag as plain values.
            activity.discardSelectedCards(localDiscardCardsData.getTableId(), localDiscardCardsData.getHandNumber(), localDiscardCardsData.isReplaceNone());
        }
    }

    /**
     * Handle replace cards over.
     *
     * @param replaceCardsOverData the replace cards over data
     */
    @Override
    protected void handleReplaceCardsOver(ReplaceCardsOverData replaceCardsOverData) {
        TableData tableData = pokerData.getTableData(replaceCardsOverData.getTableId());
        // Replacements for tables that are not loaded or lack information are dropped, as are
        // those for players not found at the table.
        if (tableData == null || tableData.getTableInformation() == null) return;
        PlayerData target = tableData.getPlayer(replaceCardsOverData.getPlayerId());
        if (target == null) return;

        int variant = tableData.getVariant();
        // Side-by-side layout needs both the user setting and a Hold'em variant; with the setting
        // on and a non-Hold'em variant the result is false.
        boolean isHoldemWithNextToEachOther = pokerData.getSettings().shouldHoldemCardsBeNextToEachOther() && PokerUtil.isHoldem(variant);
        boolean shouldEnlargeCards = PokerUtil.getShouldEnlargeCards(variant);
        // One CardConfig instance is shared by all callbacks in the loop below.
        CardConfig cardConfig = new CardConfig();
        cardConfig.setEnlargeCards(shouldEnlargeCards)
                .setCardsNextToEachOther(isHoldemWithNextToEachOther);


        // The lookups above run even for an inactive table; only the notification is limited to
        // the active table.
        if (isTableActive(replaceCardsOverData.getTableId())) {
            TripleDrawTableCallback activity;
            while ((activity = super.iterate()) != null) {
                activity.playerReplacedCards(target, tableData, cardConfig);
            }
        }
    }

    /**
     * Handle select card.
     *
     * @param data the     data
     */
    @Override
    protected void handleSelectCard(LocalCardSelectedData data) {
        // The selection carries no table id, so it applies to the active table and is dropped when
        // there is none or the local player's data is absent.
        TableData activeTable = pokerData.getActiveTable();
        if (activeTable == null || activeTable.getMyData() == null) {
            return;
        }
        int variant = activeTable.getVariant();
        // Built the same way as in handleReplaceCardsOver, so both events lay out cards by the
        // same rule.
        boolean isHoldemWithNextToEachOther = pokerData.getSettings().shouldHoldemCardsBeNextToEachOther() && PokerUtil.isHoldem(variant);
        boolean shouldEnlargeCards = PokerUtil.getShouldEnlargeCards(variant);
        CardConfig cardConfig = new CardConfig();
        cardConfig.setEnlargeCards(shouldEnlargeCards)
                .setCardsNextToEachOther(isHoldemWithNextToEachOther);

        TripleDrawTableCallback activity;
        while ((activity = super.iterate()) != null) {
            activity.selectCard(activeTable, data.getIndex(), data.isSelected(), cardConfig);
        }
    }

    /**
     * Compares against the active table id held in PokerData at the moment of the call.
     */
    private boolean isTableActive(int tableId) {
        return tableId == pokerData.getActiveTableId();
    }

}
