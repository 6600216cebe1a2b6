/*
 * Landscape row factory; its one override points holder creation at the landscape tournament item
 * layout.
 */
package com.melsaro.mobilepoker.ui.lobby.tournament.tourney;

import com.melsaro.mobilepoker.R;

public class LandscapeTourneyItemHolderFactory extends TourneyItemHolderFactory {

    @Override
    protected int getItemLayout() {
        return R.layout.landscape_tournament_lobby_item;
    }
}
