/*
 * Runs the lobby's club area. It wires the join button and re-attaches itself as the callback of
 * club dialogs that the fragment manager still holds. It then shows either the club name and logo
 * or the join button, based on a Bundle of club settings. Dialogs report back in two steps,
 * setResult and then onDismiss. The result Bundle gathers their data between those calls and is
 * cleared on every dismiss. A JOIN or LEAVE outcome becomes an AccountSetReferralRequest to the
 * server. onJoinToClub, onLeave and onClubNotFound then update the view once an outcome is known.
 */
package com.melsaro.mobilepoker.ui.lobby.joinclub;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.MessageHandlerProvider;
import com.melsaro.mobilepoker.communication.local.messages.request.LocalUserIsInClubRequest;
import com.melsaro.mobilepoker.communication.server.messages.data.SettingsData;
import com.melsaro.mobilepoker.communication.server.messages.requests.AccountSetReferralRequest;
import com.melsaro.mobilepoker.util.ImageUtil;

public class ClubController implements ClubDialogCallback {
    /**
     * Keys for the settings Bundle built by createClubBundleFromSettings and read by
     * updateDataFromSettings.
     */
    private static final String CLUB_SETTING_CLUB_ENABLED = "clubEnabledBundleKey";
    private static final String CLUB_SETTING_CLUB_DESCRIPTION_KEY = "clubDescriptionBundleKey";
    private static final String CLUB_SETTING_LOBBY_LOGO_KEY = "lobbyLogoPathBundleKey";
    private static final String CLUB_SETTING_TABLE_LOGO_KEY = "tableLogoPathBundleKey";
    private static final String CLUB_SETTING_CLUB_NAME_KEY = "clubNameBundleKey";

    /**
     * One Bundle is shared by every dialog this controller serves. setResult fills it, and
     * onDismiss reads it and then clears it.
     */
    private final Bundle result = new Bundle();

    public void init(AppCompatActivity appCompatActivity) {
        // setDialogCallback only acts when a fragment with that dialog's tag already exists, for
        // example one restored with the activity. Dialogs shown later get the callback through
        // show.
        JoinClubDialog.setDialogCallback(appCompatActivity.getSupportFragmentManager(), this);
        JoinClubNoResultsDialog.setDialogCallback(appCompatActivity.getSupportFragmentManager(), this);
        EditClubInfoDialog.setDialogCallback(appCompatActivity.getSupportFragmentManager(), this);
        JoinClubCongratsDialog.setDialogCallback(appCompatActivity.getSupportFragmentManager(), this);
        // The activity's layout must already contain join_club. Otherwise findViewById returns
        // null and setting the listener throws.
        AppCompatButton joinClub = appCompatActivity.findViewById(R.id.join_club);
        joinClub.setOnClickListener(v -> JoinClubDialog.show(appCompatActivity.getSupportFragmentManager(), ClubController.this));
    }

    /**
     * Copies the club fields from SettingsData under the keys above, ready for
     * updateDataFromSettings.
     */
    public static Bundle createClubBundleFromSettings(SettingsData settings) {
        String tableClubLogo = settings.getTableClubLogo();
        String lobbyClubLogo = settings.getLobbyClubLogo();
        String clubDescription = settings.getClubDescription();
        String clubName = settings.getClubName();

        Bundle data = new Bundle();
        data.putString(CLUB_SETTING_CLUB_DESCRIPTION_KEY, clubDescription);
        data.putString(CLUB_SETTING_LOBBY_LOGO_KEY, lobbyClubLogo);
        data.putString(CLUB_SETTING_TABLE_LOGO_KEY, tableClubLogo);
        data.putString(CLUB_SETTING_CLUB_NAME_KEY, clubName);
        data.putString(CLUB_SETTING_CLUB_NAME_KEY, clubName);
        data.putBoolean(CLUB_SETTING_CLUB_ENABLED, settings.isClubEnabled());

        return data;
    }

