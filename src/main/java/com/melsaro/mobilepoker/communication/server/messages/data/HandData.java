/*
 * One hand-history row. The hand number is a long, the date stays the server's string with no
 * parsing here, and the variant is a raw int code. The cards use the same CardData type as live
 * table messages.
 */
package com.melsaro.mobilepoker.communication.server.messages.data;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.CardData;

import java.io.Serializable;
import java.util.List;

/**
 * One played hand in the hand history list, with the player's own cards.
 */
public class HandData implements Serializable {

    @JsonProperty("HandNumber")
    private long handNumber;
    @JsonProperty("Date")
    private String date;
    @JsonProperty("Variant")
    private int variant;
    @JsonProperty("Cards")
    private List<CardData> cards;

    public long getHandNumber() {
        return handNumber;
    }

    public String getDate() {
        return date;
    }

    public int getVariant() {
        return variant;
    }

    public List<CardData> getCards() {
        return cards;
    }
}
