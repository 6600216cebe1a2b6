/*
 * Carries a transfer amount as a long, set once in the constructor, as a serializable local
 * payload with no setter.
 */
package com.melsaro.mobilepoker.communication.local.messages.data;

import com.melsaro.mobilepoker.model.BaseObject;

import java.io.Serializable;

public class LocalTransferData extends BaseObject implements Serializable {

  private long transferAmount;

  public LocalTransferData(long transferAmount) {
    this.transferAmount = transferAmount;
  }

  public long getTransferAmount() {
    return transferAmount;
  }
}
