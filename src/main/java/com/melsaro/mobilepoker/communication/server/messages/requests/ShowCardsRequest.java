/*
 * Builds the show-or-muck message; showCards and hideCards are the only ways in, fixing Value at 1
 * or 0, and both go through the private constructor with the table id and hand number.
 */
package com.melsaro.mobilepoker.communication.server.messages.requests;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsaro.mobilepoker.communication.server.MessageRequest;
import com.melsaro.mobilepoker.communication.server.messages.RequestType;

/**
 * Shows (Value 1) or mucks (Value 0) the cards at the end of a hand; the hand number goes out
 * under Value2.
 */
public class ShowCardsRequest extends MessageRequest {

    @JsonProperty("IdTable")
    private final int tableId;

    @JsonProperty("Value")
    private final int show;

    @JsonProperty("Value2")
    private final int handNumber;

    public static MessageRequest showCards(int tableId, int handNumber) {
        return new ShowCardsRequest(tableId, 1, handNumber);
    }

    public static MessageRequest hideCards(int tableId, int handNumber) {
        return new ShowCardsRequest(tableId, 0, handNumber);
    }

    private ShowCardsRequest(int tableId, int show, int handNumber) {
        // Both choices, showing included, are tagged with the MUCK_CARDS type code; only Value
        // tells them apart.
        super(RequestType.MUCK_CARDS.getValue());
        this.tableId = tableId;
        this.show = show;
        this.handNumber = handNumber;
    }
}
