package com.melsaro.mobilepoker.ui.service.controlers;

import com.melsaro.mobilepoker.communication.server.messages.data.GiftData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.CurrencyBalanceData;
import com.melsaro.mobilepoker.ui.service.data.PokerData;

/**
 * Answers the bonus dialog's unlock request with the player's points and the gift for the default
 * currency.
 */
public class BonusController extends DefaultController<BonusDialogCallback> {

  private final PokerData pokerData;

  /**
   * Bonus controller with pokerDataInstance for access to wallet and points values
   */
  public BonusController(PokerData pokerData) {
    this.pokerData = pokerData;
  }

  /**
   * Process the local action of the 'unlock bonus' button in the bonus dialog fragment, passing
   * the point balance of the player and the gift for the default currency to the callbacks.
   */
  @Override
  protected void handleUnlockButtonClicked() {
    //get user point balance
    CurrencyBalanceData currencyBalanceData =
        pokerData.getPointsCurrencyBalance(pokerData.getDefaultCurrency());
    //get gift data
    GiftData gift = pokerData.getGiftForCurrency(pokerData.getDefaultCurrency().getId());

    // Points and gift are read once and the same values go to every callback.
    BonusDialogCallback bonusDialogCallback;
    while ((bonusDialogCallback = iterate()) != null) {
      // With no points balance for the default currency the callback gets 0; gift may be null and
      // is passed as is.
      bonusDialogCallback.unlockBonus(
          currencyBalanceData != null ? currencyBalanceData.getValue() : 0, gift);
    }
  }
}
