/*
 * Builds a LOCAL_LEAVE_TABLE local message whose payload is the id of the table to leave, wrapped
 * in LocalLeaveTableData.
 */
package com.melsaro.mobilepoker.communication.local.messages.request;

import com.melsaro.mobilepoker.communication.local.LocalMessageRequest;
import com.melsaro.mobilepoker.communication.local.messages.data.LocalLeaveTableData;
import com.melsaro.mobilepoker.communication.server.messages.ResponseType;

public class LocalLeaveTableRequest extends LocalMessageRequest {

    /**
     * Returns the base type; the id is not validated here.
     */
    public static LocalMessageRequest create(int tableId) {
        return new LocalLeaveTableRequest(ResponseType.LOCAL_LEAVE_TABLE, tableId);
    }

    private LocalLeaveTableRequest(ResponseType responseType, int tableId) {
        super(responseType, new LocalLeaveTableData(tableId));
    }
}
