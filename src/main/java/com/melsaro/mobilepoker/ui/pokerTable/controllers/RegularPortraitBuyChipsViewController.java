/*
 * Drives two portrait buy-chips views, a main button and a secondary text button, which are shown,
 * hidden and wired together and open the same buy-chips dialog.
 */
package com.melsaro.mobilepoker.ui.pokerTable.controllers;

import android.view.View;
import android.widget.TextView;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.MessageHandlerProvider;
import com.melsaro.mobilepoker.communication.local.messages.request.LocalOpenBuyChipsDialogRequest;
import com.melsaro.mobilepoker.ui.stockUI.StockActivity;
import com.melsaro.mobilepoker.util.AndroidUtil;

public class RegularPortraitBuyChipsViewController extends BuyChipsViewController {

    private View buyChipsButton;
    private TextView buyChipsSecondaryButton;

    @Override
    public void init(StockActivity activity) {
        buyChipsButton = activity.findViewById(R.id.pokerTableBuyChipsBtn);
        // The main button's drawable is set once at init; only the secondary button ever shows
        // text.
        buyChipsButton.setBackground(activity.getResources().getDrawable(R.drawable.buy_chips));
        buyChipsSecondaryButton = (TextView) activity.findViewById(R.id.pokerTableBuyChipsSecondaryBtn);
    }

    @Override
    public void setButtonListener(int type) {
        // Both buttons post the same local request with the type captured here; a later call
        // replaces both listeners with the new type.
        buyChipsButton.setOnClickListener(view -> MessageHandlerProvider.getLocalMessageHandler().sendMessage(LocalOpenBuyChipsDialogRequest.create(type)));
        buyChipsSecondaryButton.setOnClickListener(view -> MessageHandlerProvider.getLocalMessageHandler().sendMessage(LocalOpenBuyChipsDialogRequest.create(type)));
    }

    @Override
    public void showButtons() {
        AndroidUtil.showView(buyChipsButton);
        AndroidUtil.showView(buyChipsSecondaryButton);
    }

    @Override
    public void hideButtons() {
        AndroidUtil.hideView(buyChipsButton);
        AndroidUtil.hideView(buyChipsSecondaryButton);
    }

    @Override
    protected void setBuyChipsText(String text) {
        buyChipsSecondaryButton.setText(text);
    }
}