    /**
     * Shows the congrats dialog first, then redraws the club area with the new name. Description
     * and lobby logo are not put in this Bundle, so updateDataFromSettings reads null for both.
     */
    public void onJoinToClub(AppCompatActivity appCompatActivity, String clubName) {
        Bundle data = new Bundle();
        data.putString(JoinClubCongratsDialog.CLUB_NAME_RESULT, clubName);
        JoinClubCongratsDialog.show(appCompatActivity.getSupportFragmentManager(), ClubController.this, data);

        Bundle bundle = new Bundle();
        bundle.putString(CLUB_SETTING_CLUB_NAME_KEY, clubName);
        // Clubs are enabled, or the player could not have joined one.
        bundle.putBoolean(CLUB_SETTING_CLUB_ENABLED, true);
        updateDataFromSettings(appCompatActivity, bundle);
    }

    /**
     * Nothing to change in the view when the club membership is unchanged.
     */
    public void onNoChange(AppCompatActivity appCompatActivity) {
        // do nothing
    }

    public void onLeave(AppCompatActivity appCompatActivity) {
        // Enabled with no club name: the club info is hidden and the join button shown.
        Bundle bundle = new Bundle();
        bundle.putBoolean(CLUB_SETTING_CLUB_ENABLED, true);
        updateDataFromSettings(appCompatActivity, bundle);
    }

    /**
     * Shows the no-results dialog, passing the name that was searched for so the dialog can show
     * it.
     */
    public void onClubNotFound(AppCompatActivity appCompatActivity, String clubName) {
        Bundle data = new Bundle(1);
        data.putString(JoinClubNoResultsDialog.CLUB_NAME_RESULT, clubName);
        JoinClubNoResultsDialog.show(appCompatActivity.getSupportFragmentManager(), ClubController.this, data);
    }

    /**
     * There are three outcomes. If clubs are disabled, both views are hidden and no message is
     * sent. If clubs are enabled but there is no club name, the join button is shown and "not in
     * club" is sent. Otherwise "in club" is sent and the club info is filled in.
     */
    public void updateDataFromSettings(AppCompatActivity appCompatActivity, Bundle data) {
        String clubDescription;
        String lobbyClubLogo;
        String clubName;
        AppCompatButton joinClub = appCompatActivity.findViewById(R.id.join_club);
        LinearLayout clubInfo = appCompatActivity.findViewById(R.id.edit_club_info);
        // A missing enabled key reads as false, so a Bundle without it hides the whole club area.
        if (!data.getBoolean(CLUB_SETTING_CLUB_ENABLED)) {
            clubInfo.setVisibility(View.GONE);
            joinClub.setVisibility(View.GONE);
            return;
        } else {
            clubDescription = data.getString(CLUB_SETTING_CLUB_DESCRIPTION_KEY);
            lobbyClubLogo = data.getString(CLUB_SETTING_LOBBY_LOGO_KEY);
            clubName = data.getString(CLUB_SETTING_CLUB_NAME_KEY);
        }
        // TextUtils.isEmpty treats both null and "" as no club. That is how onLeave's Bundle,
        // which has no name, shows the join button.
        if (TextUtils.isEmpty(clubName)) {
            clubInfo.setVisibility(View.GONE);
            joinClub.setVisibility(View.VISIBLE);
            MessageHandlerProvider.getLocalMessageHandler().sendMessage(LocalUserIsInClubRequest.create(false));
            return;
        } else {
            MessageHandlerProvider.getLocalMessageHandler().sendMessage(LocalUserIsInClubRequest.create(true));
        }
        joinClub.setVisibility(View.GONE);
        clubInfo.setVisibility(View.VISIBLE);
        AppCompatTextView clubId = clubInfo.findViewById(R.id.club_id);
        // The club id label is always cleared. Only the name and image are filled from the
        // settings.
        clubId.setText("");
        final AppCompatImageView clubImage = clubInfo.findViewById(R.id.club_image);
        AppCompatTextView clubNameTextView = clubInfo.findViewById(R.id.club_name);
        clubNameTextView.setText(clubName);
        ((View) joinClub.getParent()).invalidate();
        // The lobby logo path may be null, for example after onJoinToClub.
        ImageUtil.setClubImage(lobbyClubLogo, clubImage);
        final String finalClubDescription = clubDescription;
        AppCompatImageView info = clubInfo.findViewById(R.id.info);
        AppCompatImageView edit = clubInfo.findViewById(R.id.edit);
        // Only the info icon is shown. It opens a popup under the club info holding the
        // description and a leave action, and that action reports back to this controller.
        info.setVisibility(View.VISIBLE);
        edit.setVisibility(View.GONE);
        info.setOnClickListener(v -> new ClubInfoPopupWindow(appCompatActivity, finalClubDescription, ClubController.this)
                .setAnchor(clubInfo)
                .show());
        edit.setOnClickListener(v -> EditClubInfoDialog.show(appCompatActivity.getSupportFragmentManager(), ClubController.this, finalClubDescription));
    }

