package com.melsaro.mobilepoker.ui.service.controlers;

import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerData;
import com.melsaro.mobilepoker.ui.pokerTable.CardConfig;
import com.melsaro.mobilepoker.ui.pokerTable.data.TableData;

/**
 * UI hooks for the triple-draw table: discard count, discarding, other players' replacements and
 * card selection.
 */
public interface TripleDrawTableCallback extends Callback {

    /**
     * Discard card count changed.
     *
     * @param count the count
     */
    void discardCardCountChanged(int count);

    /**
     * Discard selected cards.
     *
     * @param tableId    the table id
     * @param handNumber the hand number
     * @param replaceNone the replace none flag
     */
    void discardSelectedCards(int tableId, int handNumber, boolean replaceNone);

    /**
     * Player replaced cards.
     *
     * @param target    the target
     * @param tableData the table data
     * @param cardConfig the card config
     */
    void playerReplacedCards(PlayerData target, TableData tableData, CardConfig cardConfig);

    /**
     * Select card.
     *
     * @param tableData  the table data
     * @param index      the index
     * @param isSelected the is selected
     * @param cardConfig the card config
     */
    void selectCard(TableData tableData, int index, boolean isSelected, CardConfig cardConfig);
}
