/*
 * Shows an "install update" dialog once a downloaded APK is ready, and starts the system package
 * installer when the user confirms. shouldShowInstallDialog marks a dialog as pending; it is saved
 * to and restored from the instance Bundle. onStop dismisses the dialog, but the flag survives, so
 * after recreation the caller can check shouldShowDialog and show the dialog again. A forced
 * update has no "later" button.
 */
package com.melsaro.mobilepoker.ui.controllers;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.ui.stockUI.StockActivity;
import com.melsaro.mobilepoker.util.AlertDialogFragment;
import com.melsaro.mobilepoker.util.AndroidUtil;

public class InstallNewAppUIController {

    private static final String TAG = "InstallNewAppUIController";
    private static final String SHOULD_SHOW_INSTALL_DIALOG_KEY = "SHOULD_SHOW_INSTALL_DIALOG_KEY";

    /**
     * True from the moment a dialog is shown, or from enableDialog, until the user presses either
     * button.
     */
    private boolean shouldShowInstallDialog = false;
    private static final String INSTALL_DIALOG_TAG = InstallNewAppUIController.class.getSimpleName() + "_install_apk";

    public void initViews(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            shouldShowInstallDialog = savedInstanceState.getBoolean(SHOULD_SHOW_INSTALL_DIALOG_KEY);
        }
    }

    public void enableDialog() {
        shouldShowInstallDialog = true;
    }

    public boolean shouldShowDialog() {
        return shouldShowInstallDialog;
    }

    public void showInstallFinishedDialog(StockActivity stockActivity, String filePath, Uri apkUri, boolean isForceUpdate) {
        // The tag lookup stops a second dialog from stacking; if one already exists, the call does
        // nothing and leaves its callback as it was.
        if (AlertDialogFragment.findFragmentByTag(INSTALL_DIALOG_TAG, stockActivity.getSupportFragmentManager()) == null) {
            shouldShowInstallDialog = true;

            AlertDialogFragment dialog = createInstallAppDialog(stockActivity, isForceUpdate);
            dialog.setCallback(new AlertDialogFragment.AlertDialogCallback() {
                @Override
                public void onPositiveButtonClick(String tag) {
                    // The pending flag is cleared before the installer starts.
                    shouldShowInstallDialog = false;
                    installApk(stockActivity, filePath, apkUri);
                }

                @Override
                public void onNegativeButtonClick(String tag) {
                    shouldShowInstallDialog = false;
                }
            });
            dialog.show(stockActivity.getSupportFragmentManager(), INSTALL_DIALOG_TAG);
        }
    }

    public void onSaveInstanceState(Bundle outState) {
        outState.putBoolean(SHOULD_SHOW_INSTALL_DIALOG_KEY, shouldShowInstallDialog);
    }

    /**
     * Dismisses the dialog but leaves shouldShowInstallDialog set, which is how a still-pending
     * install is remembered across the stop.
     */
    public void onStop(StockActivity stockActivity) {
        AlertDialogFragment.cancel(stockActivity.getSupportFragmentManager(), INSTALL_DIALOG_TAG);
    }

    private void installApk(StockActivity stockActivity, String filePath, Uri apkUri) {
        Intent intent = new Intent(Intent.ACTION_INSTALL_PACKAGE);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.putExtra(Intent.EXTRA_NOT_UNKNOWN_SOURCE, true);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

        if (AndroidUtil.isAtLeastN()) {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            apkUri = Uri.parse("file://" + filePath);
        }

        // The standard MIME type for APK files, which the installer action expects.
        intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
        stockActivity.startActivity(intent);
    }


    private AlertDialogFragment createInstallAppDialog(StockActivity activity, boolean isForceUpdate) {
        AlertDialogFragment.Builder builder = new AlertDialogFragment.Builder()
                .setMessage(activity.getResources().getString(R.string.install_dialog_message))
                .setTitle(activity.getResources().getString(R.string.version_title))
                .setPositiveBtnString(R.string.install);

        // A forced update offers only the install button, so the dialog has no "later" option.
        if (!isForceUpdate) {
            builder.setNegativeBtnString(R.string.later);
        }

        return builder.build();
    }
}
