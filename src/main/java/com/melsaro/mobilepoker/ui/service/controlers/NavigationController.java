/*
 * Unpacks each local navigation message into its item type and Bundle and passes both to every
 * registered NavigationCallback. Listeners are taken from iterate() until it returns null.
 */
package com.melsaro.mobilepoker.ui.service.controlers;

import com.melsaro.mobilepoker.communication.local.messages.data.LocalUserInteractionNavigationData;

public class NavigationController extends DefaultController<NavigationCallback> {


    @Override
    protected void handleUserInteractionNavigation(LocalUserInteractionNavigationData navigationData) {
        NavigationCallback callback;
        while ((callback = super.iterate()) != null)
            callback.onUserInteraction(navigationData.getNavigationItemType(), navigationData.getBundle());
    }
}
