/*
 * Wraps a local payload with the ResponseType that LocalMessageHandlerImpl.sendMessage unwraps and
 * switches on. The class declares no setters, so both fields keep their constructor values.
 */
package com.melsaro.mobilepoker.communication.local;

import com.melsaro.mobilepoker.communication.server.messages.ResponseType;
import com.melsaro.mobilepoker.model.BaseObject;

public class LocalMessageRequest extends BaseObject {

    private BaseObject data;
    private ResponseType responseType;

    public LocalMessageRequest(ResponseType responseType, BaseObject baseObject) {
        this.data = baseObject;
        this.responseType = responseType;
    }

    public BaseObject getData() {
        return data;
    }

    public ResponseType getResponseType() {
        return responseType;
    }

}
