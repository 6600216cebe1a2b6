/*
 * Describes one player's hand inside a pot result. Jackson fills the private fields through their
 * @JsonProperty names, which are capitalized to match the server's JSON keys. The class has no
 * setters or factory, so deserialization is the only way values get in.
 */
package com.melsaro.mobilepoker.communication.server.messages.serverMessage.data;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.List;

/**
 * One player's hand in a pot result, mapped by Jackson; the hand result is a HandType code.
 */
public class PlayerHandResultData implements Serializable {

    @JsonProperty("IdPlayer")
    private int idPlayer;
    /**
     * A key absent from the JSON leaves its list null rather than empty, and a missing number
     * stays 0.
     */
    @JsonProperty("Cards")
    private List<CardData> cardDataList;
    @JsonProperty("Breakers")
    private List<CardData> breakersCardList;
    @JsonProperty("HandResult")
    private int handResult;
    @JsonProperty("MoneyWin")
    private long moneyWin;

    public int getIdPlayer() {
        return idPlayer;
    }

    public List<CardData> getCardDataList() {
        return cardDataList;
    }

    public List<CardData> getBreakersCardList() {
        return breakersCardList;
    }

    public int getHandResult() {
        return handResult;
    }

    public long getMoneyWin() {
        return moneyWin;
    }
}
