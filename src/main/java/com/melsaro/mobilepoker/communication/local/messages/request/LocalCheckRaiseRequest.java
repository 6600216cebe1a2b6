/*
 * Builds a LOCAL_CHECK_RAISE_MESSAGE local message whose payload is LocalCheckRaiseData holding
 * one boolean flag.
 */
package com.melsaro.mobilepoker.communication.local.messages.request;

import com.melsaro.mobilepoker.communication.local.LocalMessageRequest;
import com.melsaro.mobilepoker.communication.local.messages.data.LocalCheckRaiseData;
import com.melsaro.mobilepoker.communication.server.messages.ResponseType;

public class LocalCheckRaiseRequest extends LocalMessageRequest {

    /**
     * Returns the base type LocalMessageRequest; because the constructor is private, this factory
     * is the only way to create one from outside the class.
     */
    public static LocalMessageRequest create(boolean hasCheckRaised) {
        return new LocalCheckRaiseRequest(ResponseType.LOCAL_CHECK_RAISE_MESSAGE, hasCheckRaised);
    }

    private LocalCheckRaiseRequest(ResponseType responseType, boolean hasCheckRaised) {
        super(responseType, new LocalCheckRaiseData(hasCheckRaised));
    }
}
