/*
 * Turns cashier deposit and withdrawal results into alert dialogs. Each method picks a message
 * from the error type and, for amount limit errors, formats the currency's limit into it, then
 * shows a dialog with the given tag. The dialog is skipped when the fragment manager is null, so
 * callers whose fragment is detached get no popup.
 */
package com.melsaro.mobilepoker.ui.lobby.cashier;

import android.content.Context;

import androidx.fragment.app.FragmentManager;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.server.messages.data.CurrencyData;
import com.melsaro.mobilepoker.communication.server.websocket.ErrorType;
import com.melsaro.mobilepoker.util.AlertDialogFragment;
import com.melsaro.mobilepoker.util.AndroidUtil;

public class GatewayErrorController {

    public void onDepositError(Context context, FragmentManager fragmentManager, ErrorType errorType, CurrencyData depositCurrency,
            String tag) {
        // The generic message stays for a null error type or any type not listed below.
        String message = context.getString(R.string.something_went_wrong);

        if (errorType != null) {
            switch (errorType) {
                case DEPOSIT_REQUEST_RESTRICTED:
                    message = context.getString(R.string.deposit_request_restricted);
                    break;
                case DEPOSIT_REQUEST_AMOUNT_TOO_BIG:
                    // depositCurrency must be non-null for both amount limit cases. The limit is
                    // converted with getRealValue(..., true) before it is put into the formatted
                    // string.
                    message = context.getString(R.string.max_deposit_amount, depositCurrency.getRealValue(depositCurrency.getDepositMax(), true));
                    break;
                case DEPOSIT_REQUEST_AMOUNT_TOO_SMALL:
                    message = context.getString(R.string.min_deposit_amount, depositCurrency.getRealValue(depositCurrency.getDepositMin(), true));
                    break;
            }
        }

        AlertDialogFragment alertDialogFragment = AndroidUtil.createAlertDialog(context.getString(R.string.deposit), message);
        // The dialog is shown only when it is not already added and a fragment manager is
        // available.
        if (!alertDialogFragment.isAdded() && fragmentManager != null) {
            alertDialogFragment.show(fragmentManager, tag);
        }
    }

    public void onWithdrawError(String errorMessage, ErrorType errorType, CurrencyData withdrawCurrency, Context context, FragmentManager fragmentManager,
            String tag) {
        String message;
        // A null errorMessage means the request went through, so this path also shows the success
        // notice and not only errors.
        if (errorMessage == null) {
            message = context.getString(R.string.withdrawal_request_sent);
        } else {
            // The server text is the default; only the two amount limit types replace it with a
            // local message that contains the limit.
            message = errorMessage;

            if (errorType != null) {
                switch (errorType) {
                    case WITHDRAWAL_MAX_AMOUNT:
                        // withdrawCurrency is dereferenced only for these two types, so it may be
                        // null for other errors.
                        message = context.getString(R.string.max_withdrawal_amount, withdrawCurrency.getRealValue(withdrawCurrency.getWithdrawMax(), true));
                        break;
                    case WITHDRAWAL_MIN_AMOUNT:
                        message = context.getString(R.string.min_withdrawal_amount, withdrawCurrency.getRealValue(withdrawCurrency.getWithdrawMin(), true));
                        break;
                }
            }
        }

        AlertDialogFragment alertDialog = AndroidUtil.createAlertDialog(context.getString(R.string.withdraw_dialog_title), message);
        if (!alertDialog.isAdded() && fragmentManager != null) {
            alertDialog.show(fragmentManager, tag);
        }
    }
}
