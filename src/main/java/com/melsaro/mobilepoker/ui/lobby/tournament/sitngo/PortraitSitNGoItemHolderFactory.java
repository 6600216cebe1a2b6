/*
 * Gives the inherited SitNGo holder factory the portrait row layout for view type 1.
 */
package com.melsaro.mobilepoker.ui.lobby.tournament.sitngo;

import com.melsaro.mobilepoker.R;

public class PortraitSitNGoItemHolderFactory extends SitNGoItemHolderFactory {

    @Override
    protected int getItemLayout() {
        return R.layout.portrait_sitngo_lobby_item;
    }
}
