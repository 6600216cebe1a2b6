/*
 * Pairs a note string with the integer id of the player it belongs to; the constructor takes the
 * note first, then the id.
 */
package com.melsaro.mobilepoker.communication.local.messages.data;

import com.melsaro.mobilepoker.model.BaseObject;

import java.io.Serializable;

public class LocalShowNoteForPlayerData extends BaseObject implements Serializable {

  private int playerId;

  private String note;

  public LocalShowNoteForPlayerData(String note, int playerId) {
    this.note = note;
    this.playerId = playerId;
  }

  public String getNote() {
    return note;
  }

  public int getPlayerId() {
    return playerId;
  }
}
