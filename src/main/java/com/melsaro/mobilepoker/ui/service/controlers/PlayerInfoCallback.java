/*
 * Listener for player details at a table. It receives player info with a note, a flag for showing
 * that note and a currency. It also handles folded cards shown with a card config and winner flag,
 * and a note shown by player id.
 */
package com.melsaro.mobilepoker.ui.service.controlers;

import com.melsaro.mobilepoker.communication.server.messages.data.CurrencyData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerData;
import com.melsaro.mobilepoker.ui.pokerTable.CardConfig;

public interface PlayerInfoCallback extends Callback {
    void onPlayerInfo(boolean shouldShowNote, PlayerData playerData, String note, CurrencyData currencyData);

    void onShowFoldedCards(PlayerData playerData, CardConfig winnerCardConfig, boolean isWinner);

    void onShowNote(String note, int playerId);
}
