/*
 * Adds a single hook to the shared callback that delivers casino data carrying an auth token and
 * operator id.
 */
package com.melsaro.mobilepoker.ui.lobby.casino;

import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.CasinoData;
import com.melsaro.mobilepoker.ui.service.controlers.Callback;

public interface CasinoCallback extends Callback {

    void onAuthToken(CasinoData casinoData);
}
