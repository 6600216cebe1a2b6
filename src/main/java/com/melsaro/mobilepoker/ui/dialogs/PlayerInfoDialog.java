/*
 * Shows one player's details in a dialog: name, optional real name, the user's note, bounty,
 * avatar and a pro marker. The static show method packs the caller's values into fragment
 * arguments under the string keys below and shows the fragment under a fixed tag.
 * onDialogViewCreated reads the same keys back and fills the views. When the player is the user,
 * the note views are hidden. The edit button passes the note and player id to the local message
 * handler as a request and then closes the dialog.
 */
package com.melsaro.mobilepoker.ui.dialogs;

import android.app.Dialog;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.FragmentManager;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.MessageHandlerProvider;
import com.melsaro.mobilepoker.communication.local.messages.request.LocalShowNoteForPlayerRequest;
import com.melsaro.mobilepoker.communication.server.messages.data.CurrencyData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerData;
import com.melsaro.mobilepoker.ui.stockUI.StockAlertDialogFragment;
import com.melsaro.mobilepoker.util.AndroidUtil;
import com.melsaro.mobilepoker.util.ImageUtil;

public class PlayerInfoDialog extends StockAlertDialogFragment {

    private static final String TAG = "PlayerInfoDialog";
    private static final String PLAYER_DATA = "player_data";
    private static final String CURRENCY_DATA = "currency_data";
    private static final String NOTE = "note";
    private static final String IS_ME = "is_me";

    public static void show(FragmentManager fragmentManager, boolean isMe, PlayerData playerData, CurrencyData currencyData, String note) {
        // A fragment already registered under TAG is reused instead of creating a second one.
        PlayerInfoDialog existingDialog = (PlayerInfoDialog) fragmentManager.findFragmentByTag(TAG);
        if (existingDialog == null) {
            existingDialog = new PlayerInfoDialog();
        }
        existingDialog.setCancelable(true);
        // Arguments are set and show is called only when the fragment is not added, so calling
        // show while the dialog is visible leaves its content unchanged.
        if (!existingDialog.isAdded()) {
            Bundle bundle = new Bundle();
            bundle.putSerializable(PLAYER_DATA, playerData);
            bundle.putSerializable(CURRENCY_DATA, currencyData);
            bundle.putString(NOTE, note);
            bundle.putBoolean(IS_ME, isMe);
            existingDialog.setArguments(bundle);
            // Exceptions thrown by show, for example while the host's state is already saved, are
            // logged at debug level and not rethrown, so the dialog simply does not appear.
            try {
                existingDialog.show(fragmentManager, TAG);
            } catch (Exception e) {
                Log.d(TAG, e.getMessage());
            }
        }
    }


    @Override
    protected int getLayout() {
        return R.layout.player_info_dialog_layout;
    }

    @Override
    protected Dialog onDialogViewCreated(View rootView, AlertDialog.Builder builder, Bundle savedInstanceState) {
        // These keys must match the ones written in show; a missing key yields null for the
        // objects and false for isMe.
        PlayerData playerData = (PlayerData) getArguments().getSerializable(PLAYER_DATA);
        CurrencyData currencyData = (CurrencyData) getArguments().getSerializable(CURRENCY_DATA);
        String note = getArguments().getString(NOTE);
        boolean isMe = getArguments().getBoolean(IS_ME);
        View noteLayout = rootView.findViewById(R.id.noteLayout);
        // isMe hides both the note container and the note text, so the user never sees a note
        // about themselves.
        noteLayout.setVisibility(isMe ? View.GONE : View.VISIBLE);
        View noteTextView = rootView.findViewById(R.id.noteTextView);
        noteTextView.setVisibility(isMe ? View.GONE : View.VISIBLE);
        ImageView cancelImageView = rootView.findViewById(R.id.cancel);
        cancelImageView.setOnClickListener(v -> {
            dismiss();
        });

        TextView playerNameTextView = rootView.findViewById(R.id.playerNameTextView);
        TextView playerFullNameTextView = rootView.findViewById(R.id.playerFullNameTextView);
        TextView playerBountyTextView = rootView.findViewById(R.id.playerBountyTextView);
        TextView noteTextView1 = rootView.findViewById(R.id.noteTextView);
        Button editNoteButton = rootView.findViewById(R.id.editNoteButton);
        ImageView avatarImageView = rootView.findViewById(R.id.userAvatarImageView);
        TextView proPlayerTextView = rootView.findViewById(R.id.proPlayerTextView);

        // If either object is null, the layout keeps its default texts and the edit button gets no
        // click listener.
        if (playerData != null && currencyData != null) {
            if (!TextUtils.isEmpty(playerData.getRealName())) {
                AndroidUtil.showView(playerFullNameTextView);
                playerFullNameTextView.setText(playerData.getRealName());
            } else {
                AndroidUtil.hideView(playerFullNameTextView);
            }
            playerNameTextView.setText(playerData.getName());
            // Both a null and an empty note fall back to the placeholder string.
            if (TextUtils.isEmpty(note)) {
                noteTextView1.setText(R.string.no_note_for_player);
            } else {
                noteTextView1.setText(note);
            }
            // The bounty line appears only for a positive bounty; zero or negative hides it.
            if (playerData.getBounty() > 0) {
                AndroidUtil.showView(playerBountyTextView);
                String bountyAmount = currencyData.getUserFriendlyValue(playerData.getBounty(), true);
                Spannable spannableString = new SpannableString(getString(R.string.bounty_colon_with_amount, bountyAmount));
                int textColor = getContext().getResources().getColor(R.color.accent);
                // The colored span runs from just after the first colon to the end. For a text
                // like "Bounty: 5", the colon is at 6, so coloring starts at 7 and covers " 5".
                // With no colon, indexOf gives -1 and the whole string is colored.
                int startingPosition = spannableString.toString().indexOf(":") + 1;
                // With EXCLUSIVE_INCLUSIVE, text appended at the end would also take the accent
                // color, but text inserted at the start would not.
                spannableString.setSpan(new ForegroundColorSpan(textColor), startingPosition, spannableString.toString().length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                playerBountyTextView.setText(spannableString);
            } else {
                AndroidUtil.hideView(playerBountyTextView);
            }
            // The default drawable is resolved against the current theme and handed to ImageUtil
            // together with the player's avatar value.
            Drawable defaultAvatar =  ResourcesCompat.getDrawable(getResources(), R.drawable.avatar_default, getContext().getTheme());
            ImageUtil.setAvatarImage(playerData.getAvatar(), avatarImageView, defaultAvatar);
            editNoteButton.setOnClickListener(v -> {
                // The note sent is the one from the arguments, captured when the dialog was built,
                // along with the player's id.
                MessageHandlerProvider.getLocalMessageHandler().sendMessage(LocalShowNoteForPlayerRequest.create(note, playerData.getId()));
                dismiss();
            });
            proPlayerTextView.setVisibility(playerData.isProPlayer() ? View.VISIBLE : View.GONE);
        }
        return builder.create();
    }
}
