/*
 * Offers leave-table, leave-seat and cancel for the active table. onDialogViewCreated only finds
 * the buttons and wires cancel; the two leave actions are enabled and wired in
 * onGameServiceConnected, once PokerData can supply the active table. Leaving the table is sent
 * through the local message handler as a user action, and leaving the seat is sent to the server
 * handler as a status change.
 */
package com.melsaro.mobilepoker.ui.pokerTable.dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentManager;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.MessageHandlerProvider;
import com.melsaro.mobilepoker.communication.local.messages.data.LocalUserInteractionPerformActionData;
import com.melsaro.mobilepoker.communication.local.messages.request.LocalUserInteractionRequest;
import com.melsaro.mobilepoker.communication.server.MessageRequest;
import com.melsaro.mobilepoker.communication.server.messages.requests.ChangePlayerStatusRequest;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.enums.PlayerStatus;
import com.melsaro.mobilepoker.ui.pokerTable.data.TableData;
import com.melsaro.mobilepoker.ui.service.controlers.Callback;
import com.melsaro.mobilepoker.ui.service.data.PokerData;
import com.melsaro.mobilepoker.ui.stockUI.StockAlertDialogFragment;

public class LeaveTableDialog extends StockAlertDialogFragment implements Callback {

    public static String TAG = LeaveTableDialog.class.getSimpleName();

    /**
     * Set in onDialogViewCreated and used in onGameServiceConnected, which relies on the view
     * having been created first.
     */
    private Button leaveTableBtn;
    private Button leaveSeatBtn;

    public static void showLeaveTableDialog(FragmentManager fm) {
        LeaveTableDialog leaveTableDialog = (LeaveTableDialog) fm.findFragmentByTag(TAG);

        if (leaveTableDialog == null) {
            leaveTableDialog = new LeaveTableDialog();
        }

        if (!leaveTableDialog.isAdded()) {
            try {
                leaveTableDialog.show(fm, TAG);
            } catch (Exception e) {
                Log.d(TAG, e.getMessage());
            }
        }
    }

    @Override
    protected Dialog onDialogViewCreated(View dialogView, AlertDialog.Builder builder, Bundle savedInstanceState) {
        leaveTableBtn = dialogView.findViewById(R.id.leaveTableLeaveTAble);
        leaveSeatBtn = dialogView.findViewById(R.id.leaveTableLeaveSeat);

        // Cancel works right away; the leave buttons do nothing until the service connects.
        dialogView.findViewById(R.id.leaveTableCancel).setOnClickListener(view -> dismiss());

        return builder.create();
    }

    @Override
    public void onGameServiceConnected(PokerData pokerData) {
        super.onGameServiceConnected(pokerData);
        TableData tableData = pokerData.getActiveTable();

        // With no active table there is nothing to leave, so the dialog closes.
        if (tableData == null) {
            dismiss();
            return;
        }

        final int tableID = tableData.getTableSummariesData().getId();

        // Leaving the table is disabled for tournament tables, and leaving the seat is allowed
        // only on ring tables.
        leaveTableBtn.setEnabled(!tableData.isTournament());
        leaveSeatBtn.setEnabled(tableData.isRing());

        leaveTableBtn.setOnClickListener(view -> {
            // Sent as a local user-interaction request, not to the server, so the client performs
            // the leave action itself.
            MessageHandlerProvider.getLocalMessageHandler().sendMessage(LocalUserInteractionRequest.perform(
                    LocalUserInteractionPerformActionData.PerformActionType.LEAVE_TABLE));
            dismiss();
        });

        leaveSeatBtn.setOnClickListener(view -> {
            // The seat is given up with a LEAVE_SEAT status change for this table id.
            MessageRequest messageRequest =
                    ChangePlayerStatusRequest.create(tableID, PlayerStatus.LEAVE_SEAT.getValue());
            MessageHandlerProvider.getMessageHandler().sendMessage(messageRequest);
            dismiss();
        });
    }

    @Override
    protected int getLayout() {
        return R.layout.leave_table_dialog_layout;
    }
}
