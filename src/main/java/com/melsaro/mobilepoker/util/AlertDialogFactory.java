/*
 * Shows one of three fixed alert dialogs chosen by tag: registration success, cancel registration,
 * or no network. showDialog first looks up a fragment already registered under the tag and builds
 * a new one only when none exists. It shows that fragment only if it is not already added. The tag
 * is used both to find an existing fragment and to choose which dialog to build.
 */
package com.melsaro.mobilepoker.util;

import android.content.Context;
import android.util.Log;

import androidx.fragment.app.FragmentManager;

import com.melsaro.mobilepoker.R;

public class AlertDialogFactory {
    /**
     * Each tag both selects the dialog content and names the fragment in the fragment manager, so
     * every value must stay distinct.
     */
    public static final String CANCEL_ACC_CREATION_TAG = "com.melsaro.mobilepoker.util.AlertDialogFactory.CancelRegistrationTag";
    public static final String REGISTRATION_SUCCESS_TAG = "com.melsaro.mobilepoker.util.AlertDialogFactory.email_tag";
    public static final String NO_NETWORK_TAG = "com.melsaro.mobilepoker.util.AlertDialogFactory.no_network";

    /**
     * Returns the fragment whether it was reused or newly built. needEmailVerification affects
     * only the registration success dialog.
     */
    public static AlertDialogFragment showDialog(Context context,
                                                 final String tag,
                                                 FragmentManager fragmentManager,
                                                 boolean needEmailVerification) {
        // Reusing a fragment found under the tag keeps one dialog per tag, for example after a
        // configuration change recreates the activity.
        AlertDialogFragment alertDialogFragment =
                AlertDialogFragment.findFragmentByTag(tag, fragmentManager);

        if (alertDialogFragment == null) {
            if (REGISTRATION_SUCCESS_TAG.equals(tag)) {
                alertDialogFragment = createRegistrationSuccessDialog(context, needEmailVerification);
            } else if (CANCEL_ACC_CREATION_TAG.equals(tag)) {
                alertDialogFragment = createCancelRegistrationDialog(context);
            } else if (NO_NETWORK_TAG.equals(tag)) {
                alertDialogFragment = createNoNetworkDialog(context);
            }
        }

        // Skipping show for an added fragment keeps a second call with the same tag from adding a
        // duplicate dialog.
        if (!alertDialogFragment.isAdded()) {
            try {
                alertDialogFragment.show(fragmentManager, tag);
            } catch (Exception e) {
                // Failures from show are logged at debug level and swallowed, so the caller still
                // receives the fragment even if it is not on screen.
                Log.d("AlertDialogFragment", e.getMessage());
            }
        }

        return alertDialogFragment;
    }

    public static AlertDialogFragment showDialog(Context context,
                                                 final String tag,
                                                 FragmentManager fragmentManager) {
        // Convenience overload for dialogs that ignore the email flag; it always passes false.
        return showDialog(context, tag, fragmentManager, false);
    }

    private static AlertDialogFragment createNoNetworkDialog(Context context) {
        final String no_network_msg = context.getResources().getString(R.string.no_network_dialog_message);
        final String no_network_title = context.getResources().getString(R.string.no_network_title);

        // A single OK button, and the dialog cannot be dismissed by back or outside touch.
        AlertDialogFragment alertDialogFragment = new AlertDialogFragment.Builder()
                .setMessage(no_network_msg)
                .setTitle(no_network_title)
                .setPositiveBtnString(android.R.string.ok)
                .setCancelable(false)
                .setTag(NO_NETWORK_TAG)
                .build();

        return alertDialogFragment;
    }

    private static AlertDialogFragment createCancelRegistrationDialog(Context context) {
        final String cancel_registration_msg = context.getResources().getString(R.string.cancel_acc_creation);
        final String cancel_registration_title = context.getResources().getString(R.string.cancel_acc_title);

        // Offers the platform yes as the positive choice and no as the negative, and cannot be
        // cancelled.
        AlertDialogFragment alertDialogFragment = new AlertDialogFragment.Builder()
                .setMessage(cancel_registration_msg)
                .setTitle(cancel_registration_title)
                .setNegativeBtnString(android.R.string.no)
                .setPositiveBtnString(android.R.string.yes)
                .setCancelable(false)
                .setTag(CANCEL_ACC_CREATION_TAG)
                .build();

        return alertDialogFragment;
    }

    private static AlertDialogFragment createRegistrationSuccessDialog(Context context, boolean needEmailVerification) {
        String registerCompletedMsgBody = context.getResources().getString(R.string.register_completed_dialog_message);
        // With verification needed the verify-email text replaces the plain completed text.
        // Otherwise the plain text is used.
        String msgBody = needEmailVerification
                ? context.getResources().getString(R.string.register_completed_dialog_message_verify_email)
                : registerCompletedMsgBody;
        final String register_completed_title = context.getResources().getString(R.string.register_completed_dialog_title);

        // The only button is a negative one labeled with the platform yes string, and the dialog
        // cannot be cancelled.
        AlertDialogFragment alertDialogFragment = new AlertDialogFragment.Builder()
                .setNegativeBtnString(android.R.string.yes)
                .setMessage(msgBody)
                .setTitle(register_completed_title)
                .setCancelable(false)
                .setTag(REGISTRATION_SUCCESS_TAG)
                .build();

        return alertDialogFragment;
    }
}
