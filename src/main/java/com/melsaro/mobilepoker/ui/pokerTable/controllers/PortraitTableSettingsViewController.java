/*
 * Builds the portrait settings drawer beside the poker table. init finds the drawer views, wires
 * the avatar, close, home and leave-table buttons, and gives each settings switch a listener. Some
 * switches are stored on the device through PokerUtil or GestureController (keep screen on, mute,
 * warn fold, show empty seats, swipe to move). Others send a server request (auto muck, run it
 * twice, jump to table). The per-table run-it-twice switch gets its listener only when
 * setupTableR2TControls receives the table. updateMemberProfile later loads the server's saved
 * preferences into the switches, so init must run before any update method.
 */
package com.melsaro.mobilepoker.ui.pokerTable.controllers;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.MessageHandlerProvider;
import com.melsaro.mobilepoker.communication.local.messages.data.LocalUserInteractionNavigationData;
import com.melsaro.mobilepoker.communication.local.messages.data.LocalUserInteractionPerformActionData;
import com.melsaro.mobilepoker.communication.local.messages.request.LocalShowEmptySeatsRequest;
import com.melsaro.mobilepoker.communication.local.messages.request.LocalSwipeToMoveRequest;
import com.melsaro.mobilepoker.communication.local.messages.request.LocalUserInteractionRequest;
import com.melsaro.mobilepoker.communication.server.messages.data.AvatarUploadData;
import com.melsaro.mobilepoker.communication.server.messages.data.CurrencyData;
import com.melsaro.mobilepoker.communication.server.messages.data.MemberProfileMessageData;
import com.melsaro.mobilepoker.communication.server.messages.requests.SetAutoMuckRequest;
import com.melsaro.mobilepoker.communication.server.messages.requests.SetJumpToTableRequest;
import com.melsaro.mobilepoker.communication.server.messages.requests.SetRunItTwiceRequest;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.CurrencyBalanceData;
import com.melsaro.mobilepoker.model.LobbyDrawerSettings;
import com.melsaro.mobilepoker.ui.pokerTable.data.TableData;
import com.melsaro.mobilepoker.ui.stockUI.ScreenOrientation;
import com.melsaro.mobilepoker.ui.stockUI.StockActivity;
import com.melsaro.mobilepoker.util.ImageUtil;
import com.melsaro.mobilepoker.util.PokerUtil;

import java.util.List;

/**
 * Receives clicks only from the avatar image and the close item, the two views that register this
 * object as their listener in init.
 */
public class PortraitTableSettingsViewController extends TableSettingsViewController implements View.OnClickListener {

    private TextView playerNameTextView;
    private ImageView avatarImageView;
    /**
     * Label that shows the verification message; updateMemberProfile sets its visibility and text.
     */
    private TextView verified;
    /**
     * Loaded once in init and passed to ImageUtil.setAvatarImage by both updateMemberProfile and
     * updateAvatar.
     */
    private Drawable defaultPlayerAvatar;
    private SwitchCompat autoMuckSwitchCompat;
    private SwitchCompat run2TimesSwitchCompat;
    /**
     * Per-table run-it-twice switch; unlike the other switches it has no listener until
     * setupTableR2TControls is called.
     */
    private SwitchCompat tableRun2TimesSwitchCompat;
    private SwitchCompat jumpToTableSwitchCompat;

