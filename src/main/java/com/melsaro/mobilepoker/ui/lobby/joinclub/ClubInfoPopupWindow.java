/*
 * Popup that drops down under an anchor and shows the club description with a leave button. Leave
 * reports to the callback with LEAVE, first through setResult with an empty Bundle and then
 * through onDismiss, which is passed this popup so the callback can close it. setAnchor must be
 * called before show, since show drops down from the stored anchor.
 */
package com.melsaro.mobilepoker.ui.lobby.joinclub;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.res.ResourcesCompat;

import com.melsaro.mobilepoker.R;

class ClubInfoPopupWindow extends PopupWindow implements Dismissable {

    private final ClubDialogCallback clubDialogCallback;
    private View anchor;

    ClubInfoPopupWindow(final Context context, String clubDescription, ClubDialogCallback clubDialogCallback) {
        super(context);
        this.clubDialogCallback = clubDialogCallback;
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with no parent, so the root view gets no layout params from a container.
        View layout = inflater.inflate(R.layout.club_popup_info_bubble, null);

        AppCompatTextView description = layout.findViewById(R.id.club_description);
        description.setText(clubDescription);

        layout.findViewById(R.id.leave_club).setOnClickListener(v -> {
            // The empty Bundle adds nothing to ClubController's result. The LEAVE case sends an
            // empty club name on its own.
            ClubInfoPopupWindow.this.clubDialogCallback.setResult(ClubDialogCallback.State.LEAVE.getValue(), new Bundle());
            // The activity is passed as null. ClubController's LEAVE case does not read it.
            ClubInfoPopupWindow.this.clubDialogCallback.onDismiss(ClubDialogCallback.State.LEAVE, ClubInfoPopupWindow.this, null);
        });
        setContentView(layout);
        // With outside touches allowed and a background set, a tap outside closes the popup
        // without calling the callback.
        setOutsideTouchable(true);
        setBackgroundDrawable(ResourcesCompat.getDrawable(context.getResources(), R.drawable.lobby_club_info_bubble, null));
    }

    ClubInfoPopupWindow setAnchor(View anchor) {
        this.anchor = anchor;
        return this;
    }

    void show() {
        showAsDropDown(anchor);
    }
}
