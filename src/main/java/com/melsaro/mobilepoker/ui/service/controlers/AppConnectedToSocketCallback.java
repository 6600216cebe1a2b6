package com.melsaro.mobilepoker.ui.service.controlers;

import com.melsaro.mobilepoker.communication.server.messages.data.SettingsData;

/**
 * Callback fired once the socket is connected and the settings have arrived, before login.
 */
public interface AppConnectedToSocketCallback extends Callback {
    /**
     * Will handle the following response:
     * CommonConstants.SETTINGS
     *
     * Method will be called when the web socket connect is complete and the app is ready for login
     */
    public void onAppConnectedToSocket(SettingsData settings);
}
