/*
 * Abstract base for the orientation-specific lobby drawers. It looks up and wires the drawer views
 * both orientations share: the avatar, the rakeback tier block, the online-player statistics, the
 * table count and the menu entries. init must be called first; it runs the parent setup, stores
 * the views in protected fields for subclasses, and registers this object as the click listener
 * for the avatar, the hamburger button and the menu entries, with onClick defined outside this
 * class. The update methods then push server data into those views, while subclasses supply the
 * profile and balance parts.
 */
package com.melsaro.mobilepoker.ui.lobby.controllers;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.server.messages.data.AvatarUploadData;
import com.melsaro.mobilepoker.communication.server.messages.data.PlayerLevelStatusData;
import com.melsaro.mobilepoker.communication.server.messages.enums.RakebackLevel;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.StatsPlayerOnlineData;
import com.melsaro.mobilepoker.model.LobbyDrawerSettings;
import com.melsaro.mobilepoker.ui.stockUI.ScreenOrientation;
import com.melsaro.mobilepoker.ui.stockUI.StockActivity;
import com.melsaro.mobilepoker.util.AndroidUtil;
import com.melsaro.mobilepoker.util.FormattingUtil;
import com.melsaro.mobilepoker.util.ImageUtil;

public abstract class LobbySettingsViewController extends SettingsViewController {

    /**
     * The view fields stay null until init runs, so any update method called earlier throws
     * NullPointerException.
     */
    protected View numOfTablesContainer;
    protected TextView numOfTables;

    protected ImageView playerAvatar;

    protected TextView playerOnlineTournament;
    protected View playerOnlineTournamentContainer;

    protected TextView playerOnlineAll;
    protected View playerOnlineAllContainer;

    protected TextView playerOnlineRing;
    protected View playerOnlineRingContainer;

    protected TextView playerOnlineIdle;
    protected View playerOnlineIdleContainer;

    protected View rakebackContainer;

    protected TextView currentRankTextView;
    protected TextView nextRankTextView;
    protected ProgressBar rakeProgressBar;
    protected TextView progressTextView;

    /**
     * Fallback image passed to every avatar update, used by ImageUtil when no player avatar can be
     * shown.
     */
    protected Drawable defaultPlayerAvatar;

    @Override
    public void init(StockActivity activity, LobbyDrawerSettings settingsItem, ScreenOrientation defaultOrientation) {
        super.init(activity, settingsItem, defaultOrientation);

        currentRankTextView = activity.findViewById(R.id.currentRankTextView);
        nextRankTextView = activity.findViewById(R.id.nextRankTextView);
        rakeProgressBar = activity.findViewById(R.id.rakeProgressBar);
        progressTextView = activity.findViewById(R.id.progressTextView);
        rakebackContainer = activity.findViewById(R.id.rakebackContainer);

        // Loaded with the activity's theme so theme-dependent attributes in the drawable resolve.
        defaultPlayerAvatar = ResourcesCompat.getDrawable(activity.getResources(), R.drawable.avatar_default, activity.getTheme());
        playerAvatar = activity.findViewById(R.id.navigation_item_user_avatar);

        playerOnlineAll = activity.findViewById(R.id.navigation_item_players_online_all);
        playerOnlineRing = activity.findViewById(R.id.navigation_item_players_online_ring);
        playerOnlineTournament = activity.findViewById(R.id.navigation_item_players_online_tournament);
        playerOnlineIdle = activity.findViewById(R.id.navigation_item_players_online_idles);
        numOfTables = activity.findViewById(R.id.navigation_item_tables_count);

        playerAvatar.setOnClickListener(this);

        playerOnlineAllContainer = activity.findViewById(R.id.stats_player_online_all_container);
        playerOnlineRingContainer = activity.findViewById(R.id.stats_player_online_ring_container);
        playerOnlineTournamentContainer = activity.findViewById(R.id.stats_player_online_tournament_container);
        playerOnlineIdleContainer = activity.findViewById(R.id.stats_player_online_idle_container);
        numOfTablesContainer = activity.findViewById(R.id.stats_player_online_tables_container);

        View hamBurgerButton = activity.findViewById(R.id.navigation_open_settings);
        hamBurgerButton.setOnClickListener(this);

        View exit = activity.findViewById(R.id.navigation_item_logout);
        View cashier = activity.findViewById(R.id.navigation_item_cashier);
        View about = activity.findViewById(R.id.navigation_item_about);
        View changeSkin = activity.findViewById(R.id.navigation_item_change_skin);
        View handHistory = activity.findViewById(R.id.navigation_item_hand_history);
        View changePassword = activity.findViewById(R.id.navigation_item_change_password);
        View customizeSkin = activity.findViewById(R.id.navigation_item_customize_skin);
        // This looks up the same id as rakebackContainer, so it is the same view, fetched again
        // only to attach the click listener.
        View rakeback = activity.findViewById(R.id.rakebackContainer);
        View gifts = activity.findViewById(R.id.navigation_item_gifts);
        View selfExclude = activity.findViewById(R.id.navigation_item_self_exclusion);

        gifts.setOnClickListener(this);
        customizeSkin.setOnClickListener(this);
        cashier.setOnClickListener(this);
        about.setOnClickListener(this);
        changeSkin.setOnClickListener(this);
        handHistory.setOnClickListener(this);
        changePassword.setOnClickListener(this);
        exit.setOnClickListener(this);
        rakeback.setOnClickListener(this);
        selfExclude.setOnClickListener(this);

        // Only these three entries depend on the drawer settings; the others keep the visibility
        // set in the layout.
        selfExclude.setVisibility(settingsItem.isShowSelfExclude()? View.VISIBLE: View.GONE);
        about.setVisibility(settingsItem.isShowAbout()?View.VISIBLE: View.GONE);
        changeSkin.setVisibility(settingsItem.isShowChangeSkin()?View.VISIBLE: View.GONE);
    }

