/*
 * On a lobby restart, hands each registered LobbyRestartCallback the default language and the
 * big-chip-table flag from the PokerData settings. Listeners are taken from the inherited
 * iterate() until it yields null.
 */
package com.melsaro.mobilepoker.ui.service.controlers;

import com.melsaro.mobilepoker.ui.lobby.LobbyRestartCallback;
import com.melsaro.mobilepoker.ui.service.data.PokerData;

public class LobbyRestartController extends DefaultController<LobbyRestartCallback> {

    private final PokerData pokerData;

    public LobbyRestartController(PokerData pokerData) {
        this.pokerData = pokerData;
    }

    @Override
    protected void handleLobbyRestart() {
        LobbyRestartCallback callback;
        while ((callback = super.iterate()) != null)
            callback.restartLobby(pokerData.getSettings().getDefaultLanguage(), pokerData.getSettings().isBigChipTableEnabled());
    }
}
