/*
 * Builds a get-tables request, which can carry a friends-only flag, and @JsonUnwrapped flattens
 * the GetTablesMessageData fields into the request JSON.
 */
package com.melsaro.mobilepoker.communication.server.messages.requests;

import com.fasterxml.jackson.annotation.JsonUnwrapped;
import com.melsaro.mobilepoker.communication.server.MessageRequest;
import com.melsaro.mobilepoker.communication.server.messages.RequestType;
import com.melsaro.mobilepoker.communication.server.messages.data.GetTablesMessageData;

public class GetTablesRequest extends MessageRequest {

    @JsonUnwrapped
    GetTablesMessageData data;

    public static MessageRequest create() {
        return new GetTablesRequest(RequestType.GET_TABLES.getValue());
    }

    public static MessageRequest create(boolean friendsOnly) {
        return new GetTablesRequest(RequestType.GET_TABLES.getValue(), friendsOnly);
    }

    /**
     * Both constructors pass -1 as the first GetTablesMessageData argument. This version leaves
     * the friends-only value to that class's one-argument constructor, while the other passes the
     * caller's flag.
     */
    public GetTablesRequest(int requestType) {
        super(requestType);
        data = new GetTablesMessageData(-1);
    }

    public GetTablesRequest(int requestType, boolean friendsOnly) {
        super(requestType);
        data = new GetTablesMessageData(-1, friendsOnly);
    }

    public GetTablesMessageData getData() {
        return data;
    }

    public void setData(GetTablesMessageData data) {
        this.data = data;
    }
}
