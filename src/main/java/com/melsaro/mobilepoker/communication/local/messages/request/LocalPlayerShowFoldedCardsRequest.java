/*
 * Builds a LOCAL_PLAYER_SHOW_FOLDED_CARDS local message carrying player data, an in-game flag and
 * a flipped-card integer in LocalPlayerShowFoldedCardsData.
 */
package com.melsaro.mobilepoker.communication.local.messages.request;

import com.melsaro.mobilepoker.communication.local.LocalMessageRequest;
import com.melsaro.mobilepoker.communication.local.messages.data.LocalPlayerShowFoldedCardsData;
import com.melsaro.mobilepoker.communication.server.messages.ResponseType;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerData;

public class LocalPlayerShowFoldedCardsRequest extends LocalMessageRequest {

    /**
     * Unlike most request constructors here, it takes no type parameter and fixes
     * LOCAL_PLAYER_SHOW_FOLDED_CARDS itself, so the factory only forwards its arguments.
     */
    private LocalPlayerShowFoldedCardsRequest(PlayerData player, boolean inGame, int playerCardFlipped) {
        super(ResponseType.LOCAL_PLAYER_SHOW_FOLDED_CARDS,
                new LocalPlayerShowFoldedCardsData(player, inGame, playerCardFlipped));
    }

    public static LocalPlayerShowFoldedCardsRequest create(PlayerData player,
                                                           boolean inGame, int playerCardFlipped) {
        return new LocalPlayerShowFoldedCardsRequest(player, inGame, playerCardFlipped);
    }
}
