/*
 * Gets the player's point balance, 0 when none is found, and the default-currency gift.
 */
package com.melsaro.mobilepoker.ui.service.controlers;

import com.melsaro.mobilepoker.communication.server.messages.data.GiftData;

public interface BonusDialogCallback extends Callback {
  void unlockBonus(long pointBalance, GiftData gift);
}
