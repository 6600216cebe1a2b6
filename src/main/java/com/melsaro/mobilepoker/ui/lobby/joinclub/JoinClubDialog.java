/*
 * Dialog in which the user types the name of a club to join. It has the same tag-based show,
 * setDialogCallback and dismiss helpers as the other club dialogs and is not cancelable. Join
 * passes the typed name to the callback as a JOIN result, and the cancel icon reports CLOSE.
 */
package com.melsaro.mobilepoker.ui.lobby.joinclub;

import android.app.Dialog;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.FragmentManager;

import com.melsaro.mobilepoker.R;

@SuppressWarnings("WeakerAccess")
public class JoinClubDialog extends ClubDialog implements View.OnClickListener {
    private static final String TAG = JoinClubDialog.class.getSimpleName();
    private AppCompatEditText clubNameEditText;

    /**
     * Takes no arguments. An existing fragment keeps the callback it was created with.
     */
    public static void show(FragmentManager fm, ClubDialogCallback callback) {
        JoinClubDialog dialogFragment = (JoinClubDialog) fm.findFragmentByTag(TAG);

        if (dialogFragment == null) {
            dialogFragment = new JoinClubDialog();
            dialogFragment.setCallback(callback);
        }
        dialogFragment.setCancelable(false);
        if (!dialogFragment.isAdded()) {
            try {
                dialogFragment.show(fm, TAG);
            } catch (Exception e) {
                Log.d(TAG, e.getMessage());
            }
        }
    }

    public static void setDialogCallback(FragmentManager fm, ClubDialogCallback callback) {
        JoinClubDialog dialogFragment = (JoinClubDialog) fm.findFragmentByTag(TAG);
        if (dialogFragment != null) {
            dialogFragment.setCallback(callback);
        }
    }

    public static void dismiss(FragmentManager fm) {
        JoinClubDialog dialogFragment = (JoinClubDialog) fm.findFragmentByTag(TAG);
        if (dialogFragment != null && dialogFragment.isAdded()) {
            dialogFragment.dismiss();
        }
    }

    @Override
    protected Dialog onDialogViewCreated(@NonNull View dialogView, @NonNull AlertDialog.Builder alertBuilder, Bundle savedInstanceState) {
        AppCompatImageView cancel = dialogView.findViewById(R.id.cancel);
        AppCompatButton join = dialogView.findViewById(R.id.join);
        // Kept in a field so onClick can read the typed text.
        clubNameEditText = dialogView.findViewById(R.id.club_name);
        cancel.setOnClickListener(this);
        join.setOnClickListener(this);

        return alertBuilder.create();
    }

    @Override
    public void onClick(View v) {
        // The text is passed as typed, empty included. ClubController then sends it in
        // AccountSetReferralRequest.
        if (v.getId() == R.id.join) {
            Bundle result = new Bundle(1);
            result.putString(CLUB_NAME_RESULT, clubNameEditText.getText().toString());
            // The name is stored through setResult before onDismiss, because ClubController reads
            // the stored name in its JOIN case.
            getClubDialogCallback().setResult(ClubDialogCallback.State.JOIN.getValue(), result);
            getClubDialogCallback().onDismiss(ClubDialogCallback.State.JOIN, this, getActivity());
        } else {
            // The cancel icon reports CLOSE, which sends nothing to the server.
            getClubDialogCallback().onDismiss(ClubDialogCallback.State.CLOSE, this, getActivity());
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.join_club_dialog_layout;
    }
}