    @Override
    public void setMemberRakebackLevelVisibility(boolean isVisible) {
        if(isVisible){
            AndroidUtil.showView(rakebackContainer);
        }else {
            AndroidUtil.hideView(rakebackContainer);
        }
    }

    @Override
    public void updateMemberRakebackLevel(@Nullable PlayerLevelStatusData playerLevelStatusData) {
        // A null status leaves the tier texts, colours and progress exactly as they were.
        if(playerLevelStatusData == null){
            return;
        }

        Context context = currentRankTextView.getContext();

        // The tier is resolved from the numeric level, and its localised name and the formatted
        // reward percentage fill the shared format string.
        RakebackLevel currentTier = RakebackLevel.getByValue(playerLevelStatusData.getLevel());
        String percentage = FormattingUtil.getFormattedValue(playerLevelStatusData.getRewardPercentage());
        String tierMessage = context.getString(R.string.rakeback_level_with_percentage, currentTier.getStringValue(context), percentage);

        currentRankTextView.setText(tierMessage);
        currentRankTextView.setTextColor(currentTier.getColor(context));
        // The same progress number drives the bar and the percent label; ProgressBar clamps values
        // outside its range, but the label prints the raw number.
        rakeProgressBar.setProgress(playerLevelStatusData.getProgress());

        String progressMessage = context.getString(R.string.number_with_percent, playerLevelStatusData.getProgress());
        progressTextView.setText(progressMessage);

        // The next tier is the current level plus one, so level 2 shows the tier for value 3 with
        // the next-level percentage. DIAMOND is treated as the top tier and shows the short
        // not-available text instead.
        if(currentTier != RakebackLevel.DIAMOND) {
            RakebackLevel nextTier = RakebackLevel.getByValue(playerLevelStatusData.getLevel() + 1);
            String nextPercentage = FormattingUtil.getFormattedValue(playerLevelStatusData.getRewardPercentageNextLevel());
            String nextTierMessage = context.getString(R.string.rakeback_level_with_percentage, nextTier.getStringValue(context), nextPercentage);

            nextRankTextView.setText(nextTierMessage);
            nextRankTextView.setTextColor(nextTier.getColor(context));
        } else {
            nextRankTextView.setText(R.string.not_available_short);
        }
    }

    @Override
    public void updateAvatar(AvatarUploadData avatarUploadData) {
        ImageUtil.setAvatarImage(avatarUploadData.getAvatarFilename(), playerAvatar, defaultPlayerAvatar);
    }

    @Override
    public void updatePlayerOnline(StatsPlayerOnlineData statsPlayerOnlineData) {
        // Counts are shown as plain integers with no grouping or formatting.
        playerOnlineAll.setText(String.valueOf(statsPlayerOnlineData.getPlayersConnected()));
        playerOnlineRing.setText(String.valueOf(statsPlayerOnlineData.getPlayersRing()));
        playerOnlineTournament.setText(String.valueOf(statsPlayerOnlineData.getPlayersTournament()));
        playerOnlineIdle.setText(String.valueOf(statsPlayerOnlineData.getPlayersIdles()));
    }

    @Override
    public void updateTableCount(int tableCount) {
        numOfTables.setText(String.valueOf(tableCount));
    }

    /**
     * Each flag maps to one container, and GONE removes that container from the layout. The first
     * parameter controls the table-count container, not a player count.
     */
    @Override
    public void updatePlayerStatusVisibility(boolean isPlayerOnlineEmdeddedEmptyVisible, boolean isPlayerOnlineRingEmbeddedVisible, boolean isPlayerOnlineTournamentEmbeddedVisible, boolean isPlayerOnlineIdelEmbeddedVisible, boolean isPlayerOnlineAllEmbeddedVisible) {
        playerOnlineAllContainer.setVisibility(isPlayerOnlineAllEmbeddedVisible ? View.VISIBLE : View.GONE);
        playerOnlineRingContainer.setVisibility(isPlayerOnlineRingEmbeddedVisible ? View.VISIBLE : View.GONE);
        playerOnlineTournamentContainer.setVisibility(isPlayerOnlineTournamentEmbeddedVisible ? View.VISIBLE : View.GONE);
        playerOnlineIdleContainer.setVisibility(isPlayerOnlineIdelEmbeddedVisible ? View.VISIBLE : View.GONE);
        numOfTablesContainer.setVisibility(isPlayerOnlineEmdeddedEmptyVisible ? View.VISIBLE : View.GONE);
    }
}
