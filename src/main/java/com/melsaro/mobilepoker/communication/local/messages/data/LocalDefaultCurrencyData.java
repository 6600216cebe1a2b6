/*
 * Carries one integer currency id as a serializable local payload, set once in the constructor and
 * read through getCurrencyId.
 */
package com.melsaro.mobilepoker.communication.local.messages.data;

import com.melsaro.mobilepoker.model.BaseObject;

import java.io.Serializable;

public class LocalDefaultCurrencyData extends BaseObject implements Serializable {

  private int currencyId;

  public LocalDefaultCurrencyData(int currencyId) {
    this.currencyId = currencyId;
  }

  public int getCurrencyId() {
    return currencyId;
  }
}
