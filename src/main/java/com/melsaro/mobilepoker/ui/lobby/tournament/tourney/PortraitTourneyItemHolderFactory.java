/*
 * Portrait row factory; its one override points holder creation at the portrait tournament item
 * layout.
 */
package com.melsaro.mobilepoker.ui.lobby.tournament.tourney;

import com.melsaro.mobilepoker.R;

public class PortraitTourneyItemHolderFactory extends TourneyItemHolderFactory {

    @Override
    protected int getItemLayout() {
        return R.layout.portrait_tournament_lobby_item;
    }
}