    @Override
    public void init(StockActivity activity, LobbyDrawerSettings lobbyDrawerSettings, ScreenOrientation screenOrientation) {
        super.init(activity, lobbyDrawerSettings, screenOrientation);

        // Shared by every later avatar update, so it must be loaded before updateMemberProfile or
        // updateAvatar runs.
        defaultPlayerAvatar = activity.getResources().getDrawable(R.drawable.avatar_default);

        // The settings live in the right drawer for the big-chip portrait layout and in the left
        // drawer otherwise, so later lookups are scoped to the chosen drawer, even though the
        // variable is named for the right one.
        View nav_view_right = activity.findViewById(screenOrientation.isBigChipPortrait() ? R.id.nav_view_right : R.id.nav_view_left);


        // Avatar and name are searched across the whole activity rather than inside the chosen
        // drawer, so the first matching view in the layout is used.
        avatarImageView = (ImageView) activity.findViewById(R.id.navigation_item_user_avatar);
        playerNameTextView = (TextView) activity.findViewById(R.id.navigation_item_user_name);
        verified = (TextView) nav_view_right.findViewById(R.id.navigation_item_user_verified);

        activity.findViewById(R.id.navigation_item_close).setOnClickListener(this);

        avatarImageView.setOnClickListener(this);

        ImageView homeButton = (ImageView) activity.findViewById(R.id.navigation_home_button);
        homeButton.setBackground(activity.getResources().getDrawable(R.drawable.top_bar_add));
        // The home button reuses the add drawable as its background and posts a
        // RECENT_BAR_HOME_CLICK navigation request.
        homeButton.setOnClickListener(v -> MessageHandlerProvider.getLocalMessageHandler().sendMessage(LocalUserInteractionRequest.navigate(LocalUserInteractionNavigationData.NavigationItemType.RECENT_BAR_HOME_CLICK)));
        TextView leaveTableBtnView = nav_view_right.findViewById(R.id.leaveTableBtn);
        // Leaving the table posts GO_BACK first and then CLOSE_DRAWER, so the drawer is also
        // closed once the table is left.
        leaveTableBtnView.setOnClickListener(v ->{
                MessageHandlerProvider.getLocalMessageHandler().sendMessage(LocalUserInteractionRequest.perform(LocalUserInteractionPerformActionData.PerformActionType.GO_BACK));
                MessageHandlerProvider.getLocalMessageHandler().sendMessage(LocalUserInteractionRequest.perform(LocalUserInteractionPerformActionData.PerformActionType.CLOSE_DRAWER));
        });
        // These steps set the fields that updateMemberProfile and setupTableR2TControls write to
        // later; skipping one would leave its switch field null.
        initKeepScreenOn(activity, nav_view_right);
        initAutoMuck(nav_view_right);
        initWorldRun2Times(nav_view_right);
        initTableRun2Times(nav_view_right);
        initMute(activity, nav_view_right);
        initJumpToTable(nav_view_right);
        initWornFold(activity, nav_view_right);
        initShowEmptySeat(activity, nav_view_right);
        initSwipeToMove(activity, nav_view_right);
    }

    @Override
    public void onClick(View v) {
        // Clicks on any other view id fall through and do nothing.
        switch (v.getId()) {
            case R.id.navigation_item_user_avatar:
                MessageHandlerProvider.getLocalMessageHandler().sendMessage(LocalUserInteractionRequest.navigate(LocalUserInteractionNavigationData.NavigationItemType.CHANGE_AVATAR));
                break;
            case R.id.navigation_item_close:
                MessageHandlerProvider.getLocalMessageHandler().sendMessage(LocalUserInteractionRequest.perform(LocalUserInteractionPerformActionData.PerformActionType.CLOSE_DRAWER));
                break;
        }
    }

    @Override
    public void updateMemberProfile(Context context, MemberProfileMessageData memberProfileMessageData, boolean isMyProfile, boolean shouldShowVerifiedInProfile) {
        ImageUtil.setAvatarImage(memberProfileMessageData.getAvatar(), avatarImageView, defaultPlayerAvatar);
        playerNameTextView.setText(memberProfileMessageData.getUsername());

        // INVISIBLE keeps the label's layout space. When the label is hidden, the name also loses
        // its compound drawables. The message text is set either way.
        verified.setVisibility(shouldShowVerifiedInProfile ? View.VISIBLE : View.INVISIBLE);
        if (!shouldShowVerifiedInProfile) {
            playerNameTextView.setCompoundDrawables(null, null, null, null);
        }
        verified.setText(getVerifiedMessage(context, memberProfileMessageData, isMyProfile));

        // Only the three server-backed switches are updated from the profile; the others keep
        // their device-stored values. Because init already attached listeners, each setChecked
        // that changes a switch's state also fires its listener and sends the matching request.
        boolean isAutoMuck = memberProfileMessageData.getPreferencesMessageData().isAutoMuck();
        boolean isRunItTwice = memberProfileMessageData.getPreferencesMessageData().isRunItTwice();
        boolean isJumpToTable = memberProfileMessageData.getPreferencesMessageData().isJumpToTable();
        autoMuckSwitchCompat.setChecked(isAutoMuck);
        run2TimesSwitchCompat.setChecked(isRunItTwice);
        jumpToTableSwitchCompat.setChecked(isJumpToTable);
    }

