package com.melsaro.mobilepoker.ui.pokerTable.callbacks;

import com.melsaro.mobilepoker.ui.pokerTable.DrawerActor;

/**
 * Callback for managing the player's chat drawer.
 */
public interface DrawerCallback {


    /**
     * Informs controller that drawer should be closed.
     */
    void closeDrawer();

    /**
     * Informs controller that new drawer has to be opened.
     * @param drawerActor Player's chat drawer
     */
    void openDrawer(DrawerActor drawerActor);

}
