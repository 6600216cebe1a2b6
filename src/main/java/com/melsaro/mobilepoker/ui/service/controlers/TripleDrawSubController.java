/*
 * Applies triple-draw card-replacement events to the table state held in PokerData and notifies no
 * callbacks. One handler records a player's replaced-card count from the message. Another moves
 * the turn to a player and then starts the player timer. clearCardsReplacedForAllPlayers resets
 * the count of each non-null player at the table. Unknown tables, tables without information and
 * unknown players are ignored silently.
 */
package com.melsaro.mobilepoker.ui.service.controlers;

import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerReplaceCardsTurnChangeData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.ReplaceCardsOverData;
import com.melsaro.mobilepoker.ui.pokerTable.data.TableData;
import com.melsaro.mobilepoker.ui.service.data.PokerData;

public class TripleDrawSubController {

    private final PokerData pokerData;

    public TripleDrawSubController(PokerData pokerData) {
        this.pokerData = pokerData;
    }

    /**
     * Handle replace cards over.
     *
     * @param replaceCardsOverData the replace cards over data
     */
    public void handleReplaceCardsOver(ReplaceCardsOverData replaceCardsOverData) {
        TableData tableData = pokerData.getTableData(replaceCardsOverData.getTableId());
        // Table data can exist without its table information; both must be present before the
        // player lookup.
        if (tableData == null || tableData.getTableInformation() == null) {
            return;
        }
        PlayerData target = tableData.getPlayer(replaceCardsOverData.getPlayerId());
        if (target == null) return;

        // How the count is combined with earlier values is decided inside
        // PlayerData.addReplacedCard.
        target.addReplacedCard(replaceCardsOverData
                .getReplacedCount());
    }

    /**
     * Handle player card replace turn change.
     *
     * @param replaceCardsTurnChangeData the replace cards turn change data
     */
    public void handlePlayerCardReplaceTurnChange(PlayerReplaceCardsTurnChangeData replaceCardsTurnChangeData) {
        TableData table = pokerData.getTableData(replaceCardsTurnChangeData.getTableId());
        if (table == null || table.getTableInformation() == null) {
            return;
        }
        // The turn is stored in two places, the table information and the turn-change data, and
        // the latter also gets the local member's id so both ids sit side by side.
        table.getTableInformation().setCurrentPlayerTurn(replaceCardsTurnChangeData.getPlayerId());
        table.getPlayerTurnChangeData().setIdPlayer(replaceCardsTurnChangeData.getPlayerId());
        table.getPlayerTurnChangeData().setMyId(pokerData.getMemberProfile().getId());


        // Called last, after both turn records hold the new player id.
        table.startUpdatePlayerTime();
    }

    /**
     * Clear cards replaced for all players.
     *
     * @param tableData the table data
     */
    public void clearCardsReplacedForAllPlayers(final TableData tableData) {
        // Needs a non-null tableData with table information; only a null player list is tolerated,
        // and null slots in it are skipped.
        if (tableData.getTableInformation().getPlayers() != null) {
            for (PlayerData playerData : tableData.getTableInformation().getPlayers()) {
                if (playerData != null) {
                    playerData.resetReplacedCards();
                }
            }
        }
    }
}
