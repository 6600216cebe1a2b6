/*
 * Builds a LOCAL_PLAY_NOW_FILTERS_UPDATE_MESSAGE local message carrying the three play-now filter
 * choices (buy-in, game type and number of players) in LocalPlayNowFiltersUpdateData.
 */
package com.melsaro.mobilepoker.communication.local.messages.request;

import com.melsaro.mobilepoker.communication.local.LocalMessageRequest;
import com.melsaro.mobilepoker.communication.local.messages.data.LocalPlayNowFiltersUpdateData;
import com.melsaro.mobilepoker.communication.server.messages.ResponseType;
import com.melsaro.mobilepoker.ui.lobby.playnow.model.BuyIn;
import com.melsaro.mobilepoker.ui.lobby.playnow.model.GameType;
import com.melsaro.mobilepoker.ui.lobby.playnow.model.NumberOfPlayer;

public class LocalPlayNowFiltersUpdateRequest extends LocalMessageRequest {

    /**
     * All three filter values are passed through unchanged and in the same order; nothing here
     * checks for null, so whatever values the caller holds reach the payload as given.
     */
    public static LocalMessageRequest create(BuyIn buyIn, GameType gameType, NumberOfPlayer numberOfPlayer) {
        return new LocalPlayNowFiltersUpdateRequest(ResponseType.LOCAL_PLAY_NOW_FILTERS_UPDATE_MESSAGE, buyIn,
                gameType, numberOfPlayer);
    }

    private LocalPlayNowFiltersUpdateRequest(ResponseType responseType, BuyIn buyIn, GameType gameType, NumberOfPlayer numberOfPlayer) {
        super(responseType, new LocalPlayNowFiltersUpdateData(buyIn, gameType, numberOfPlayer));
    }
}
