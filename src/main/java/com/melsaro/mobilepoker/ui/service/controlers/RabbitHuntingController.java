/*
 * Turns rabbit hunting server messages into callbacks, but only for a table that the shared
 * PokerData knows and that is the active table. The offer passes the whole TableData. The started
 * notice first resolves the player id to that table's PlayerData.
 */
package com.melsaro.mobilepoker.ui.service.controlers;

import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.RabbitHuntingData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.StartedRabbitHuntingData;
import com.melsaro.mobilepoker.ui.pokerTable.data.TableData;
import com.melsaro.mobilepoker.ui.service.data.PokerData;

public class RabbitHuntingController extends DefaultController<RabbitHuntingCallback> {
    private final PokerData pokerData;

    public RabbitHuntingController(PokerData pokerData) {
        this.pokerData = pokerData;
    }


    @Override
    protected void handleRabbitHunting(RabbitHuntingData data) {
        TableData tableData = pokerData.getTableData(data.getTableId());

        // A message for an unknown table is dropped without any callback.
        if (tableData == null) {
            return;
        }

        if (isTableActive(data.getTableId())) {
            RabbitHuntingCallback callback;
            while ((callback = iterate()) != null) {
                callback.offerRabbitHunting(tableData);
            }
        }
    }

    @Override
    protected void handleStartedRabbitHunting(StartedRabbitHuntingData data) {
        TableData tableData = pokerData.getTableData(data.getTableId());

        if (tableData == null) {
            return;
        }

        PlayerData playerData = tableData.getPlayer(data.getPlayerId());
        // If the player is not found at this table in local data, nothing is reported.
        if (playerData == null) {
            return;
        }

        if (isTableActive(data.getTableId())) {
            RabbitHuntingCallback callback;
            while ((callback = iterate()) != null) {
                callback.rabbitHuntingStarted(playerData);
            }
        }
    }

    /**
     * True only when the id equals PokerData's active table id, so a message for a background
     * table is ignored.
     */
    private boolean isTableActive(int tableId) {
        return tableId == pokerData.getActiveTableId();
    }
}