    /**
     * Portrait settings show no balance, so both balance updates are left empty.
     */
    @Override
    public void updateBalance(List<CurrencyBalanceData> currencyBalances, CurrencyData selectedCurrency) {
    }

    @Override
    public void updateBalance(List<CurrencyBalanceData> currencyBalances, CurrencyData selectedCurrency, LayoutInflater inflater) {
    }

    @Override
    public void setupTableR2TControls(TableData tableData) {
        // Each call replaces the previous listener, so the switch always acts on the latest table.
        // A toggle sends the request for this table's id and copies the value into the table
        // summaries, so later reads of isRun2Times agree with the switch.
        tableRun2TimesSwitchCompat.setOnCheckedChangeListener((compoundButton, isChecked) -> {
            if (isChecked) {
                MessageHandlerProvider.getMessageHandler().sendMessage(SetRunItTwiceRequest.createSetRunItTwiceOn(tableData.getTableInformation().getId()));
                tableData.getTableSummariesData().setRun2Times(true);
            } else {
                MessageHandlerProvider.getMessageHandler().sendMessage(SetRunItTwiceRequest.createSetRunItTwiceOff(tableData.getTableInformation().getId()));
                tableData.getTableSummariesData().setRun2Times(false);
            }
        });
        // The listener is attached before this line, so if the stored value differs from the
        // switch's current state, the listener fires and sends a request for that same value.
        tableRun2TimesSwitchCompat.setChecked(tableData.getTableSummariesData().isRun2Times());
    }


    @Override
    public void updateAvatar(AvatarUploadData avatarUploadData) {
        // Only the avatar image changes after an upload; name and verification stay as set by
        // updateMemberProfile.
        ImageUtil.setAvatarImage(avatarUploadData.getAvatarFilename(), avatarImageView, defaultPlayerAvatar);
    }

    private void initAutoMuck(View nav_view_right) {
        autoMuckSwitchCompat = nav_view_right.findViewById(R.id.navigation_item_auto_muck);
        // Auto muck is not stored on the device; its shown state comes only from
        // updateMemberProfile.
        autoMuckSwitchCompat.setOnCheckedChangeListener((compoundButton, isChecked) -> MessageHandlerProvider.getMessageHandler().sendMessage(SetAutoMuckRequest.create(isChecked)));
    }

    /**
     * The saved value is applied to both the switch and the window flag before the listener is
     * attached, so this first sync neither saves the value again nor recreates the activity.
     */
    private void initKeepScreenOn(AppCompatActivity activity, View nav_view_right) {
        SwitchCompat keepScreenOnSwitchCompat = nav_view_right.findViewById(R.id.navigation_item_keep_screen_on);
        if (PokerUtil.getKeepScreenOnStatus(activity)) {
            keepScreenOnSwitchCompat.setChecked(true);
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } else {
            keepScreenOnSwitchCompat.setChecked(false);
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }

        keepScreenOnSwitchCompat.setOnCheckedChangeListener((compoundButton, isChecked) -> {
            if (isChecked) {
                PokerUtil.putKeepScreenOnStatus(activity, true);
                activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            } else {
                PokerUtil.putKeepScreenOnStatus(activity, false);
                activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            }
            // Recreating the activity runs init again, which reads the value just saved and sets
            // the window flag to match it.
            activity.recreate();
        });
    }

