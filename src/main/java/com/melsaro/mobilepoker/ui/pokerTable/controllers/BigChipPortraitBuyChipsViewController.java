/*
 * Binds the Big Chip portrait buy-chips button. init looks the button up in the activity layout,
 * and the other overrides show it, hide it, relabel it, or attach a click listener that asks the
 * local message handler to open the buy-chips dialog for a table. init must run first, because
 * every other method dereferences the button field.
 */
package com.melsaro.mobilepoker.ui.pokerTable.controllers;

import android.view.View;
import android.widget.TextView;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.MessageHandlerProvider;
import com.melsaro.mobilepoker.communication.local.messages.request.LocalOpenBuyChipsDialogRequest;
import com.melsaro.mobilepoker.ui.stockUI.StockActivity;
import com.melsaro.mobilepoker.util.AndroidUtil;

/**
 * Buy chips controller for portrait mode - Big Chip
 */

public class BigChipPortraitBuyChipsViewController extends BuyChipsViewController {

    private TextView buyChipsButton;

    @Override
    public void init(StockActivity activity) {

        buyChipsButton = (TextView) activity.findViewById(R.id.pokerTableBuyChipsSecondaryBtn);
    }

    @Override
    public void setButtonListener(final int tableId) {

        // The listener captures the tableId passed here; calling this again replaces it with a
        // listener for the new table.
        buyChipsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MessageHandlerProvider.getLocalMessageHandler().sendMessage(LocalOpenBuyChipsDialogRequest.create(tableId));
            }
        });
    }

    @Override
    public void showButtons() {

        AndroidUtil.showView(buyChipsButton);
    }

    @Override
    public void hideButtons() {

        AndroidUtil.hideView(buyChipsButton);
    }

    @Override
    protected void setBuyChipsText(String value) {

        buyChipsButton.setText(value);
    }
}
