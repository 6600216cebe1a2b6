package com.melsaro.mobilepoker.ui.service.controlers;

import com.melsaro.mobilepoker.communication.server.messages.data.SettingsData;
import com.melsaro.mobilepoker.ui.lobby.joinclub.ClubController;
import com.melsaro.mobilepoker.ui.service.data.PokerData;

public class ClubSettingsController extends DefaultController<ClubSettingsCallback> {

  private final PokerData pokerData;

  public ClubSettingsController(PokerData pokerData) {
    this.pokerData = pokerData;
  }

  @Override
  protected void handleSettings(SettingsData m) {
    ClubSettingsCallback clubSettingsCallback;
    while ((clubSettingsCallback = iterate()) != null){
      // A new Bundle is built for each callback from the stored settings, which carry the skin's
      // club flag; the incoming ones do not.
      clubSettingsCallback.onClubSettingsChanged(ClubController.createClubBundleFromSettings(pokerData.getSettings()));
    }
  }

}
