/*
 * Gives the inherited SitNGo holder factory the landscape row layout for view type 1.
 */
package com.melsaro.mobilepoker.ui.lobby.tournament.sitngo;

import com.melsaro.mobilepoker.R;

public class LandscapeSitNGoItemHolderFactory extends SitNGoItemHolderFactory {

    @Override
    protected int getItemLayout() {
        return R.layout.landscape_sitngo_lobby_item;
    }
}
