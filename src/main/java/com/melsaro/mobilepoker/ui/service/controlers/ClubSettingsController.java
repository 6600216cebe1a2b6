package com.melsaro.mobilepoker.ui.service.controlers;

import com.melsaro.mobilepoker.communication.server.messages.data.SettingsData;
import com.melsaro.mobilepoker.ui.lobby.joinclub.ClubController;

public class ClubSettingsController extends DefaultController<ClubSettingsCallback> {

  @Override
  protected void handleSettings(SettingsData m) {
    ClubSettingsCallback clubSettingsCallback;
    while ((clubSettingsCallback = iterate()) != null){
      // A new Bundle is built for each callback from the incoming settings, not from stored ones.
      clubSettingsCallback.onClubSettingsChanged(ClubController.createClubBundleFromSettings(m));
    }
  }

}
