/*
 * Relays the settings message to every callback registered on this controller, handing each one
 * the settings held in the shared PokerData instead of the message payload.
 */
package com.melsaro.mobilepoker.ui.service.controlers;

import com.melsaro.mobilepoker.communication.server.messages.data.SettingsData;
import com.melsaro.mobilepoker.ui.service.data.PokerData;

/**
 * Notifies the callbacks with the current settings once the settings message arrives
 */
public class AppConnectedToSocketController extends DefaultController<AppConnectedToSocketCallback> {

  private final PokerData pokerData;

  public AppConnectedToSocketController(PokerData pokerData) {
    this.pokerData = pokerData;
  }

  @Override
  protected void handleSettings(SettingsData m) {
    AppConnectedToSocketCallback appConnectedToSocketCallback;
    while ((appConnectedToSocketCallback = iterate()) != null){
      // The incoming SettingsData is ignored; getSettings() is read again for each callback.
      appConnectedToSocketCallback.onAppConnectedToSocket(pokerData.getSettings());
    }
  }
}
