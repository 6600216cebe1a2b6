/*
 * Deposit variant of the gateway form. It gives the base class the deposit gateways, deposit
 * limits, layout and button text, and sends a deposit request on submit. The server's reply either
 * opens the returned URL in an external viewer or passes the error code to the shared error
 * controller.
 */
package com.melsaro.mobilepoker.ui.lobby.cashier.fragments;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.Toast;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.MessageHandlerProvider;
import com.melsaro.mobilepoker.communication.server.messages.data.CurrencyData;
import com.melsaro.mobilepoker.communication.server.messages.data.PaymentGatewayData;
import com.melsaro.mobilepoker.communication.server.messages.requests.DepositRequest;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.DepositInitiateResponseData;
import com.melsaro.mobilepoker.communication.server.websocket.ErrorType;
import com.melsaro.mobilepoker.ui.service.controlers.DepositCallback;
import com.melsaro.mobilepoker.ui.service.data.PokerData;
import com.melsaro.mobilepoker.ui.stockUI.ScreenOrientation;
import com.melsaro.mobilepoker.util.AndroidUtil;

import java.util.List;

public class DepositFragment extends GatewayFragment implements DepositCallback {

	private static final String TAG = "DepositFragment";

	@Override
	protected void sendRequest(String json, String name, long amount, int id) {
		// The request is built from the gateway name, currency id, amount in internal units and a
		// fresh copy of each field view's data, read again here.
		MessageHandlerProvider.getMessageHandler().sendMessage(DepositRequest.create(name, id, amount, getGatewayValues()));
		AndroidUtil.hideSoftKeyboard(getActivity());
	}

	@Override
	protected List<PaymentGatewayData> getGateways(PokerData pokerData) {
		return pokerData.getDepositGateways();
	}

	@Override
	protected double getMinAmountValue(PaymentGatewayData data) {
		return data.getDepositMin();
	}

	@Override
	protected double getMaxAmountValue(PaymentGatewayData data) {
		return data.getDepositMax();
	}

	@Override
	public void onDepositResponse(DepositInitiateResponseData data, CurrencyData currencyData) {
		// Zero means success; any other code is mapped to an ErrorType for the error controller.
		if (data.getErrorCode() == 0) {
			startDepositActivity(data);
		} else {
			ErrorType type = ErrorType.getByValue(data.getErrorCode());
			getErrorController().onDepositError(getContext(), getFragmentManager(), type, currencyData, TAG);
		}
	}

	private void startDepositActivity(DepositInitiateResponseData data) {
		String url = data.getDepositUrl();

		// A null or empty URL shows a toast instead of launching an activity.
		if (TextUtils.isEmpty(url)) {
			Toast.makeText(getContext(),
				getResources().getString(R.string.error_while_trying_to_open_url),
				Toast.LENGTH_SHORT).show();
			return;
		}

		Intent intent = new Intent(Intent.ACTION_VIEW);
		// NEW_TASK starts the viewer in its own task, separate from this activity's back stack.
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.setData(Uri.parse(url));
		startActivity(intent);
	}

	@Override
	protected int getLayout(ScreenOrientation screenOrientation) {
		// The same layout is used for every orientation.
		return R.layout.deposit_layout;
	}

	@Override
	protected int getSubmitText() {
		return R.string.deposit;
	}
}
