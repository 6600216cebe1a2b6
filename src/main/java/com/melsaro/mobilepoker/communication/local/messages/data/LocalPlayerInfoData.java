/*
 * Gathers what is shown about one player: server PlayerData, a free-text note, CurrencyData and an
 * isMe flag. Unlike most payloads in this package, the first three fields have setters, so a
 * receiver can update the object after it is built, while isMe keeps the value given at
 * construction.
 */
package com.melsaro.mobilepoker.communication.local.messages.data;

import com.melsaro.mobilepoker.communication.server.messages.data.CurrencyData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerData;
import com.melsaro.mobilepoker.model.BaseObject;

import java.io.Serializable;

public class LocalPlayerInfoData extends BaseObject implements Serializable {

  private PlayerData playerData;
  private String note;
  private CurrencyData currencyData;
  private boolean isMe;

  /**
   * isMe comes first in the parameter list although it is assigned last, so callers must pass the
   * flag before the player data.
   */
  public LocalPlayerInfoData(boolean isMe, PlayerData playerData, String note, CurrencyData currencyData) {
    this.playerData = playerData;
    this.note = note;
    this.currencyData = currencyData;
    this.isMe = isMe;
  }

  public PlayerData getPlayerData() {
    return playerData;
  }

  public void setPlayerData(PlayerData playerData) {
    this.playerData = playerData;
  }

  public String getNote() {
    return note;
  }

  public void setNote(String note) {
    this.note = note;
  }

  public CurrencyData getCurrencyData() {
    return currencyData;
  }

  public void setCurrencyData(CurrencyData currencyData) {
    this.currencyData = currencyData;
  }

  public boolean isMe() {
    return isMe;
  }
}
