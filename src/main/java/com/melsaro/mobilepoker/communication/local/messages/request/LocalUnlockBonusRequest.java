/*
 * Creates a payload-free local message of kind LOCAL_UNLOCK_BONUS_DIALOG_MESSAGE.
 */
package com.melsaro.mobilepoker.communication.local.messages.request;

import com.melsaro.mobilepoker.communication.local.LocalMessageRequest;
import com.melsaro.mobilepoker.communication.server.messages.ResponseType;

public class LocalUnlockBonusRequest extends LocalMessageRequest {
    public static LocalUnlockBonusRequest create() {
        return new LocalUnlockBonusRequest(ResponseType.LOCAL_UNLOCK_BONUS_DIALOG_MESSAGE);
    }

    /**
     * Public constructor that sets null data with whatever kind is passed, so create is what pins
     * the unlock-bonus kind.
     */
    public LocalUnlockBonusRequest(ResponseType responseType) {
        super(responseType, null);
    }
}
