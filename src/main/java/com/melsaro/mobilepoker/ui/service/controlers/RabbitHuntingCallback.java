/*
 * Callbacks for rabbit hunting: one offers it for a table, and the other reports which player
 * started it.
 */
package com.melsaro.mobilepoker.ui.service.controlers;

import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerData;
import com.melsaro.mobilepoker.ui.pokerTable.data.TableData;

public interface RabbitHuntingCallback extends Callback {
    void offerRabbitHunting(TableData activeTable);

    void rabbitHuntingStarted(PlayerData playerData);
}
