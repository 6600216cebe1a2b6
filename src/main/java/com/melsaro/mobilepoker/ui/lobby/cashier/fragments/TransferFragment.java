/*
 * Sends a peer-to-peer money transfer in two steps. The transfer button parses the amount field
 * and posts a LocalTransferRequest to the local message handler. The onTransfer callback then
 * receives a type, an amount and a too-small flag, reads the user name and reason fields, checks
 * them, and sends TransferMoneyRequest to the server. The server's answer comes back through
 * onTransferMoneyResponse, which either shows an error toast or clears the form and confirms
 * success.
 */
package com.melsaro.mobilepoker.ui.lobby.cashier.fragments;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Toast;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.MessageHandlerProvider;
import com.melsaro.mobilepoker.communication.local.messages.request.LocalTransferRequest;
import com.melsaro.mobilepoker.communication.server.messages.data.CurrencyData;
import com.melsaro.mobilepoker.communication.server.messages.requests.TransferMoneyRequest;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.TransferMoneyData;
import com.melsaro.mobilepoker.communication.server.websocket.ErrorType;
import com.melsaro.mobilepoker.ui.service.controlers.TransferCallback;
import com.melsaro.mobilepoker.ui.service.data.PokerData;
import com.melsaro.mobilepoker.ui.stockUI.ScreenOrientation;
import com.melsaro.mobilepoker.ui.stockUI.StockFragment;
import com.melsaro.mobilepoker.util.AndroidUtil;

public class TransferFragment extends StockFragment implements TransferCallback {

    private static final String TAG = TransferFragment.class.getSimpleName();


    /**
     * Bound in onCreateView. Both callbacks read these fields, so they only work while the view
     * exists.
     */
    private EditText userNameEditText;
    private EditText amountEditText;
    private EditText reasonEditText;

    @Override
    public void onGameServiceConnected(final PokerData data) {
        super.onGameServiceConnected(data);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = super.onCreateView(inflater, container, savedInstanceState);

        userNameEditText = root.findViewById(R.id.transfer_input_user_name);
        amountEditText = root.findViewById(R.id.transfer_input_amount);
        reasonEditText = root.findViewById(R.id.transfer_input_reason);

        root.findViewById(R.id.transfer_button).setOnClickListener(view -> {
            String amountString = amountEditText.getText().toString();
            // An empty field is ignored silently; the field takes whole numbers only (inputType
            // number), as parseLong reads them.
            if (TextUtils.isEmpty(amountString)) {
                return;
            }
            // Text such as "250" becomes 250. Digits beyond the long range make parseLong throw
            // NumberFormatException.
            long amount = Long.parseLong(amountString);
            // The amount goes to the local handler, not to the server. The server request is built
            // later, in onTransfer.
            MessageHandlerProvider.getLocalMessageHandler().sendMessage(LocalTransferRequest.create(amount));
        });

        return root;
    }

    @Override
    protected int getLayout(ScreenOrientation currentOrientation) {
        return R.layout.transfer_fragment_layout;
    }

    @Override
    public void onTransfer(int type, long amount, boolean tooSmallBet) {
        String reason = "";
        String userName = "";



        // A failure while reading the fields is only logged. The empty defaults then fail the
        // check below.
        try {
            userName = userNameEditText.getText().toString();
            reason = reasonEditText.getText().toString();
        } catch (Exception e) {
            Log.e(TAG, e.toString());
        }

        // A zero amount or an empty name is rejected before the funds check. So when both problems
        // occur, the user sees the input message rather than insufficient funds.
        if (amount == 0 || TextUtils.isEmpty(userName)) {
            Toast.makeText(getContext(), R.string.enter_valid_username_and_amount, Toast.LENGTH_SHORT).show();
            return;
        }

        if (tooSmallBet) {
            Toast.makeText(getContext(), R.string.insufficient_funds, Toast.LENGTH_SHORT).show();
            return;
        }

        // The reason may be empty; only the name and a non-zero amount are required.
        MessageHandlerProvider.getMessageHandler().sendMessage(TransferMoneyRequest.create(amount, userName, reason, type));
        AndroidUtil.hideSoftKeyboard(getActivity());
    }

    @Override
    public void onTransferMoneyResponse(TransferMoneyData transferData, CurrencyData currencyData) {
        // A null lookup result takes the success branch, which clears the form.
        final ErrorType errorType = ErrorType.getByValue(transferData.getErrorCode());
        if (errorType != null) {
            String text;
            switch (errorType) {
                case TRANSFER_P2P_USER_NOT_FOUND:
                    text = getString(R.string.username_not_found);
                    break;
                case TRANSFER_P2P_DISABLED:
                    text = getString(R.string.transfer_money_disabled);
                    break;
                case TRANSFER_P2P_LIMIT_EXCEEDING:
                    // When something has already been sent, the message shows both the limit and
                    // the amount sent. When that value is zero or less, only the limit is shown.
                    if (transferData.getYouAlreadySent() > 0) {
                        text = getString(R.string.transfer_money_limit_exceeded_with_both_values,
                                currencyData.getUserFriendlyValue(transferData.getDailyLimit(), true),
                                currencyData.getUserFriendlyValue(transferData.getYouAlreadySent(), true));
                    } else {
                        text = getString(R.string.transfer_money_limit_exceeded_with_limit_only,
                                currencyData.getUserFriendlyValue(transferData.getDailyLimit(), true));
                    }
                    break;
                default:
                    // Any other matched error type falls back to the text supplied by the server.
                    text = transferData.getText();
            }

            Toast.makeText(getActivity(), text, Toast.LENGTH_SHORT).show();
        } else {
            // All three fields are cleared so the form is ready for a new transfer.
            amountEditText.setText("");
            userNameEditText.setText("");
            reasonEditText.setText("");
            Toast.makeText(getActivity(), getString(R.string.money_transfer_success), Toast.LENGTH_SHORT).show();
        }
    }
}
