/*
 * Withdrawal screen built on GatewayFragment: it supplies the withdraw gateway list, the minimum
 * and maximum limits, the submit label and the request sending. On connect, the member status and
 * the setting that requires verification decide whether the form or a message is shown. The
 * server's reply clears the amount, then either opens a returned URL in an external viewer or
 * hands the error to the error controller. A positive click on an alert dialog dismisses the
 * dialog found by its tag.
 */
package com.melsaro.mobilepoker.ui.lobby.cashier.fragments;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.MessageHandlerProvider;
import com.melsaro.mobilepoker.communication.server.messages.data.CurrencyData;
import com.melsaro.mobilepoker.communication.server.messages.data.PaymentGatewayData;
import com.melsaro.mobilepoker.communication.server.messages.enums.MemberStatus;
import com.melsaro.mobilepoker.communication.server.messages.requests.WithdrawalRequest;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.RequestWithdrawalResponseData;
import com.melsaro.mobilepoker.communication.server.websocket.ErrorType;
import com.melsaro.mobilepoker.ui.lobby.cashier.WithdrawCallback;
import com.melsaro.mobilepoker.ui.service.data.PokerData;
import com.melsaro.mobilepoker.ui.stockUI.ScreenOrientation;
import com.melsaro.mobilepoker.util.AlertDialogFragment;
import com.melsaro.mobilepoker.util.AndroidUtil;

import java.util.List;

public class WithdrawFragment extends GatewayFragment implements WithdrawCallback, AlertDialogFragment.AlertDialogCallback {
    /**
     * Passed to the error controller along with the fragment manager.
     */
    private static final String TAG = WithdrawFragment.class.getSimpleName();

    /**
     * Holds the withdrawal form and is hidden whenever verification blocks withdrawing.
     */
    private LinearLayout verifiedContainer;
    private TextView unverifiedMessage;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = super.onCreateView(inflater, container, savedInstanceState);

        verifiedContainer = root.findViewById(R.id.withdrawVerifiedContainer);
        unverifiedMessage = root.findViewById(R.id.withdrawMessage);
        return root;
    }

    @Override
    protected void sendRequest(final String accountId, final String minAmount, final long gateAmount, final int gateWayId) {
        final WithdrawalRequest data = WithdrawalRequest.create(minAmount, gateAmount, gateWayId, accountId);
        MessageHandlerProvider.getMessageHandler().sendMessage(data);
        AndroidUtil.hideSoftKeyboard(getActivity());
    }

    @Override
    protected List<PaymentGatewayData> getGateways(PokerData data) {
        return data.getWithdrawGateways();
    }

    @Override
    protected double getMinAmountValue(PaymentGatewayData data) {
        return data.getWithdrawMin();
    }

    @Override
    protected double getMaxAmountValue(PaymentGatewayData data) {
        return data.getWithdrawMax();
    }

    @Override
    public void onGameServiceConnected(final PokerData data) {
        super.onGameServiceConnected(data);
        // Both inputs come from the same PokerData object received on connection.
        setupUI(MemberStatus.getByValue(data.getMemberProfile().getStatus()), data.getSettings().isWithdrawalRequireVerification());
    }

    private void setupUI(MemberStatus memberStatus, boolean withdrawalVerification) {
        // When verification is not required, the form is shown for any status. When it is
        // required, only VERIFIED shows it.
        if (memberStatus == MemberStatus.VERIFIED || !withdrawalVerification) {
            unverifiedMessage.setVisibility(View.GONE);
            verifiedContainer.setVisibility(View.VISIBLE);
        } else {
            // Any status other than PENDING and UNVERIFIED leaves both views as they were.
            if (memberStatus == MemberStatus.PENDING) {
                verifiedContainer.setVisibility(View.GONE);
                unverifiedMessage.setVisibility(View.VISIBLE);
                unverifiedMessage.setText(R.string.withdraw_pending_message);
            } else if (memberStatus == MemberStatus.UNVERIFIED) {
                verifiedContainer.setVisibility(View.GONE);
                unverifiedMessage.setVisibility(View.VISIBLE);
                unverifiedMessage.setText(R.string.withdraw_unverify_message);
            }
        }
    }

    @Override
    protected int getLayout(ScreenOrientation currentOrientation) {
        return R.layout.withdraw_layout;
    }

    @Override
    public void requestWithdrawalResponse(RequestWithdrawalResponseData requestWithdrawalResponseData, final CurrencyData currencyData, final boolean transfer) {
        // The amount field is cleared whatever the outcome.
        updateAmount("");

        // A URL is opened only for transfer responses. Otherwise the error path runs, even if a
        // URL is present.
        if (transfer && !TextUtils.isEmpty(requestWithdrawalResponseData.getUrl())) {
            Intent i = new Intent(Intent.ACTION_VIEW);
            // NEW_TASK starts the viewer as a task of its own.
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            i.setData(Uri.parse(requestWithdrawalResponseData.getUrl()));
            startActivity(i);
        } else {
            String errorMessage = requestWithdrawalResponseData.getErrorMessage();
            ErrorType errorType = ErrorType.getByValue(requestWithdrawalResponseData.getErrorCode());
            getErrorController().onWithdrawError(errorMessage, errorType, currencyData, getContext(), getFragmentManager(), TAG);
        }

    }

    @Override
    protected int getSubmitText() {
        return R.string.withdraw;
    }

    /**
     * Returns early when the fragment is detached and has no manager. Otherwise it dismisses the
     * dialog whose tag fired the callback.
     */
    @Override
    public void onPositiveButtonClick(String tag) {
        if (getFragmentManager() == null) {
            return;
        }
        AlertDialogFragment alertDialogFragment = AlertDialogFragment.findFragmentByTag(tag, getFragmentManager());
        alertDialogFragment.dismiss();
    }

    /**
     * A negative click needs no action here.
     */
    @Override
    public void onNegativeButtonClick(String tag) {

    }
}
