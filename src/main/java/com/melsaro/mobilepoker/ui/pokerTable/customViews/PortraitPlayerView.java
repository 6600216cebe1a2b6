/*
 * Portrait seat view built on PlayerView that supplies portrait drawables, its own layout and its
 * own turn animation. Most overrides call the parent first and then toggle playerBalance. The
 * balance is hidden while fold text, the turn animation or time-bank text is shown, and made
 * visible again on reset, on hand start and when those end. Every card entry point rewrites the
 * incoming CardConfig with updateBigChipCardConfig before passing it up. Fold, hidden-card and
 * discard events are skipped for the local player, and the icon and avatar hooks do nothing.
 */
package com.melsaro.mobilepoker.ui.pokerTable.customViews;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.res.ResourcesCompat;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.server.messages.data.CurrencyData;
import com.melsaro.mobilepoker.communication.server.messages.data.UpdatePlayerTimeData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.CardData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.CardDiscardData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.RevealCardData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.enums.GameStatus;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.enums.PlayerStatus;
import com.melsaro.mobilepoker.ui.pokerTable.CardConfig;
import com.melsaro.mobilepoker.ui.views.PortraitActivePlayerAnimationDrawable;

import java.util.List;

public class PortraitPlayerView extends PlayerView {

    public PortraitPlayerView(Context context) {
        super(context);
    }

