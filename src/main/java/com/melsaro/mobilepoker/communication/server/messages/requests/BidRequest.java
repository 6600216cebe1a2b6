/*
 * Immutable bet message built through two factories that share one private constructor typed BID,
 * with table id, amount and hand number written under their annotated keys.
 */
package com.melsaro.mobilepoker.communication.server.messages.requests;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsaro.mobilepoker.communication.server.MessageRequest;
import com.melsaro.mobilepoker.communication.server.messages.RequestType;

/**
 * A bet in the current hand. Value is the player's total bet for the round, -1 for a fold; the
 * hand number goes out under Value2.
 */
public class BidRequest extends MessageRequest {

    @JsonProperty("IdTable")
    private final int tableId;

    @JsonProperty("Value")
    private final long amount;

    @JsonProperty("Value2")
    private final int handNumber;

    /**
     * The parameter order here is tableId, handNumber, amount, but the constructor takes tableId,
     * amount, handNumber, so the arguments are reordered on the way in.
     */
    public static MessageRequest createBid(int tableId, int handNumber, long amount) {
        return new BidRequest(tableId, amount, handNumber);
    }

    public static MessageRequest createFold(int tableId, int handNumber) {
        // The int literal -1 widens to the long amount field.
        return new BidRequest(tableId, -1, handNumber);
    }

    private BidRequest(int tableId, long amount, int handNumber) {
        super(RequestType.BID.getValue());
        this.tableId = tableId;
        this.amount = amount;
        this.handNumber = handNumber;
    }
}
