/*
 * Wraps a transfer amount, held as a long, in LocalTransferData and sends it as a local message of
 * kind LOCAL_TRANSFER_MESSAGE. No range check is made here, so zero or negative amounts reach the
 * payload unchanged.
 */
package com.melsaro.mobilepoker.communication.local.messages.request;

import com.melsaro.mobilepoker.communication.local.LocalMessageRequest;
import com.melsaro.mobilepoker.communication.local.messages.data.LocalTransferData;
import com.melsaro.mobilepoker.communication.server.messages.ResponseType;

public class LocalTransferRequest extends LocalMessageRequest {

    public static LocalMessageRequest create(long transferValue) {
        return new LocalTransferRequest(ResponseType.LOCAL_TRANSFER_MESSAGE, transferValue);
    }

    private LocalTransferRequest(ResponseType responseType, long transferValue) {
        super(responseType, new LocalTransferData(transferValue));
    }
}
