package com.melsaro.mobilepoker.ui.service.controlers;

import android.os.Bundle;

/**
 * Receives club settings packed into a Bundle.
 */
public interface ClubSettingsCallback extends Callback {

  /**
   * Method will be called when settings are loaded from socket 
   */
  public void onClubSettingsChanged(Bundle bundle);

}