    @Override
    public void onDismiss(ClubDialogCallback.State state, Dismissable dialog, Activity activity) {
        // Example: the user types "Aces" and taps join. setResult stores CLUB_NAME_RESULT="Aces",
        // and the JOIN case sends AccountSetReferralRequest.create("Aces"). A missing name sends
        // "". LEAVE sends an empty name, TRY_AGAIN reopens the join dialog, and CLOSE and
        // SAVE_INFO send nothing.
        switch (state) {
            case JOIN:
                String clubName = result.getString(JoinClubDialog.CLUB_NAME_RESULT, "");
                MessageHandlerProvider.getMessageHandler().sendMessage(AccountSetReferralRequest.create(clubName));
                break;
            case TRY_AGAIN:
                // Only the TRY_AGAIN path reads activity, and it must be an AppCompatActivity to
                // reach the fragment manager.
                AppCompatActivity appCompatActivity = (AppCompatActivity) activity;
                JoinClubDialog.show(appCompatActivity.getSupportFragmentManager(), this);
                break;
            case LEAVE:
                MessageHandlerProvider.getMessageHandler().sendMessage(AccountSetReferralRequest.create(""));
                break;
            case CLOSE:
            case SAVE_INFO:
            default:
                break;

        }
        // Clearing here keeps a name from an earlier join out of later dismisses, because
        // setResult merges rather than replaces.
        result.clear();
        dialog.dismiss();
    }

    @Override
    public void setResult(int resultCode, Bundle data) {
        // resultCode is not read. putAll keeps keys from earlier calls until onDismiss clears
        // them.
        this.result.putAll(data);
    }

    /**
     * Every instance method is overridden to do nothing, so neither views nor server messages are
     * touched. The static createClubBundleFromSettings still works.
     */
    public static class Null extends ClubController {

        @Override
        public void init(AppCompatActivity appCompatActivity) {
            // do nothing
        }

        @Override
        public void onNoChange(AppCompatActivity appCompatActivity) {
            // do nothing
        }

        @Override
        public void onLeave(AppCompatActivity appCompatActivity) {
            //do nothing
        }

        @Override
        public void onClubNotFound(AppCompatActivity appCompatActivity, String clubName) {
            //do nothing
        }

        @Override
        public void updateDataFromSettings(AppCompatActivity appCompatActivity, Bundle data) {
            //do nothing
        }

        @Override
        public void onDismiss(ClubDialogCallback.State state, Dismissable dialog, Activity activity) {
            //do nothing
        }

        @Override
        public void onJoinToClub(AppCompatActivity appCompatActivity, String clubName) {
            //do nothing
        }

        @Override
        public void setResult(int resultCode, Bundle data) {
            //do nothing
        }
    }
}
