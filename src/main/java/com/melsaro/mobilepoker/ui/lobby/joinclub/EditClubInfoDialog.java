/*
 * Dialog for editing the club description. Static helpers find the single instance by its fragment
 * tag, to show it, dismiss it or re-attach a callback to it. The text field is pre-filled from the
 * description argument. Save sends the edited text as a SAVE_INFO result, and cancel reports
 * CLOSE; in both cases the callback is what closes the dialog.
 */
package com.melsaro.mobilepoker.ui.lobby.joinclub;

import android.app.Dialog;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatButton;
import androidx.fragment.app.FragmentManager;

import com.melsaro.mobilepoker.R;

@SuppressWarnings("WeakerAccess")
public class EditClubInfoDialog extends ClubDialog implements View.OnClickListener {
    private static final String TAG = EditClubInfoDialog.class.getSimpleName();
    private EditText info;

    public static void show(FragmentManager fm, ClubDialogCallback callback, String description) {
        // An existing fragment is reused as is: callback and arguments are only set on a new one,
        // so calling again while one exists keeps the first description and callback.
        EditClubInfoDialog dialogFragment = (EditClubInfoDialog) fm.findFragmentByTag(TAG);

        if (dialogFragment == null) {
            dialogFragment = new EditClubInfoDialog();
            dialogFragment.setCallback(callback);
            Bundle args = new Bundle(1);
            args.putString(CLUB_DESCRIPTION_ARGUMENT, description);
            dialogFragment.setArguments(args);
        }
        // Back presses and outside taps do not close it. Only the save and cancel buttons do.
        dialogFragment.setCancelable(false);
        // Shown only if not already added. Any exception from show is logged at debug level, and
        // the dialog then does not appear.
        if (!dialogFragment.isAdded()) {
            try {
                dialogFragment.show(fm, TAG);
            } catch (Exception e) {
                Log.d(TAG, e.getMessage());
            }
        }
    }

    public static void dismiss(FragmentManager fm) {
        EditClubInfoDialog dialogFragment = (EditClubInfoDialog) fm.findFragmentByTag(TAG);
        if (dialogFragment != null && dialogFragment.isAdded()) {
            dialogFragment.dismiss();
        }
    }

    public static void setDialogCallback(FragmentManager fm, ClubDialogCallback callback) {
        EditClubInfoDialog dialogFragment = (EditClubInfoDialog) fm.findFragmentByTag(TAG);
        if (dialogFragment != null) {
            dialogFragment.setCallback(callback);
        }
    }

    @Override
    protected Dialog onDialogViewCreated(@NonNull View dialogView, @NonNull AlertDialog.Builder alertBuilder, Bundle savedInstanceState) {
        AppCompatButton cancel = dialogView.findViewById(R.id.cancel);
        AppCompatButton save = dialogView.findViewById(R.id.save);
        info = dialogView.findViewById(R.id.club_info);
        // Arguments are always set by show, and a missing description just leaves the field empty.
        info.setText(getArguments().getString(CLUB_DESCRIPTION_ARGUMENT));
        cancel.setOnClickListener(this);
        save.setOnClickListener(this);

        return alertBuilder.create();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.save) {
            Bundle result = new Bundle(1);
            result.putString(CLUB_DESCRIPTION_RESULT, info.getText().toString());
            // setResult must come before onDismiss, because ClubController reads the stored data
            // in onDismiss and clears it there.
            getClubDialogCallback().setResult(ClubDialogCallback.State.SAVE_INFO.getValue(), result);
            getClubDialogCallback().onDismiss(ClubDialogCallback.State.SAVE_INFO, this, getActivity());
        } else {
            // Any click other than save, which means cancel, closes the dialog without a result.
            getClubDialogCallback().onDismiss(ClubDialogCallback.State.CLOSE, this, getActivity());
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.edit_club_info_dialog_layout;
    }
}
