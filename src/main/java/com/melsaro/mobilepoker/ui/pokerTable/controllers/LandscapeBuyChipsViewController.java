/*
 * Landscape variant of the buy-chips control, using a single image button that carries no text.
 */
package com.melsaro.mobilepoker.ui.pokerTable.controllers;

import android.view.View;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.MessageHandlerProvider;
import com.melsaro.mobilepoker.communication.local.messages.request.LocalOpenBuyChipsDialogRequest;
import com.melsaro.mobilepoker.ui.stockUI.StockActivity;
import com.melsaro.mobilepoker.util.AndroidUtil;

public class LandscapeBuyChipsViewController extends BuyChipsViewController {

    private View buyChipsButton;

    @Override
    public void init(StockActivity activity) {
        buyChipsButton = activity.findViewById(R.id.pokerTableBuyChipsBtn);
        buyChipsButton.setBackground(activity.getResources().getDrawable(R.drawable.buy_chips));
    }

    /**
     * Text is ignored here; the landscape button shows only its drawable background.
     */
    @Override
    protected void setBuyChipsText(String text) {

    }

    @Override
    public void setButtonListener(int valueToBuy) {
        // Each call replaces the previous listener and captures `valueToBuy` at call time. The
        // click only sends a request to open the buy-chips dialog with that amount.
        this.buyChipsButton.setOnClickListener(v -> {
            MessageHandlerProvider.getLocalMessageHandler().sendMessage(
                    LocalOpenBuyChipsDialogRequest.create(valueToBuy));
        });
    }

    @Override
    public void showButtons() {
        AndroidUtil.showView(this.buyChipsButton);
    }

    @Override
    public void hideButtons() {
        AndroidUtil.hideView(this.buyChipsButton);
    }
}
