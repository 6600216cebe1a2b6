/*
 * Dialog that congratulates the user on joining a club and shows the club name in quotes. It has
 * the same tag-based show, dismiss and setDialogCallback helpers as the other club dialogs, and it
 * is not cancelable. Its one button reports CLOSE and nothing else.
 */
package com.melsaro.mobilepoker.ui.lobby.joinclub;

import android.app.Dialog;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.FragmentManager;

import com.melsaro.mobilepoker.R;

@SuppressWarnings("WeakerAccess")
public class JoinClubCongratsDialog extends ClubDialog implements View.OnClickListener {
    private static final String TAG = JoinClubCongratsDialog.class.getSimpleName();

    /**
     * args should hold the club name under CLUB_NAME_RESULT. As in the other dialogs, an existing
     * fragment keeps its original args and callback.
     */
    public static void show(FragmentManager fm, ClubDialogCallback callback, Bundle args) {
        JoinClubCongratsDialog dialogFragment = (JoinClubCongratsDialog) fm.findFragmentByTag(TAG);

        if (dialogFragment == null) {
            dialogFragment = new JoinClubCongratsDialog();
            dialogFragment.setCallback(callback);
            dialogFragment.setArguments(args);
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

    public static void dismiss(FragmentManager fm) {
        JoinClubCongratsDialog dialogFragment = (JoinClubCongratsDialog) fm.findFragmentByTag(TAG);
        if (dialogFragment != null && dialogFragment.isAdded()) {
            dialogFragment.dismiss();
        }
    }

    /**
     * Package-private, unlike the other dialogs' versions. ClubController in this package calls it
     * during init.
     */
    static void setDialogCallback(FragmentManager fm, ClubDialogCallback callback) {
        JoinClubCongratsDialog dialogFragment = (JoinClubCongratsDialog) fm.findFragmentByTag(TAG);
        if (dialogFragment != null) {
            dialogFragment.setCallback(callback);
        }
    }

    @Override
    protected Dialog onDialogViewCreated(@NonNull View dialogView, @NonNull AlertDialog.Builder alertBuilder, Bundle savedInstanceState) {
        // Example: a name of Aces is shown as "Aces", quotes included. A missing name shows just
        // the two quotes.
        String clubName = getArguments().getString(CLUB_NAME_RESULT, "");
        AppCompatButton okay = dialogView.findViewById(R.id.okay);
        AppCompatTextView club = dialogView.findViewById(R.id.club_name);
        club.setText(String.format("\"%s\"", clubName));
        okay.setOnClickListener(this);

        return alertBuilder.create();
    }

    @Override
    public void onClick(View v) {
        // Only the okay button is wired to this listener. It sets no result, so ClubController's
        // CLOSE case sends nothing.
        getClubDialogCallback().onDismiss(ClubDialogCallback.State.CLOSE, this, getActivity());
    }

    @Override
    protected int getLayout() {
        return R.layout.join_club_congrats_dialog_layout;
    }
}
