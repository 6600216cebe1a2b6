/*
 * Builds a LOCAL_DISCARD_CARDS_MESSAGE local message describing one card's discard selection: card
 * index, slot index and selected flag.
 */
package com.melsaro.mobilepoker.communication.local.messages.request;

import com.melsaro.mobilepoker.communication.local.LocalMessageRequest;
import com.melsaro.mobilepoker.communication.local.messages.data.LocalDiscardCardsData;
import com.melsaro.mobilepoker.communication.server.messages.ResponseType;
import com.melsaro.mobilepoker.model.BaseObject;

public class LocalDiscardCardsRequest extends LocalMessageRequest {

    /**
     * All three values go unchecked into LocalDiscardCardsData in the same order they are
     * received.
     */
    public static LocalDiscardCardsRequest create(int cardIndex, int slotIndex, boolean isSelected) {
        return new LocalDiscardCardsRequest(ResponseType.LOCAL_DISCARD_CARDS_MESSAGE,
                new LocalDiscardCardsData(cardIndex, slotIndex, isSelected));
    }

    /**
     * Public, accepting any type and payload.
     */
    public LocalDiscardCardsRequest(ResponseType responseType, BaseObject data) {
        super(responseType, data);
    }
}
