/*
 * Builds a LOCAL_JOIN_PLAY_NOW_TABLE local message with no payload.
 */
package com.melsaro.mobilepoker.communication.local.messages.request;

import com.melsaro.mobilepoker.communication.local.LocalMessageRequest;
import com.melsaro.mobilepoker.communication.server.messages.ResponseType;

public class LocalJoinPlayNowTableRequest extends LocalMessageRequest {
    public static LocalMessageRequest create() {
        return new LocalJoinPlayNowTableRequest(ResponseType.LOCAL_JOIN_PLAY_NOW_TABLE);
    }

    /**
     * Null data: the request names no table, unlike LocalJoinTableRequest, which carries a table
     * id and a seat.
     */
    private LocalJoinPlayNowTableRequest(ResponseType responseType) {
        super(responseType, null);
    }
}
