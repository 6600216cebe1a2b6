/*
 * Builds a LOCAL_OPEN_TABLE_DETAILS local message pairing a table id with its TableType in
 * LocalOpenTableDetailsData.
 */
package com.melsaro.mobilepoker.communication.local.messages.request;

import com.melsaro.mobilepoker.communication.local.LocalMessageRequest;
import com.melsaro.mobilepoker.communication.local.messages.data.LocalOpenTableDetailsData;
import com.melsaro.mobilepoker.communication.server.messages.ResponseType;
import com.melsaro.mobilepoker.ui.pokerTable.data.TableType;

public class LocalOpenTableDetailsRequest extends LocalMessageRequest {
    /**
     * Returns the concrete class; both arguments pass through unchecked, in the same order the
     * payload constructor takes them.
     */
    public static LocalOpenTableDetailsRequest create(int tableId, TableType tableType) {
        return new LocalOpenTableDetailsRequest(ResponseType.LOCAL_OPEN_TABLE_DETAILS,
                tableId, tableType);
    }

    private LocalOpenTableDetailsRequest(ResponseType responseType, int tableId, TableType tableType) {
        super(responseType, new LocalOpenTableDetailsData(tableId, tableType));
    }
}
