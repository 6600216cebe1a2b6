/*
 * Callback for restarting the lobby with a message and a flag for showing a window.
 */
package com.melsaro.mobilepoker.ui.lobby;

import com.melsaro.mobilepoker.ui.service.controlers.Callback;

public interface LobbyRestartCallback extends Callback {
    void restartLobby(String message, boolean showWindow);
}
