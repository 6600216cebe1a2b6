/*
 * Asks the player whether to check or fold and hands the choice to a FoldDialogCallback supplied
 * by the caller. showFoldDialog reuses or creates the single instance under TAG, attaches the
 * callback and shows it if it is not already attached, and isFoldDialogShown reports whether it is
 * attached. Each button calls the callback when one is set and then dismisses.
 */
package com.melsaro.mobilepoker.ui.pokerTable.dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentManager;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.ui.pokerTable.callbacks.FoldDialogCallback;
import com.melsaro.mobilepoker.ui.stockUI.StockAlertDialogFragment;

public class FoldDialog extends StockAlertDialogFragment {

    public static String TAG = FoldDialog.class.getSimpleName();
    private FoldDialogCallback foldDialogCallback;

    public static void showFoldDialog(FragmentManager fm, FoldDialogCallback foldDialogCallback) {
        FoldDialog foldDialog = (FoldDialog) fm.findFragmentByTag(TAG);

        if (foldDialog == null) {
            foldDialog = new FoldDialog();
        }

        // The callback is set even on a reused instance, so the latest caller receives the answer;
        // it is kept only in this field, not in the arguments.
        foldDialog.setFoldDialogCallback(foldDialogCallback);

        if (!foldDialog.isAdded()) {
            try {
                foldDialog.show(fm, TAG);
            } catch (Exception e) {
                Log.d(TAG, e.getMessage());
            }
        }
    }

    public static boolean isFoldDialogShown(FragmentManager fm) {
        FoldDialog foldDialog = (FoldDialog) fm.findFragmentByTag(TAG);

        // True only while an instance under TAG is attached to the manager.
        return foldDialog != null && foldDialog.isAdded();
    }

    private void setFoldDialogCallback(FoldDialogCallback foldDialogCallback) {
        this.foldDialogCallback = foldDialogCallback;
    }

    @Override
    protected Dialog onDialogViewCreated(View view, AlertDialog.Builder builder, Bundle savedInstanceState) {
        view.findViewById(R.id.foldDialogCheckBtn).setOnClickListener(v -> {
            // Read into a local once, so the null check and the call use the same value; without a
            // callback the button only dismisses.
            FoldDialogCallback fdc = foldDialogCallback;
            if (fdc != null) {
                fdc.check();
            }
            dismiss();
        });

        view.findViewById(R.id.foldDialogFoldBtn).setOnClickListener(v -> {
            FoldDialogCallback fdc = foldDialogCallback;
            if (fdc != null) {
                fdc.fold();
            }
            dismiss();
        });

        return builder.create();
    }

    @Override
    protected int getLayout() {
        return R.layout.fold_dialog;
    }
}
