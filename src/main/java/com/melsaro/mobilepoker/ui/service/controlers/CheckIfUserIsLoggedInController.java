/*
 * Reports the login status held by the shared PokerConnection to each registered callback when a
 * check-if-logged-in action arrives; the action carries no data.
 */
package com.melsaro.mobilepoker.ui.service.controlers;

import com.melsaro.mobilepoker.ui.service.data.PokerConnection;

/**
 * Answers the callbacks with the current login status of the connection
 */
public class CheckIfUserIsLoggedInController extends DefaultController<CheckIfUserIsLoggedInCallback> {

  private final PokerConnection pokerConnection;

  public CheckIfUserIsLoggedInController(PokerConnection pokerConnection) {
    this.pokerConnection = pokerConnection;
  }

  @Override
  protected void handleCheckIfUserIsLoggedIn() {
    CheckIfUserIsLoggedInCallback controller;
    while ((controller = iterate()) != null) {
      // getLoginStatus() is called once per callback rather than once before the loop.
      controller.onCheckIfUserIsLoggedInResponse(pokerConnection.getLoginStatus());
    }
  }
}
