/*
 * Sets up the animated casino button on a screen. The button is visible only when at least one
 * casino exists, its background plays a frame animation, and a tap asks the local message handler
 * to open the casino list. The Null subclass skips all of this.
 */
package com.melsaro.mobilepoker.ui.lobby.casino;

import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.widget.Button;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.MessageHandlerProvider;
import com.melsaro.mobilepoker.communication.local.messages.data.LocalUserInteractionNavigationData;
import com.melsaro.mobilepoker.communication.local.messages.request.LocalUserInteractionRequest;
import com.melsaro.mobilepoker.communication.server.messages.data.CasinoInfoData;
import com.melsaro.mobilepoker.ui.stockUI.StockActivity;

import java.util.List;

public class CasinoViewController {

    public void init(StockActivity activity, List<CasinoInfoData> casinoInfoList) {
        // An empty list hides the button with GONE, so it also takes no layout space.
        final boolean isVisible = casinoInfoList.size() > 0;

        final Button casinoButton = (Button) activity.findViewById(R.id.casino_button);
        casinoButton.setVisibility(isVisible ? View.VISIBLE : View.GONE);

        // The cast requires the drawable resource to be a frame animation; any other drawable type
        // throws ClassCastException here.
        AnimationDrawable frameAnimation =
                (AnimationDrawable) activity.getResources().getDrawable(R.drawable.casino_icon_animation);

        casinoButton.setBackground(frameAnimation);
        frameAnimation.start();

        casinoButton.setOnClickListener((view) -> {
            MessageHandlerProvider.getLocalMessageHandler()
                    .sendMessage(LocalUserInteractionRequest.navigate(LocalUserInteractionNavigationData.NavigationItemType.CASINO_LIST));
        });
    }

    public static class Null extends CasinoViewController {

        @Override
        public void init(StockActivity activity, List<CasinoInfoData> casinoInfoList) {
            //do nothing
        }
    }
}
