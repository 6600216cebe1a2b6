/*
 * Carries a player's PlayerData, a showCards flag and a table id for a local message about folded
 * cards. The three values are set together in the constructor and have getters only, so the
 * payload does not change after it is built.
 */
package com.melsaro.mobilepoker.communication.local.messages.data;

import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerData;
import com.melsaro.mobilepoker.model.BaseObject;

import java.io.Serializable;

public class LocalPlayerShowFoldedCardsData extends BaseObject implements Serializable {

  private PlayerData playerData;
  private boolean showCards;
  private int tableId;

  public LocalPlayerShowFoldedCardsData(PlayerData playerData, boolean showCards, int tableId) {
    this.playerData = playerData;
    this.showCards = showCards;
    this.tableId = tableId;
  }

  public PlayerData getPlayerData() {
    return playerData;
  }

  public boolean isShowCards() {
    return showCards;
  }

  public int getTableId() {
    return tableId;
  }
}
