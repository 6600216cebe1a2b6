/*
 * Dialog that asks how much cash to take into a chosen casino before it opens. show attaches the
 * casino info as an argument. When the game service connects, the cash balance in the default
 * currency is looked up and shown, and the OK button's click handler is installed. That handler
 * checks the typed amount against the balance. If it fits, the username and amount are written
 * into the casino info, navigation to the casino web view is requested and the dialog closes.
 * updateUI relies on the views that onDialogViewCreated looks up, so those must be set first.
 */
package com.melsaro.mobilepoker.ui.lobby.casino;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentManager;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.MessageHandlerProvider;
import com.melsaro.mobilepoker.communication.local.messages.data.LocalUserInteractionNavigationData;
import com.melsaro.mobilepoker.communication.local.messages.request.LocalUserInteractionRequest;
import com.melsaro.mobilepoker.communication.server.messages.data.CasinoInfoData;
import com.melsaro.mobilepoker.communication.server.messages.data.CurrencyData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.CurrencyBalanceData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.enums.AccountType;
import com.melsaro.mobilepoker.ui.service.data.PokerData;
import com.melsaro.mobilepoker.ui.stockUI.StockAlertDialogFragment;
import com.melsaro.mobilepoker.util.FormattingUtil;

import java.util.List;

public class CasinoCashAmountDialog extends StockAlertDialogFragment {

    private static final String TAG = CasinoCashAmountDialog.class.getSimpleName();
    private TextView availableMoney;
    private EditText moneyEditText;
    private Button openCasino;

    /**
     * Reuses a dialog already registered under TAG and does nothing if it is already added, so
     * repeated taps do not stack copies.
     */
    public static void show(FragmentManager fragmentManager, CasinoInfoData casinoInfoData) {
        CasinoCashAmountDialog casinoCashAmountDialog =
                (CasinoCashAmountDialog) fragmentManager.findFragmentByTag((TAG));

        if (null == casinoCashAmountDialog) {
            casinoCashAmountDialog = new CasinoCashAmountDialog();
        }

        if (!casinoCashAmountDialog.isAdded()) {
            Bundle bundle = new Bundle();

            bundle.putSerializable("casino_info", casinoInfoData);

            // Showing a dialog can throw once the host's state has been saved; such failures are
            // only logged, and the dialog is then not shown.
            try {
                casinoCashAmountDialog.setArguments(bundle);
                casinoCashAmountDialog.show(fragmentManager, TAG);
            } catch (Exception e) {
                Log.d(TAG, e.getMessage());
            }
        }
    }

    @Override
    public void onGameServiceConnected(PokerData data) {
        super.onGameServiceConnected(data);

        final CurrencyData currencyData = data.getDefaultCurrency();
        final String username = data.getMemberProfile().getUsername();

        // Zero when no cash account in the default currency exists, so the dialog then shows a
        // zero balance and rejects every positive amount.
        Long chipBalance = getBalanceByCurrencyId(data.getCurrencyBalanceList(), currencyData.getId());

        updateUI(currencyData, chipBalance, username);
    }

    /**
     * Returns the value of the first entry that matches both the currency id and the CASH account
     * type. For example, a list holding only a non-cash entry for the wanted currency yields 0.
     */
    private long getBalanceByCurrencyId(List<CurrencyBalanceData> currencyBalance, int currencyId) {
        long chipBalance = 0;

        for (CurrencyBalanceData currencyBalanceData : currencyBalance) {
            if (currencyBalanceData.getCurrencyId() == currencyId && currencyBalanceData.getType() == AccountType.CASH) {
                chipBalance = currencyBalanceData.getValue();
                break;
            }
        }

        return chipBalance;
    }

    private void updateUI(final CurrencyData currencyData, final Long chipBalance, final String username) {
        availableMoney.setText(currencyData.getUserFriendlyValue(chipBalance));

        // The balance and username are captured here, so the check always uses the balance seen at
        // connect time, not a later one.
        openCasino.setOnClickListener(v -> {
                    boolean isNumber;

                    // This is only a parse check; the parsed double is discarded, and the amount
                    // is read again through FormattingUtil below.
                    try {
                        Double.parseDouble(String.valueOf(moneyEditText.getText()));
                        isNumber = true;
                    } catch (NumberFormatException e) {
                        isNumber = false;
                    }

                    if (!TextUtils.isEmpty(moneyEditText.getText())
                            && isNumber) {
                        // The typed amount is scaled by the currency multiplier to compare it with
                        // the raw balance. For example, with multiplier 100 and balance 5000,
                        // typing 60 gives 6000 > 5000, so the field is reset to the balance in
                        // friendly form with the caret at its end.
                        if (FormattingUtil.getValueFromString(moneyEditText.getText().toString()) * currencyData.getMultiplier() > chipBalance) {
                            moneyEditText.setText(currencyData.getUserFriendlyValue(chipBalance));
                            moneyEditText.setSelection(moneyEditText.getText().length());
                            Toast.makeText(getContext(), R.string.insufficient_funds, Toast.LENGTH_SHORT).show();
                        } else {
                            startCasino(username, moneyEditText.getText().toString());
                        }
                    } else {
                        // Empty or non-numeric input gets the same insufficient-funds message as
                        // an amount that is too large.
                        Toast.makeText(getContext(), R.string.insufficient_funds, Toast.LENGTH_SHORT).show();
                    }
                }
        );
    }

    /**
     * Only looks up the views and wires cancel; the balance and the OK action are filled in later
     * by updateUI.
     */
    @Override
    protected Dialog onDialogViewCreated(View view, AlertDialog.Builder dialogBuilder, Bundle savedInstanceState) {
        availableMoney = (TextView) view.findViewById(R.id.available_money);
        moneyEditText = (EditText) view.findViewById(R.id.money_value);
        openCasino = (Button) view.findViewById(R.id.ok);

        View cancel = view.findViewById(R.id.cancel);
        cancel.setOnClickListener(v -> dismiss());

        return dialogBuilder.create();
    }

    /**
     * Changes the CasinoInfoData read back from the arguments and sends it on under the same
     * casino_info key. The amount is passed as the raw typed string, not the scaled value.
     */
    private void startCasino(String username, String money) {
        Bundle bundle = new Bundle();

        final CasinoInfoData casinoInfoData = (CasinoInfoData) getArguments().getSerializable("casino_info");

        casinoInfoData.getCasinoInfoParametersData().setUsername(username);
        casinoInfoData.getCasinoInfoParametersData().setBuyInAmount(money);

        bundle.putSerializable("casino_info", casinoInfoData);

        MessageHandlerProvider.getLocalMessageHandler().sendMessage(
                LocalUserInteractionRequest.navigate(LocalUserInteractionNavigationData.NavigationItemType.CASINO_WEB_VIEW, bundle));

        // Closes the dialog after the navigation request is sent, so the web view opens without
        // the amount prompt over it.
        dismiss();
    }

    @Override
    protected int getLayout() {
        return R.layout.casino_amount_layout;
    }
}
