package com.melsaro.mobilepoker.ui.service.controlers;

import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.CurrencyBalanceData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerBalanceData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.RequestWithdrawalResponseData;
import com.melsaro.mobilepoker.ui.lobby.cashier.CashierCallback;
import com.melsaro.mobilepoker.ui.service.data.PokerData;

/**
 * Pushes the cash balance of the default currency to cashier views.
 */
public class CashierController extends DefaultController<CashierCallback> {

  private final PokerData pokerData;

  /**
   * Instantiates a new cashier controller with the pokerData that the activities of this service
   * can have access to.
   */
  public CashierController(PokerData pokerData) {
    this.pokerData = pokerData;
  }

  /**
   * Takes the player balance action from the Service side and forwards it to a DefaultController.
   * The purpose of this method is to extract the cash balance of the current currency and send it
   * through callbacks to the Views that need to redraw the value of the player money.
   */
  @Override
  protected void handlePlayerBalance(PlayerBalanceData m) {
    // The message content is not used; the balance is read from pokerData, which must already hold
    // the updated values.
    final CurrencyBalanceData cashBalance =
        pokerData.getCashCurrencyBalance(pokerData.getDefaultCurrency());
    CashierCallback controller;
    while ((controller = iterate()) != null) {
      controller.playerBalanceChanged(cashBalance);
    }
  }

  /**
   * Method will be called when the server response for a withdraw request came
   *
   * The purpose of this method is to extract the cash balance of the current currency and send it
   * through callbacks to the Views that need to redraw the value of the player money.
   */
  @Override
  protected void handleRequestWithdrawalResponse(RequestWithdrawalResponseData m) {
    // Reuses the stored cash balance after a withdrawal answer; the response data itself is
    // ignored, and the balance may be null.
    final CurrencyBalanceData balance =
        pokerData.getCashCurrencyBalance(pokerData.getDefaultCurrency());

    CashierCallback controller;

    while ((controller = iterate()) != null) {
      controller.playerBalanceChanged(balance);
    }
  }
}
