/*
 * Holds the three play-now filter choices: game type, player count and buy-in. Each starts as null
 * and stays so until set. The class implements Serializable.
 */
package com.melsaro.mobilepoker.ui.lobby;

import com.melsaro.mobilepoker.ui.lobby.playnow.model.BuyIn;
import com.melsaro.mobilepoker.ui.lobby.playnow.model.GameType;
import com.melsaro.mobilepoker.ui.lobby.playnow.model.NumberOfPlayer;

import java.io.Serializable;

public class PlayNowFilters implements Serializable {

    private GameType gameType = null;
    private NumberOfPlayer numberOfPlayer = null;

    private BuyIn buyIn = null;

    public BuyIn getBuyIn() {
        return buyIn;
    }

    public void setBuyIn(BuyIn buyIn) {
        this.buyIn = buyIn;
    }

    public GameType getGameType() {
        return gameType;
    }

    public void setGameType(GameType gameType) {
        this.gameType = gameType;
    }

    public NumberOfPlayer getNumberOfPlayer() {
        return numberOfPlayer;
    }

    public void setNumberOfPlayer(NumberOfPlayer numberOfPlayer) {
        this.numberOfPlayer = numberOfPlayer;
    }

    /**
     * True only when all three filters are chosen; if any one is null, the filters count as unset.
     */
    public boolean isSet() {
        return (buyIn != null && gameType != null && numberOfPlayer != null);
    }
}
