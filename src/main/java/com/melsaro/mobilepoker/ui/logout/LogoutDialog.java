/*
 * Confirmation dialog for logging out. Logout sends a local logout request and closes the dialog,
 * while Cancel only closes it. show reuses an instance already registered under TAG and shows it
 * only when it is not added, so repeated calls never stack two dialogs.
 */
package com.melsaro.mobilepoker.ui.logout;

import android.app.Dialog;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentManager;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.MessageHandlerProvider;
import com.melsaro.mobilepoker.communication.local.messages.request.LocalLogoutRequest;
import com.melsaro.mobilepoker.ui.stockUI.StockAlertDialogFragment;

public class LogoutDialog extends StockAlertDialogFragment {
    private static final String TAG = "LogoutDialog";

    public static void show(final FragmentManager fragmentManager) {
        LogoutDialog dialog = (LogoutDialog) fragmentManager.findFragmentByTag(TAG);
        if (dialog == null) {
            dialog = new LogoutDialog();
        }
        // Not cancelable, so back presses and outside taps cannot close it; only the two buttons
        // can.
        dialog.setCancelable(false);
        if (!dialog.isAdded()) {
            // Any exception thrown by show is logged at debug level instead of reaching the
            // caller.
            try {
                dialog.show(fragmentManager, TAG);
            } catch (Exception ex) {
                Log.d(TAG, ex.getMessage());
            }
        }
    }

    @Override
    protected Dialog onDialogViewCreated(final View view, final AlertDialog.Builder builder, final Bundle savedInstanceState) {
        view.findViewById(R.id.cancel).setOnClickListener((v) -> dismiss());
        view.findViewById(R.id.logout).setOnClickListener((v) -> {
            // The request is sent before dismiss, so it goes out even though the dialog is
            // closing.
            MessageHandlerProvider.getLocalMessageHandler().sendMessage(LocalLogoutRequest.create());
            dismiss();
        });
        return builder.create();
    }

    @Override
    protected int getLayout() {
        return R.layout.logout_dialog_layout;
    }
}
