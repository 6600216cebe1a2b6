/*
 * Landscape tourney list controller; its one override supplies the landscape item holder factory
 * for row inflation.
 */
package com.melsaro.mobilepoker.ui.lobby.tournament.tourney;

import com.melsaro.mobilepoker.ui.adapter.ItemHolderFactory;

class LandscapeTourneyFragmentUIController extends TourneyFragmentUIController {
    @Override
    protected ItemHolderFactory getItemHolderFactory() {
        return new LandscapeTourneyItemHolderFactory();
    }
}
