/*
 * Builds a LOCAL_GET_FILTERS_MESSAGE local message asking for filters of one TableType, carried in
 * LocalGetFiltersData.
 */
package com.melsaro.mobilepoker.communication.local.messages.request;

import com.melsaro.mobilepoker.communication.local.LocalMessageRequest;
import com.melsaro.mobilepoker.communication.local.messages.data.LocalGetFiltersData;
import com.melsaro.mobilepoker.communication.server.messages.ResponseType;
import com.melsaro.mobilepoker.ui.pokerTable.data.TableType;

public class LocalGetFiltersRequest extends LocalMessageRequest {
    /**
     * Returns the base type; the private constructor keeps the message type fixed, and tableType
     * is passed through unchecked.
     */
    public static LocalMessageRequest create(TableType tableType) {
        return new LocalGetFiltersRequest(ResponseType.LOCAL_GET_FILTERS_MESSAGE, tableType);
    }

    private LocalGetFiltersRequest(ResponseType localMessageType, TableType tableType) {
        super(localMessageType, new LocalGetFiltersData(tableType));
    }
}
