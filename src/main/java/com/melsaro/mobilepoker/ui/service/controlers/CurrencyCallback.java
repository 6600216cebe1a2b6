/*
 * Notifies listeners of the new currency; CurrencyController passes the default currency from
 * PokerData, not the local message.
 */
package com.melsaro.mobilepoker.ui.service.controlers;

import com.melsaro.mobilepoker.communication.server.messages.data.CurrencyData;

public interface CurrencyCallback extends Callback {
  /**
   * Triggers when currency data changes
   */
  public void onCurrencyChanged(CurrencyData currency);
}
