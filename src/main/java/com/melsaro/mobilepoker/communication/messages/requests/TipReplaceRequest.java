/*
 * Sends a server request of type TIP_REPLACE carrying a table id and an amount. The constructor
 * passes the request code to MessageRequest, and Jackson writes both final fields under the JSON
 * keys IdTable and Value.
 */
package com.melsaro.mobilepoker.communication.messages.requests;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsaro.mobilepoker.communication.server.MessageRequest;
import com.melsaro.mobilepoker.communication.server.messages.RequestType;

public class TipReplaceRequest extends MessageRequest {

    @JsonProperty("IdTable")
    private final int idTable;

    /**
     * The field is named money in Java but is serialized under the key Value.
     */
    @JsonProperty("Value")
    private final long money;

    public static MessageRequest create(int idTable, long money) {
        return new TipReplaceRequest(idTable, money);
    }

    public TipReplaceRequest(int idTable, long money) {
        super(RequestType.TIP_REPLACE.getValue());
        this.idTable = idTable;
        this.money = money;
    }
}
