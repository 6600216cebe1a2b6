/*
 * Wraps one PerformActionType, a small enum that includes sitting out, closing the drawer, leaving
 * the table and going back, as a serializable local payload set only by the constructor.
 */
package com.melsaro.mobilepoker.communication.local.messages.data;

import com.melsaro.mobilepoker.model.BaseObject;

import java.io.Serializable;

public class LocalUserInteractionPerformActionData extends BaseObject implements Serializable {

  private PerformActionType performActionType;

  public LocalUserInteractionPerformActionData(PerformActionType performActionType) {
    this.performActionType = performActionType;
  }

  public PerformActionType getPerformActionType() {
    return performActionType;
  }

  public enum PerformActionType {
    SIT_OUT, CLOSE_DRAWER, LEAVE_TABLE, GO_BACK
  }
}
