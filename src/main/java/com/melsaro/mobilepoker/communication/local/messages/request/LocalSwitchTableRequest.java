/*
 * Asks for a move to another table. Create tags the message with SWITCH_TABLE rather than one of
 * the LOCAL_ kinds used by the other requests here, and the private constructor stores the target
 * table id in LocalSwitchTableData.
 */
package com.melsaro.mobilepoker.communication.local.messages.request;

import com.melsaro.mobilepoker.communication.local.LocalMessageRequest;
import com.melsaro.mobilepoker.communication.local.messages.data.LocalSwitchTableData;
import com.melsaro.mobilepoker.communication.server.messages.ResponseType;

public class LocalSwitchTableRequest extends LocalMessageRequest {

    public static LocalMessageRequest create(int targetTableId) {
        return new LocalSwitchTableRequest(ResponseType.SWITCH_TABLE, targetTableId);
    }

    private LocalSwitchTableRequest(ResponseType responseType, int targetTableId) {
        super(responseType, new LocalSwitchTableData(targetTableId));
    }
}
