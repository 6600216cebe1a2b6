/*
 * Groups the three play-now filter choices, BuyIn, GameType and NumberOfPlayer, into one
 * serializable local payload. All three are set together in the constructor and only read
 * afterwards; a null argument is stored and returned as is.
 */
package com.melsaro.mobilepoker.communication.local.messages.data;

import com.melsaro.mobilepoker.model.BaseObject;
import com.melsaro.mobilepoker.ui.lobby.playnow.model.BuyIn;
import com.melsaro.mobilepoker.ui.lobby.playnow.model.GameType;
import com.melsaro.mobilepoker.ui.lobby.playnow.model.NumberOfPlayer;

import java.io.Serializable;

public class LocalPlayNowFiltersUpdateData extends BaseObject implements Serializable {

  private BuyIn buyIn;

  private GameType gameType;

  private NumberOfPlayer numberOfPlayer;

  public LocalPlayNowFiltersUpdateData(BuyIn buyIn, GameType gameType, NumberOfPlayer numberOfPlayer) {
    this.buyIn = buyIn;
    this.gameType = gameType;
    this.numberOfPlayer = numberOfPlayer;
  }

  public BuyIn getBuyIn() {
    return buyIn;
  }

  public GameType getGameType() {
    return gameType;
  }

  public NumberOfPlayer getNumberOfPlayer() {
    return numberOfPlayer;
  }
}
