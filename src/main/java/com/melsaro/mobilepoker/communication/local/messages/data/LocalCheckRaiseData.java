/*
 * Wraps a single check-or-raise flag as a serializable local payload; the flag is set by the
 * constructor and has no setter, so it stays as built.
 */
package com.melsaro.mobilepoker.communication.local.messages.data;

import com.melsaro.mobilepoker.model.BaseObject;

import java.io.Serializable;

public class LocalCheckRaiseData extends BaseObject implements Serializable {

  private boolean isCheckCall;

  public LocalCheckRaiseData(boolean isCheckCall) {
    this.isCheckCall = isCheckCall;
  }

  public boolean isCheckCall() {
    return isCheckCall;
  }
}
