/*
 * SitNGoFragmentUIController for portrait screens that only swaps in the portrait row factory; all
 * binding and messaging are inherited.
 */
package com.melsaro.mobilepoker.ui.lobby.tournament.sitngo;

import com.melsaro.mobilepoker.ui.adapter.ItemHolderFactory;
import com.melsaro.mobilepoker.ui.pokerTable.data.TableType;

public class PortraitSitNGoFragmentUIController extends SitNGoFragmentUIController {

    public PortraitSitNGoFragmentUIController(final TableType tableType) {
        super(tableType);
    }

    /**
     * Called from init, so each init builds a new factory.
     */
    @Override
    protected ItemHolderFactory getItemHolderFactory() {
        return new PortraitSitNGoItemHolderFactory();
    }
}
