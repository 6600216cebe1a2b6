/*
 * A Callback sub-interface; playerOnline hands over one StatsPlayerOnlineData.
 */
package com.melsaro.mobilepoker.ui.service.controlers;

import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.StatsPlayerOnlineData;

/**
 * Receives the online player statistics.
 */
public interface PlayerOnlineCallback extends Callback {

    void playerOnline(StatsPlayerOnlineData data);
}
