/*
 * Handles play-now filter card clicks for the landscape layout. Each card opens its popup at the
 * end edge of the window, anchored to the players popup container and sized to that container's
 * width, instead of dropping it down from the tapped card.
 */
package com.melsaro.mobilepoker.ui.lobby.playnow;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.melsaro.mobilepoker.R;

class LandscapePlayNowFragmentUIController extends PlayNowFragmentUIController {

    private View playNowPlayerNumberContainer;

    @Override
    public void init(Context context, View playNowContainer) {
        // The base init runs first, binding the card views and click listeners, before the popup
        // helper is created here.
        super.init(context, playNowContainer);

        this.playNowPlayerNumberContainer = playNowContainer.findViewById(R.id.play_now_players_popup_container);

        // The popups are built with wrap-content width, full height and zero offsets. Because
        // dropDown is false on every show below, showPopup then replaces the width with the anchor
        // container's width.
        playNowFilterDetails = new PlayNowFilterDetails(context,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT, 0, 0);
    }

    @Override
    protected void onGameTypeCardClick(View playNowGameTypeCard) {
        // The tapped card view is ignored; all three popups share the same anchor.
        playNowFilterDetails.showGameTypeValues(playNowPlayerNumberContainer, false);
    }

    @Override
    protected void onBuyInCardClick(View playNowBuyInCard) {
        playNowFilterDetails.showBuyInValues(playNowPlayerNumberContainer, false);
    }

    @Override
    protected void onNumOfPlayersClickClick(View playNowNumOfPlayersClickClick) {
        playNowFilterDetails.showPossibleNumberOfPlayers(playNowPlayerNumberContainer, false);
    }
}
