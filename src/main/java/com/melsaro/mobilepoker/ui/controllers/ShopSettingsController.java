/*
 * Wires the lobby drawer's shop entry: init finds the button and makes a tap post a local
 * navigation request for the shop, and showShop then shows or hides that button.
 */
package com.melsaro.mobilepoker.ui.controllers;

import android.view.View;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.MessageHandlerProvider;
import com.melsaro.mobilepoker.communication.local.messages.data.LocalUserInteractionNavigationData;
import com.melsaro.mobilepoker.communication.local.messages.request.LocalUserInteractionRequest;
import com.melsaro.mobilepoker.model.LobbyDrawerSettings;
import com.melsaro.mobilepoker.ui.stockUI.ScreenOrientation;
import com.melsaro.mobilepoker.ui.stockUI.StockActivity;

public class ShopSettingsController {

    private View shopButton;

    public void init(StockActivity activity, LobbyDrawerSettings settings, ScreenOrientation orientation) {
        shopButton = activity.findViewById(R.id.navigation_item_shop);
        // The tap does not navigate itself; it sends a SHOP navigation request through the local
        // message handler, and the handler of that message decides what opens.
        shopButton.setOnClickListener(v -> MessageHandlerProvider.getLocalMessageHandler().sendMessage(
                LocalUserInteractionRequest.navigate(
                        LocalUserInteractionNavigationData.NavigationItemType.SHOP)));
    }

    public void showShop(boolean visible) {
        // Needs init to have run first, since shopButton is null until then; GONE also frees the
        // button's layout space, unlike INVISIBLE.
        shopButton.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void onNoMoney() {

    }
}
