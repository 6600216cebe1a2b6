/*
 * Passes the casino auth token message from the server, as received, to each registered
 * CasinoCallback.
 */
package com.melsaro.mobilepoker.ui.service.controlers;

import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.CasinoData;
import com.melsaro.mobilepoker.ui.lobby.casino.CasinoCallback;

public class CasinoController extends DefaultController<CasinoCallback> {

  @Override
  protected void handleCasinoAuthToken(CasinoData m) {
    CasinoCallback callback;
    while ((callback = iterate()) != null) {
      // Every callback gets the same CasinoData object.
      callback.onAuthToken(m);
    }
  }
}
