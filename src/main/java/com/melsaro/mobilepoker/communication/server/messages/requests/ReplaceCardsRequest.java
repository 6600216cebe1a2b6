/*
 * Builds the draw-game replace-cards message: the static factory calls the private constructor,
 * which tags it with the REPLACE_CARDS type code and stores table, hand number and index list for
 * Jackson.
 */
package com.melsaro.mobilepoker.communication.server.messages.requests;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsaro.mobilepoker.communication.server.MessageRequest;
import com.melsaro.mobilepoker.communication.server.messages.RequestType;

/**
 * Draw games: replaces the cards at the given indexes ("0,2"; empty keeps all) under Str1; the hand
 * number goes out under Value2.
 */
public class ReplaceCardsRequest extends MessageRequest {

    @JsonProperty("IdTable")
    private final int tableId;

    @JsonProperty("Value2")
    private final int handNumber;

    /**
     * Sent as the caller formats it; nothing here parses, sorts or bounds the indexes, so "0,2"
     * goes out as that exact text.
     */
    @JsonProperty("Str1")
    private final String indexes;

    public static MessageRequest create(int tableId, int handNumber, String indexes) {
        return new ReplaceCardsRequest(tableId, handNumber, indexes);
    }

    private ReplaceCardsRequest(int tableId, int handNumber, String indexes) {
        super(RequestType.REPLACE_CARDS.getValue());
        this.tableId = tableId;
        this.handNumber = handNumber;
        this.indexes = indexes;
    }
}
