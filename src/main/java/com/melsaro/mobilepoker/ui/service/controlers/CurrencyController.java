package com.melsaro.mobilepoker.ui.service.controlers;

import com.melsaro.mobilepoker.communication.local.messages.data.LocalDefaultCurrencyData;
import com.melsaro.mobilepoker.ui.service.data.PokerData;

public class CurrencyController extends DefaultController<CurrencyCallback> {

  private final PokerData pokerData;

  /**
   * Instantiates a Currency Controller that needs access to the PokerData in order to send the
   * data regarding the default currency of the player
   */
  public CurrencyController(PokerData pokerData) {
    this.pokerData = pokerData;
  }

  /**
   * Method will be called when currency changes
   */
  @Override
  protected void handleDefaultCurrencyChanged(LocalDefaultCurrencyData m) {
    CurrencyCallback currencyCallback;
    while ((currencyCallback = iterate()) != null) {
      // Sends the default currency stored in pokerData; the local message payload is not read.
      currencyCallback.onCurrencyChanged(pokerData.getDefaultCurrency());
    }
  }
}
