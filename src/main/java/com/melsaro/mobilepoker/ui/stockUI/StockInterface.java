/*
 * Two controller setup steps a screen supplies; StockFragment calls createControllers with the
 * settings, then initControllers with the full poker data.
 */
package com.melsaro.mobilepoker.ui.stockUI;

import com.melsaro.mobilepoker.communication.server.messages.data.SettingsData;
import com.melsaro.mobilepoker.ui.service.data.PokerData;

public interface StockInterface {

    void initControllers(ScreenOrientation screenOrientation, PokerData pokerData);

    void createControllers(ScreenOrientation screenOrientation, SettingsData settingsData);

}
