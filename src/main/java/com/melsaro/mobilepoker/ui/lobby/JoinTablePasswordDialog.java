/*
 * Asks the user for a table password, has the server check it, and then either opens a table's
 * details or joins the table. onDialogViewCreated reads the table id and type from the fragment
 * arguments and wires the cancel and join buttons. A join click sends a CheckTablePasswordRequest
 * and locks the field until the reply arrives through CheckPasswordCallback.onPasswordChecked. On
 * a valid password the entered text is stored locally under the relevant table id before the
 * dialog moves on. On a wrong password the field is unlocked and shows an error. show reuses a
 * fragment already registered under the same tag.
 */
package com.melsaro.mobilepoker.ui.lobby;

import android.app.Dialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentManager;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.MessageHandlerProvider;
import com.melsaro.mobilepoker.communication.local.messages.data.LocalUserInteractionNavigationData;
import com.melsaro.mobilepoker.communication.local.messages.request.LocalJoinTableRequest;
import com.melsaro.mobilepoker.communication.local.messages.request.LocalOpenTableDetailsRequest;
import com.melsaro.mobilepoker.communication.local.messages.request.LocalSetTablePassword;
import com.melsaro.mobilepoker.communication.local.messages.request.LocalUserInteractionRequest;
import com.melsaro.mobilepoker.communication.server.messages.requests.CheckTablePasswordRequest;
import com.melsaro.mobilepoker.ui.pokerTable.data.TableType;
import com.melsaro.mobilepoker.ui.service.controlers.CheckPasswordCallback;
import com.melsaro.mobilepoker.ui.stockUI.StockAlertDialogFragment;

public class JoinTablePasswordDialog extends StockAlertDialogFragment implements CheckPasswordCallback {
    /**
     * Serves as the fragment tag, so show can find an existing instance of this dialog.
     */
    private static final String TAG = "JoinTablePasswordDialog";
    public static final String TABLE_ID_PARAM = "table_id_param";
    public static final String TABLE_TYPE_PARAM = "table_type_param";

    private EditText passwordField;
    private int tableId;
    private TableType tableType;

    @Override
    public void onPasswordChecked(boolean isPasswordValid, int originalTableId, int newTableId, int seatNo) {
        // Replies for other tables are ignored; a reply matches when either the original or the
        // new table id equals this dialog's table id.
        if (!(tableId == originalTableId || tableId == newTableId)) return;

        if (isPasswordValid) {
            // A non-zero new table id means the details of that table are opened instead of joining directly
            if (newTableId != 0) {
                // The password is stored under the new table id, because that is the table whose
                // details are opened next.
                MessageHandlerProvider.getLocalMessageHandler().sendMessage(
                        LocalSetTablePassword.create(tableType, newTableId, passwordField.getText().toString()));
                MessageHandlerProvider.getLocalMessageHandler().sendMessage(LocalOpenTableDetailsRequest.create(newTableId, tableType));
            } else {
                // The three local messages go out in this order: store the password under the
                // original table id, navigate to the poker table screen, then join at the seat
                // number the server returned.
                MessageHandlerProvider.getLocalMessageHandler().sendMessage(
                        LocalSetTablePassword.create(tableType, originalTableId, passwordField.getText().toString()));
                MessageHandlerProvider.getLocalMessageHandler().sendMessage(
                        LocalUserInteractionRequest.navigate(LocalUserInteractionNavigationData.NavigationItemType.POKER_TABLE_ACTIVITY));
                MessageHandlerProvider.getLocalMessageHandler().sendMessage(LocalJoinTableRequest.create(originalTableId, seatNo, tableType));
            }
            // The dialog closes only on success, so after a wrong password the user can edit the
            // text and try again.
            dismiss();
        } else {
            // Re-enabled because the join click disabled the field while the check was pending.
            passwordField.setEnabled(true);
            passwordField.setError(getContext().getString(R.string.wrong_password));
        }
    }

    @Override
    protected Dialog onDialogViewCreated(View view, AlertDialog.Builder builder, Bundle savedInstanceState) {
        passwordField = view.findViewById(R.id.password_field);
        view.findViewById(R.id.cancel).setOnClickListener(v -> dismiss());
        // Bundle.getInt yields 0 when the key is absent, and a table id of 0 is then sent in the
        // check request.
        tableId = getArguments().getInt(TABLE_ID_PARAM);
        tableType = TableType.getByValue(getArguments().getInt(TABLE_TYPE_PARAM));
        view.findViewById(R.id.join).setOnClickListener(v -> {
            Editable password = passwordField.getText();

            // Null or empty input only shows a toast, and nothing is sent to the server.
            if (TextUtils.isEmpty(password)) {
                Toast.makeText(getContext(), R.string.please_enter_password, Toast.LENGTH_LONG).show();
            } else {
                // The third argument is true only for TOURNAMENT and SIT_N_GO tables and false for
                // any other type, such as RING.
                CheckTablePasswordRequest checkTablePasswordRequest = CheckTablePasswordRequest.create(tableId,
                        password.toString(), tableType == TableType.TOURNAMENT || tableType == TableType.SIT_N_GO);
                MessageHandlerProvider.getMessageHandler().
                        sendMessage(checkTablePasswordRequest);
                // The field stays disabled until onPasswordChecked either re-enables it or
                // dismisses the dialog.
                passwordField.setEnabled(false);
            }
        });
        return builder.create();
    }

    @Override
    protected int getLayout() {
        return R.layout.join_table_password_dialog_layout;
    }

    public static void show(FragmentManager fragmentManager, Bundle params) {
        JoinTablePasswordDialog dialog = (JoinTablePasswordDialog) fragmentManager.findFragmentByTag(TAG);
        if (dialog == null) dialog = new JoinTablePasswordDialog();

        // A dialog that is already added is left untouched, and its arguments are not replaced.
        if (!dialog.isAdded()) {
            dialog.setArguments(params);
            dialog.show(fragmentManager, TAG);
        }
    }
}
