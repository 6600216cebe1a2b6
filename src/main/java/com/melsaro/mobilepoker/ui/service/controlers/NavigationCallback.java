/*
 * Listener for navigation requests, given the item type and the Bundle carried by the local
 * navigation message.
 */
package com.melsaro.mobilepoker.ui.service.controlers;

import android.os.Bundle;

import com.melsaro.mobilepoker.communication.local.messages.data.LocalUserInteractionNavigationData;

public interface NavigationCallback extends Callback {

    void onUserInteraction(LocalUserInteractionNavigationData.NavigationItemType type, Bundle bundle);

}
