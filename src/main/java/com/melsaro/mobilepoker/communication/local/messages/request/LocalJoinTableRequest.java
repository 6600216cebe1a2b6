/*
 * Builds a LOCAL_JOIN_TABLE local message carrying a table id, a chosen seat and a TableType in
 * LocalJoinTableData.
 */
package com.melsaro.mobilepoker.communication.local.messages.request;

import com.melsaro.mobilepoker.communication.local.LocalMessageRequest;
import com.melsaro.mobilepoker.communication.local.messages.data.LocalJoinTableData;
import com.melsaro.mobilepoker.communication.server.messages.ResponseType;
import com.melsaro.mobilepoker.ui.pokerTable.data.TableType;

public class LocalJoinTableRequest extends LocalMessageRequest {
    /**
     * Without a seat choice the seat is passed as -1, so create(7, type) builds the same data as
     * create(7, -1, type).
     */
    public static LocalJoinTableRequest create(int tableId, TableType tableType) {
        return new LocalJoinTableRequest(ResponseType.LOCAL_JOIN_TABLE, tableId, -1, tableType);
    }

    /**
     * This overload returns the base type, while the two-argument one returns
     * LocalJoinTableRequest.
     */
    public static LocalMessageRequest create(int tableId, int selectedSeat, TableType tableType) {
        return new LocalJoinTableRequest(ResponseType.LOCAL_JOIN_TABLE, tableId, selectedSeat, tableType);
    }

    private LocalJoinTableRequest(ResponseType responseType, int tableId, int selectedSeat, TableType tableType) {
        super(responseType, new LocalJoinTableData(tableId, selectedSeat, tableType));
    }
}
