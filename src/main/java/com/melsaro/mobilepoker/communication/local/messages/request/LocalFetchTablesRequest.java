/*
 * Builds a LOCAL_FETCH_TABLES local message whose payload names the TableType to fetch.
 */
package com.melsaro.mobilepoker.communication.local.messages.request;

import com.melsaro.mobilepoker.communication.local.LocalMessageRequest;
import com.melsaro.mobilepoker.communication.local.messages.data.LocalFetchTablesData;
import com.melsaro.mobilepoker.communication.server.messages.ResponseType;
import com.melsaro.mobilepoker.ui.pokerTable.data.TableType;

public class LocalFetchTablesRequest extends LocalMessageRequest {

    /**
     * Exposed as the base LocalMessageRequest type; the constructor is private, so this factory
     * always sets LOCAL_FETCH_TABLES and wraps tableType in LocalFetchTablesData.
     */
    public static LocalMessageRequest create(TableType tableType) {
        return new LocalFetchTablesRequest(ResponseType.LOCAL_FETCH_TABLES, tableType);
    }

    private LocalFetchTablesRequest(ResponseType responseType, TableType tableType) {
        super(responseType, new LocalFetchTablesData(tableType));
    }
}
