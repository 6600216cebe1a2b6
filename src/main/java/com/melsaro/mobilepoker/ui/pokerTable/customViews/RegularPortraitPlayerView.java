/*
 * Vertical portrait seat view built on PlayerView. It picks a left- or right-facing layout from
 * the parent's inverse flag and supplies the vertical frame drawables. It also manages an avatar
 * background image, looked up after inflation, which is shown and hidden together with the player
 * icon and runs its own frame animation during the player's turn. The balance is hidden while fold
 * text or time-bank text is shown and made visible again on reset and on hand start.
 */
package com.melsaro.mobilepoker.ui.pokerTable.customViews;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.res.ResourcesCompat;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.server.messages.data.UpdatePlayerTimeData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.enums.PlayerStatus;
import com.melsaro.mobilepoker.ui.views.RegularPortraitActivePlayerAnimationDrawable;
import com.melsaro.mobilepoker.ui.views.VerticalActivePlayerAnimationDrawable;

public class RegularPortraitPlayerView extends PlayerView {

    /**
     * Looked up in onFinishInflate. The icon and animation overrides dereference it, so they must
     * not run before inflation finishes.
     */
    private ImageView playerAvatarBackground;
    /**
     * Holds the animation started by startActivePlayerAnimation. It is null until the first start,
     * which stopActivePlayerAnimation checks for.
     */
    private AnimationDrawable avatarAnimation;

    public RegularPortraitPlayerView(Context context) {
        super(context);
    }

    public RegularPortraitPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RegularPortraitPlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getPlayerViewLayout() {
        // inverse is a PlayerView field; when it is set the right-hand layout is used, otherwise
        // the left-hand one.
        if (inverse) {
            return R.layout.new_vertical_player_layout_right;
        }
        return R.layout.new_vertical_player_layout_left;
    }

    @Override
    public void startActivePlayerAnimation() {
        super.startActivePlayerAnimation();
        // A fresh drawable is installed on every start and read back from the ImageView. The cast
        // needs that drawable to be an AnimationDrawable, otherwise it throws ClassCastException.
        playerAvatarBackground.setImageDrawable(getAvatarAnimationDrawable());
        avatarAnimation = (AnimationDrawable) playerAvatarBackground.getDrawable();
        avatarAnimation.start();
    }

    private Drawable getAvatarAnimationDrawable() {
        return new RegularPortraitActivePlayerAnimationDrawable(getContext().getResources());
    }

    @Override
    public void stopActivePlayerAnimation() {
        super.stopActivePlayerAnimation();
        // Covers a stop before any start and a stop of an animation that has already ended. The
        // last drawable stays on the avatar background.
        if (avatarAnimation != null && avatarAnimation.isRunning()) {
            avatarAnimation.stop();
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        playerAvatarBackground = (ImageView) findViewById(R.id.playerAvatarBackground);
        // The dealer marker always gets the right-facing drawable, whichever layout inverse
        // selected.
        dealerView.setImageDrawable(ResourcesCompat.getDrawable(getContext().getResources(), R.drawable.dealer_right, getContext().getTheme()));
    }

    @Override
    protected Drawable getAnimationDrawable() {
        return new VerticalActivePlayerAnimationDrawable(getContext().getResources());
    }

    @Override
    protected Drawable getSeatOutDrawable() {
        return ResourcesCompat.getDrawable(getContext().getResources(), R.drawable.vertical_player_frame_sitout, getContext().getTheme());
    }

    @Override
    protected Drawable getTakeSeatDrawable() {
        return ResourcesCompat.getDrawable(getContext().getResources(), R.drawable.vertical_take_a_seat, getContext().getTheme());
    }

    @Override
    protected Drawable getFoldDrawable() {
        return ResourcesCompat.getDrawable(getContext().getResources(), R.drawable.vertical_player_frame_fold, getContext().getTheme());
    }

    @Override
    protected Drawable getPlayerActiveDrawable() {
        return ResourcesCompat.getDrawable(getContext().getResources(), R.drawable.vertical_player_frame_default, getContext().getTheme());
    }

    @Override
    protected Drawable getPlayerDisconnectedDrawable() {
        return ResourcesCompat.getDrawable(getContext().getResources(), R.drawable.vertical_player_frame_disconnected, getContext().getTheme());
    }

    @Override
    protected void resetPlayerAndBalance() {
        this.playerName.setText(getResources().getString(R.string.take_a_seat));
        this.playerBalance.setText("");
    }

    @Override
    public void showEmptySeat() {
        // Sets the same texts as resetPlayerAndBalance and also puts the sit-out frame on the seat
        // background.
        this.playerName.setText(getContext().getString(R.string.take_a_seat));
        this.playerBalance.setText("");
        playerBackground.setImageDrawable(getSeatOutDrawable());
    }

    @Override
    protected void resetPlayerIcon() {
        super.resetPlayerIcon();
        // The avatar background follows the icon: it is made invisible here, keeping its layout
        // space, and visible again in showPlayerIcon.
        this.playerAvatarBackground.setVisibility(View.INVISIBLE);
    }

    @Override
    protected void showPlayerIcon() {
        super.showPlayerIcon();
        this.playerAvatarBackground.setVisibility(View.VISIBLE);
    }

    @Override
    protected void setFoldTextOnPlayer() {
        super.setFoldTextOnPlayer();
        this.playerBalance.setVisibility(View.GONE);
    }

    @Override
    public void resetFoldText() {
        super.resetFoldText();
        this.playerBalance.setVisibility(View.VISIBLE);
    }

    @Override
    public void handStart(PlayerStatus status, boolean isPlayerAtTable) {
        super.handStart(status, isPlayerAtTable);
        this.playerBalance.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onPlayerIsSeating() {
        this.playerName.setText(R.string.seating);
        this.playerBalance.setText("");
    }

    @Override
    public void setStatus(PlayerStatus status, boolean isPlayerAtTable) {
        super.setStatus(status, isPlayerAtTable);
        // Checked after the parent has updated playerText for the status; the balance takes the
        // opposite visibility.
        if (this.playerText.getVisibility() == View.VISIBLE) {
            this.playerBalance.setVisibility(View.GONE);
        } else {
            this.playerBalance.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void updatePlayerTime(UpdatePlayerTimeData data) {
        super.updatePlayerTime(data);
        // During the time bank playerText takes the balance's place. Otherwise the balance is
        // shown and playerText is hidden.
        if (data.isTimeBank()) {
            this.playerBalance.setVisibility(View.GONE);
            this.playerText.setVisibility(View.VISIBLE);
        } else {
            this.playerBalance.setVisibility(View.VISIBLE);
            this.playerText.setVisibility(View.GONE);
        }
    }

    @Override
    public void resetData() {
        super.resetData();
        this.playerBalance.setVisibility(View.VISIBLE);
    }
}
