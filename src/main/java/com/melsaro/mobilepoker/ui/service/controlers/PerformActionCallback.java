/*
 * Listener that carries out a user action type which PerformUserActionController did not fully
 * handle itself.
 */
package com.melsaro.mobilepoker.ui.service.controlers;

import com.melsaro.mobilepoker.communication.local.messages.data.LocalUserInteractionPerformActionData;

public interface PerformActionCallback extends Callback {

    void doAction(LocalUserInteractionPerformActionData.PerformActionType performActionType);
}
