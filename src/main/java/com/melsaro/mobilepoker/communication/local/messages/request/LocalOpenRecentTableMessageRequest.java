/*
 * Builds a LOCAL_OPEN_RECENT_TABLE_MESSAGE local message whose payload is a table id in
 * LocalOpenRecentTableData.
 */
package com.melsaro.mobilepoker.communication.local.messages.request;

import com.melsaro.mobilepoker.communication.local.LocalMessageRequest;
import com.melsaro.mobilepoker.communication.local.messages.data.LocalOpenRecentTableData;
import com.melsaro.mobilepoker.communication.server.messages.ResponseType;

public class LocalOpenRecentTableMessageRequest extends LocalMessageRequest {
    /**
     * Returns the base type; the private constructor keeps the message type fixed and passes the
     * id through without checks.
     */
    public static LocalMessageRequest create(int tableId) {
        return new LocalOpenRecentTableMessageRequest(ResponseType.LOCAL_OPEN_RECENT_TABLE_MESSAGE, tableId);
    }

    private LocalOpenRecentTableMessageRequest(ResponseType responseType, int tableId) {
        super(responseType, new LocalOpenRecentTableData(tableId));
    }
}
