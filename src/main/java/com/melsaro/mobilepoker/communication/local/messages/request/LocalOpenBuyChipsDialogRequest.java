/*
 * Builds a LOCAL_OPEN_BUY_CHIPS_DIALOG_MESSAGE local message whose payload holds one integer
 * amount.
 */
package com.melsaro.mobilepoker.communication.local.messages.request;

import com.melsaro.mobilepoker.communication.local.LocalMessageRequest;
import com.melsaro.mobilepoker.communication.local.messages.data.LocalOpenBuyChipsDialogData;
import com.melsaro.mobilepoker.communication.server.messages.ResponseType;

public class LocalOpenBuyChipsDialogRequest extends LocalMessageRequest {

    /**
     * Returns the base type; the amount is stored unchanged in LocalOpenBuyChipsDialogData, and
     * zero or negative values are not rejected here.
     */
    public static LocalMessageRequest create(int amountToRebuy) {
        return new LocalOpenBuyChipsDialogRequest(ResponseType.LOCAL_OPEN_BUY_CHIPS_DIALOG_MESSAGE, amountToRebuy);
    }

    private LocalOpenBuyChipsDialogRequest(ResponseType responseType, int amountToRebuy) {
        super(responseType, new LocalOpenBuyChipsDialogData(amountToRebuy));
    }
}
