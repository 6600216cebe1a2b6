/*
 * Passes each online-player statistics message, unchanged, to every callback that iterate()
 * yields, looping until it returns null.
 */
package com.melsaro.mobilepoker.ui.service.controlers;

import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.StatsPlayerOnlineData;

public class PlayerOnlineController extends DefaultController<PlayerOnlineCallback> {

    @Override
    protected void handlePlayerOnline(StatsPlayerOnlineData data) {
        PlayerOnlineCallback callback;
        while ((callback = iterate()) != null) {
            callback.playerOnline(data);
        }
    }
}