    public PortraitPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PortraitPlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Clears the playerIcon reference once the parent has finished inflation. The
        // resetPlayerIcon, showPlayerIcon and setAvatar overrides below are empty, so this class
        // adds no icon handling of its own.
        this.playerIcon = null;
    }

    @Override
    public void showEmptySeat() {
        // Sets the same texts as resetPlayerAndBalance and also swaps the seat background to the
        // sit-out drawable.
        this.playerName.setText(getContext().getResources().getString(R.string.take_a_seat));
        this.playerBalance.setText("");
        playerBackground.setImageDrawable(getSeatOutDrawable());
    }

    @Override
    protected void resetPlayerAndBalance() {
        this.playerName.setText(getResources().getString(R.string.take_a_seat));
        this.playerBalance.setText("");
    }

    @Override
    protected void onPlayerIsSeating() {
        this.playerName.setText(R.string.seating);
        this.playerBalance.setText("");
    }

    @Override
    protected Drawable getAnimationDrawable() {
        // A new drawable is built on each call, so every caller gets its own animation instance.
        return new PortraitActivePlayerAnimationDrawable(getResources());
    }

    @Override
    protected Drawable getSeatOutDrawable() {
        return ResourcesCompat.getDrawable(getResources(), R.drawable.portrait_sitout, getContext().getTheme());
    }

    @Override
    protected Drawable getTakeSeatDrawable() {
        return ResourcesCompat.getDrawable(getResources(), R.drawable.portrait_take_a_seat, getContext().getTheme());
    }

    @Override
    protected Drawable getFoldDrawable() {
        return ResourcesCompat.getDrawable(getResources(), R.drawable.portrait_fold, getContext().getTheme());
    }

    @Override
    protected Drawable getPlayerActiveDrawable() {
        return ResourcesCompat.getDrawable(getResources(), R.drawable.portrait_active_player, getContext().getTheme());
    }

    @Override
    protected Drawable getPlayerDisconnectedDrawable() {
        return ResourcesCompat.getDrawable(getResources(), R.drawable.portrait_disconnected, getContext().getTheme());
    }

    @Override
    protected int getPlayerViewLayout() {
        return R.layout.big_chip_portrait_player_layout;
    }

    @Override
    protected void setFoldTextOnPlayer() {
        super.setFoldTextOnPlayer();
        // The balance is hidden while fold text is shown; resetFoldText makes it visible again.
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
        // The balance is forced back to visible at the start of each hand, whatever state the
        // previous hand left it in.
        this.playerBalance.setVisibility(View.VISIBLE);
    }

    @Override
    public void updatePlayerTime(UpdatePlayerTimeData data) {
        super.updatePlayerTime(data);
        // While the time bank runs, playerText takes the balance's place. Otherwise the balance
        // returns and playerText is hidden, so exactly one of the two is visible after this call.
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

    @Override
    protected void resetPlayerIcon() {
    }

    @Override
    protected void showPlayerIcon() {
    }

    @Override
    public void startActivePlayerAnimation() {
        super.startActivePlayerAnimation();
        // The balance stays hidden for as long as the turn animation runs and is restored in
        // stopActivePlayerAnimation.
        this.playerBalance.setVisibility(View.GONE);
    }

    @Override
    public void stopActivePlayerAnimation() {
        super.stopActivePlayerAnimation();
        this.playerBalance.setVisibility(View.VISIBLE);
    }

    @Override
    protected void setAvatar(String avatarUrl) {
    }

    @Override
    public void setStatus(PlayerStatus status, boolean isPlayerAtTable) {
        super.setStatus(status, isPlayerAtTable);
        // Runs after the parent has set playerText for the new status and gives the balance the
        // opposite visibility: hidden when playerText is visible, shown otherwise.
        if (this.playerText.getVisibility() == View.VISIBLE) {
            this.playerBalance.setVisibility(View.GONE);
        } else {
            this.playerBalance.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onPlayerFold() {
        // The parent's fold handling is skipped for the local player. The same isMe check gates
        // hidden cards and discards below.
        if (!isMe()) {
            super.onPlayerFold();
        }
    }

    @Override
    public void onCardHidden(List<CardData> cards, CardConfig cardConfig) {
        if (!isMe()) {
            CardConfig pokerTableCardConfig = updateBigChipCardConfig(cardConfig);
            super.onCardHidden(cards, pokerTableCardConfig);
        }
    }

    @Override
    public void onRevealCard(RevealCardData data, CardConfig cardConfig) {
        // Reveals are not gated by isMe, so the local player's revealed cards still reach the
        // parent, with the adjusted config.
        CardConfig pokerTableCardConfig = updateBigChipCardConfig(cardConfig);
        super.onRevealCard(data, pokerTableCardConfig);
    }

    @Override
    public void onCardDiscard(CardDiscardData data) {

        if (!isMe()) {
            super.onCardDiscard(data);
        }
    }

    @Override
    public void parseCards(PlayerData playerData, boolean requiresCardAnimation, CardConfig cardConfig) {
        CardConfig pokerTableCardConfig = updateBigChipCardConfig(cardConfig);
        super.parseCards(playerData, requiresCardAnimation, pokerTableCardConfig);
    }

    @Override
    protected void addCards(List<CardData> cards, CardConfig cardConfig) {
        CardConfig pokerTableCardConfig = updateBigChipCardConfig(cardConfig);
        super.addCards(cards, pokerTableCardConfig);
    }

    @Override
    public void parseCards(PlayerData player, CardConfig cardConfig, boolean requiresAnimation) {
        // Applies the same adjustment as the other parseCards overload, which takes the same
        // arguments in a different order.
        CardConfig pokerTableCardConfig = updateBigChipCardConfig(cardConfig);
        super.parseCards(player, pokerTableCardConfig, requiresAnimation);
    }

    @Override
    protected boolean shouldAddCards(boolean isMe) {
        // The answer is the inverse of isMe, so cards count as to be added only for seats other
        // than the local player's.
        return !isMe;
    }

    @Override
    public void parsePlayerData(PlayerData playerData, CurrencyData currencyData,
                                String pendingAction, boolean requiresAnimations,
                                CardConfig cardConfig, GameStatus gameStatus) {
        CardConfig pokerTableCardConfig = updateBigChipCardConfig(cardConfig);
        super.parsePlayerData(playerData, currencyData, pendingAction, requiresAnimations, pokerTableCardConfig, gameStatus);
    }

    /**
     * Changes the caller's CardConfig in place and returns that same object, so after the call the
     * caller's config has cards not side by side, not enlarged, and smaller. The values are fixed,
     * so calling this again on a config already passed through it changes nothing.
     */
    private CardConfig updateBigChipCardConfig(CardConfig cardConfig) {
        cardConfig.setCardsNextToEachOther(false);
        cardConfig.setEnlargeCards(false);
        cardConfig.setR2tSmallerCards(true);
        return cardConfig;
    }
}