    /**
     * The account-wide run-it-twice request carries no table id, unlike the per-table request in
     * setupTableR2TControls.
     */
    private void initWorldRun2Times(View nav_view_right) {
        run2TimesSwitchCompat = nav_view_right.findViewById(R.id.navigation_item_run_2_times_world);
        run2TimesSwitchCompat.setOnCheckedChangeListener((compoundButton, isChecked) -> {
            if (isChecked) {
                MessageHandlerProvider.getMessageHandler().sendMessage(SetRunItTwiceRequest.createSetRunItTwiceOn());
            } else {
                MessageHandlerProvider.getMessageHandler().sendMessage(SetRunItTwiceRequest.createSetRunItTwiceOff());
            }
        });
    }

    private void initTableRun2Times(View nav_view_right) {
        tableRun2TimesSwitchCompat = nav_view_right.findViewById(R.id.navigation_item_run_2_times_table);
    }

    private void initMute(AppCompatActivity activity, View nav_view_right) {
        SwitchCompat muteSwitchCompat = nav_view_right.findViewById(R.id.navigation_item_mute);
        // The checked state is set before the listener is attached, so loading the saved value
        // does not write it back.
        muteSwitchCompat.setChecked(PokerUtil.getMuteStatus(activity));
        muteSwitchCompat.setOnCheckedChangeListener((compoundButton, isChecked) -> PokerUtil.putMuteStatus(activity, isChecked));
    }

    private void initJumpToTable(View nav_view_right) {
        jumpToTableSwitchCompat = nav_view_right.findViewById(R.id.navigation_item_jump_to_table);
        jumpToTableSwitchCompat.setOnCheckedChangeListener((compoundButton, isChecked) -> MessageHandlerProvider.getMessageHandler().sendMessage(SetJumpToTableRequest.create(isChecked)));
    }

    private void initWornFold(AppCompatActivity activity, View nav_view_right) {
        SwitchCompat wornFoldSwitchCompat = nav_view_right.findViewById(R.id.navigation_item_warn_fold);
        wornFoldSwitchCompat.setChecked(PokerUtil.getWarnFoldStatus(activity));
        wornFoldSwitchCompat.setOnCheckedChangeListener((compoundButton, isChecked) -> PokerUtil.putWarnFoldStatus(activity, isChecked));
    }

    /**
     * A toggle saves the choice and also posts a local request, so the table can react without
     * reading the saved value again.
     */
    private void initShowEmptySeat(AppCompatActivity activity, View nav_view_right) {
        SwitchCompat showEmptySeatSwitchCompat = nav_view_right.findViewById(R.id.navigation_item_show_empty_seat);
        showEmptySeatSwitchCompat.setChecked(PokerUtil.getShowEmptySeatStatus(activity));
        showEmptySeatSwitchCompat.setOnCheckedChangeListener((compoundButton, isChecked) -> {
            PokerUtil.putShowEmptySeatStatus(activity, isChecked);
            MessageHandlerProvider.getLocalMessageHandler().sendMessage(LocalShowEmptySeatsRequest.create(isChecked));
        });
    }

    /**
     * Swipe-to-move is saved through GestureController, not PokerUtil, and a local request reports
     * each change.
     */
    private void initSwipeToMove(AppCompatActivity activity, View nav_view_right) {
        SwitchCompat swipeToMoveSwitchCompat = nav_view_right.findViewById(R.id.navigation_item_swipe_to_move);
        swipeToMoveSwitchCompat.setChecked(GestureController.getSwipeToMoveStatus(activity));
        swipeToMoveSwitchCompat.setOnCheckedChangeListener((compoundButton, isChecked) -> {
            GestureController.putSwipeToMoveStatus(activity, isChecked);
            MessageHandlerProvider.getLocalMessageHandler().sendMessage(LocalSwipeToMoveRequest.create(isChecked));
        });
    }
}
