/*
 * Builds the gift-unlock message through its one static factory; the private constructor tags it
 * with the GIFT_UNLOCK type code and keeps both ints unchanged for Jackson to write.
 */
package com.melsaro.mobilepoker.communication.server.messages.requests;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsaro.mobilepoker.communication.server.MessageRequest;
import com.melsaro.mobilepoker.communication.server.messages.RequestType;

/**
 * Unlocks a gift; the gift id goes out under Value and its total amount under Value2.
 */
public class GiftUnlockRequest extends MessageRequest {

    @JsonProperty("Value")
    private final int giftId;

    @JsonProperty("Value2")
    private final int amountTotal;

    /**
     * Declared to return MessageRequest, so callers see only the base type.
     */
    public static MessageRequest create(int giftId, int amountTotal) {
        return new GiftUnlockRequest(giftId, amountTotal);
    }

    private GiftUnlockRequest(int giftId, int amountTotal) {
        super(RequestType.GIFT_UNLOCK.getValue());
        this.giftId = giftId;
        this.amountTotal = amountTotal;
    }
}
