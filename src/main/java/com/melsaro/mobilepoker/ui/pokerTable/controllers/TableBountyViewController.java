/*
 * Shows the table's ring bounty in a badge and opens a small popup beside it on tap. init must run
 * before the other methods, since it looks up the badge views and builds the popup. resetState and
 * parseBounty toggle the badge, and the two animation methods use it as the start or end point of
 * chip movements.
 */
package com.melsaro.mobilepoker.ui.pokerTable.controllers;

import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.BountyRingData;
import com.melsaro.mobilepoker.ui.pokerTable.customViews.ChipsView;
import com.melsaro.mobilepoker.ui.pokerTable.data.TableData;
import com.melsaro.mobilepoker.ui.stockUI.StockActivity;
import com.melsaro.mobilepoker.util.AndroidUtil;

public class TableBountyViewController {

    protected PopupWindow popupWindow;
    private RelativeLayout tableBountyLayout;
    private TextView tableBountyTextView;



    public void init(StockActivity activity) {
        tableBountyLayout = activity.findViewById(R.id.tableBountyLayout);
        tableBountyTextView = activity.findViewById(R.id.tableBountyTextView);
        popupWindow = new PopupWindow(LayoutInflater.from(activity).inflate(R.layout.bounty_info_pop_up_layout, null), WRAP_CONTENT, WRAP_CONTENT);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(false);
    }

    public void resetState() {
        AndroidUtil.hideView(tableBountyLayout);
    }

    public void parseBounty(TableData tableData) {
        // A bounty of zero or less hides the badge; a positive one is formatted in the table's
        // currency and makes the badge clickable.
        if(tableData.getTableInformation().getRingBounty() > 0){
            String bountyAmount = tableData.getCurrencyData().getUserFriendlyValue(tableData.getTableInformation().getRingBounty(), true);
            tableBountyTextView.setText(bountyAmount);
            tableBountyLayout.setOnClickListener((view) -> openPopupWindow());
            AndroidUtil.showView(tableBountyLayout);
        }else{
            AndroidUtil.hideView(tableBountyLayout);
        }
    }

    private void openPopupWindow() {
        // Aligned to the badge's right side and shifted up by the badge's height, so the popup's
        // top lines up with the badge's top instead of sitting below it.
        popupWindow.showAsDropDown(tableBountyLayout, 0, -tableBountyLayout.getHeight(), Gravity.RIGHT);
    }

    /**
     * Chips fly out of the badge here and into it in animateBountyCollected.
     */
    public void animateBountyWon(ChipsView chipsView, BountyRingData bountyRingData) {
        chipsView.moveFromViewAnimation(tableBountyLayout);
    }

    public void animateBountyCollected(ChipsView chipsView, BountyRingData bountyRingData) {
        chipsView.moveToViewAnimation(tableBountyLayout);
    }
}
