/*
 * Shows a dialog that cannot be cancelled, telling the user that no club matched the club name
 * passed in the arguments, and reports which button was pressed through a ClubDialogCallback. The
 * static show, dismiss and setDialogCallback helpers all look the dialog up by its fragment tag,
 * so at most one instance is added at a time. A repeated show call reuses an instance that is
 * already there.
 */
package com.melsaro.mobilepoker.ui.lobby.joinclub;

import android.app.Dialog;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatButton;
import androidx.fragment.app.FragmentManager;

import com.melsaro.mobilepoker.R;

public class JoinClubNoResultsDialog extends ClubDialog implements View.OnClickListener {

    private static final String TAG = "JoinClubNoResultsDialog";

    public static void show(FragmentManager manager, ClubDialogCallback callback, Bundle bundle) {
        // A dialog found under the tag keeps its existing arguments and callback. Only a newly
        // created instance receives the bundle and callback passed here.
        JoinClubNoResultsDialog dialog = (JoinClubNoResultsDialog) manager.findFragmentByTag(TAG);
        if (dialog == null) {
            dialog = new JoinClubNoResultsDialog();
            dialog.setArguments(bundle);
            dialog.setCallback(callback);
        }
        // This is applied to both new and reused instances, so back presses and outside taps never
        // close the dialog; only a button does.
        dialog.setCancelable(false);
        // The isAdded guard keeps a second show call from adding the same fragment twice.
        if (!dialog.isAdded()) {
            try {
                dialog.show(manager, TAG);
            } catch (Exception e) {
                Log.d(TAG, e.getMessage());
            }
        }
    }

    public static void dismiss(FragmentManager manager) {
        JoinClubNoResultsDialog dialog = (JoinClubNoResultsDialog) manager.findFragmentByTag(TAG);
        if (dialog != null && dialog.isAdded()) {
            dialog.dismiss();
        }
    }

    /**
     * This only affects an instance the manager already holds; if none exists the callback is
     * dropped.
     */
    public static void setDialogCallback(FragmentManager manager, ClubDialogCallback callback) {
        JoinClubNoResultsDialog dialog = (JoinClubNoResultsDialog) manager.findFragmentByTag(TAG);
        if (dialog != null) {
            dialog.setCallback(callback);
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.join_club_no_results_dialog_layout;
    }

    @Override
    protected Dialog onDialogViewCreated(View dialogView, AlertDialog.Builder builder, Bundle savedInstanceState) {
        Bundle arguments = getArguments();

        // A missing key yields an empty name, which is displayed as a pair of empty quotes; a name
        // such as Aces is displayed as "Aces" in quotes.
        String clubName = arguments.getString("bundle_key_club_name", "");

        AppCompatButton giveUpButton = dialogView.findViewById(R.id.give_up);
        AppCompatButton tryAgainButton = dialogView.findViewById(R.id.try_again);

        ((TextView) dialogView.findViewById(R.id.club_name)).setText(String.format("\"%s\"", clubName));

        tryAgainButton.setOnClickListener(this);
        giveUpButton.setOnClickListener(this);

        return builder.create();
    }

    @Override
    public void onClick(View v) {
        // Every other click, which in this layout can only be give_up, is reported as CLOSE.
        if (v.getId() == R.id.try_again) {
            getClubDialogCallback().onDismiss(ClubDialogCallback.State.TRY_AGAIN, this, getActivity());
        } else {
            getClubDialogCallback().onDismiss(ClubDialogCallback.State.CLOSE, this, getActivity());
        }
    }
}
