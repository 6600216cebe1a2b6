/*
 * Tells each registered callback whether a private-table password was accepted, adding the seat id
 * that PokerData holds for that table to the server's answer.
 */
package com.melsaro.mobilepoker.ui.service.controlers;

import com.melsaro.mobilepoker.communication.server.messages.data.PrivateTablePasswordData;
import com.melsaro.mobilepoker.ui.service.data.PokerData;

public class CheckPasswordController extends DefaultController<CheckPasswordCallback> {

  private PokerData pokerData;

  public CheckPasswordController(PokerData pokerData) {
    this.pokerData = pokerData;
  }

  @Override
  protected void handlePrivateTablePasswordResponse(PrivateTablePasswordData m) {
    CheckPasswordCallback checkPasswordCallback;
    while ((checkPasswordCallback = iterate()) != null) {
      // The seat id is looked up by the response's table id, once per callback.
      checkPasswordCallback.onPasswordChecked(m.isPasswordCorrect(), m.getTableId(),
          m.getTournamentId(), pokerData.getSeatIdForTable(m.getTableId()));
    }
  }
}
