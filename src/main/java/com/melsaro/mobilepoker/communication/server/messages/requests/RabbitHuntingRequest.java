/*
 * Builds the rabbit-hunting message through a static factory; the private constructor tags it with
 * the RABBIT_HUNTING type code and stores the table id under IdTable and the hand number, both
 * sent as given.
 */
package com.melsaro.mobilepoker.communication.server.messages.requests;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsaro.mobilepoker.communication.server.MessageRequest;
import com.melsaro.mobilepoker.communication.server.messages.RequestType;

/**
 * Asks to see the cards the hand did not deal; the hand number goes out under Value2.
 */
public class RabbitHuntingRequest extends MessageRequest {

    @JsonProperty("IdTable")
    private final int tableId;

    /**
     * Held as an int, unlike the long hand number of HandReplayRequest.
     */
    @JsonProperty("Value2")
    private final int handNumber;

    public static MessageRequest create(int tableId, int handNumber) {
        return new RabbitHuntingRequest(tableId, handNumber);
    }

    private RabbitHuntingRequest(int tableId, int handNumber) {
        super(RequestType.RABBIT_HUNTING.getValue());
        this.tableId = tableId;
        this.handNumber = handNumber;
    }
}
