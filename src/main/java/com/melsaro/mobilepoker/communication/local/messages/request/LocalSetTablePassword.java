/*
 * Builds a local message asking for a table password to be set. The static factory fixes the
 * message kind to LOCAL_SET_TABLE_PASSWORD_MESSAGE, and the private constructor packs table type,
 * table id and password into one LocalSetPasswordData payload.
 */
package com.melsaro.mobilepoker.communication.local.messages.request;

import com.melsaro.mobilepoker.communication.local.LocalMessageRequest;
import com.melsaro.mobilepoker.communication.local.messages.data.LocalSetPasswordData;
import com.melsaro.mobilepoker.communication.server.messages.ResponseType;
import com.melsaro.mobilepoker.ui.pokerTable.data.TableType;

public class LocalSetTablePassword extends LocalMessageRequest {

    /**
     * Returns the base type, so a caller can only reach LocalMessageRequest members.
     */
    public static LocalMessageRequest create(TableType tableType, int idTable, String password) {
        return new LocalSetTablePassword(ResponseType.LOCAL_SET_TABLE_PASSWORD_MESSAGE, tableType, idTable, password);
    }

    private LocalSetTablePassword(ResponseType responseType, TableType tableType, int idTable, String password) {
        super(responseType, new LocalSetPasswordData(tableType, idTable, password));
    }
}
