/*
 * Delivers a withdrawal request response to each registered WithdrawCallback, together with the
 * default currency and the setting for opening the withdrawal URL. When no callback is registered,
 * the response is instead turned into an ErrorData and broadcast under an error action, so the
 * result is still reported.
 */
package com.melsaro.mobilepoker.ui.service.controlers;

import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.ErrorData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.RequestWithdrawalResponseData;
import com.melsaro.mobilepoker.communication.server.websocket.ErrorType;
import com.melsaro.mobilepoker.ui.lobby.cashier.WithdrawCallback;
import com.melsaro.mobilepoker.ui.service.ServiceActionReceiver;
import com.melsaro.mobilepoker.ui.service.data.PokerData;

public class WithdrawController extends DefaultController<WithdrawCallback> {


    private final PokerData pokerData;

    public WithdrawController(PokerData pokerData) {
        this.pokerData = pokerData;
    }

    /**
     * Handle request withdrawal response; broadcasts an error action when no callback is registered.
     *
     * @param requestWithdrawalResponseData the withdraw response data
     */
    @Override
    protected void handleRequestWithdrawalResponse(RequestWithdrawalResponseData requestWithdrawalResponseData) {
        WithdrawCallback activity;
        // Set once iterate() yields at least one callback, and it decides whether the broadcast
        // below is sent.
        boolean iterated = false;
        while ((activity = super.iterate()) != null) {
            iterated = true;
            activity.requestWithdrawalResponse(requestWithdrawalResponseData,
                    pokerData.getDefaultCurrency(),
                    pokerData.getSettings().shouldOpenWithdrawalURL());
        }
        if (!iterated) {
            ErrorData errorData = new ErrorData();
            // A null error message counts as success and gives the request-sent code; any non-null
            // message gives the request-error code plus that text.
            if (requestWithdrawalResponseData.getErrorMessage() == null) {
                errorData.setErrorCode(ErrorType.WITHDRAW_REQUEST_SENT.getValue());
            } else {
                errorData.setErrorCode(ErrorType.WITHDRAW_REQUEST_ERROR.getValue());
                errorData.setErrorText(requestWithdrawalResponseData.getErrorMessage());
            }
            // The broadcast always carries an error code, but error text only in the failure
            // branch.
            ServiceActionReceiver.sendBroadcast(errorData, "com.melsaro.mobilepoker.gameservice.ERROR_ACTION");
        }

    }

}
