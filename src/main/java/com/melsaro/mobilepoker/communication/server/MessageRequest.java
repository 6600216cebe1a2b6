/*
 * Fixes the request code at construction, because messageType is final; a subclass passes its code
 * through super.
 */
package com.melsaro.mobilepoker.communication.server;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsaro.mobilepoker.model.BaseObject;

/**
 * Base of every server request: the RequestType code goes out under the JSON key Request, beside
 * the payload keys of the subclass.
 */
public class MessageRequest extends BaseObject {

    /**
     * The field and the getter share the implicit name messageType, so Jackson writes a single
     * key, Request, not two.
     */
    @JsonProperty("Request")
    private final int messageType;

    public MessageRequest(int requestType) {
        this.messageType = requestType;
    }

    public int getMessageType() {
        return messageType;
    }
}
