package com.melsaro.mobilepoker.ui.pokerTable.controllers;

import androidx.appcompat.widget.AppCompatTextView;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.ui.stockUI.StockActivity;

/**
 *
 * Controller specific for portrait orientation
 */
public class PortraitSitOutViewController extends SitOutViewController {
    @Override
    public void init(StockActivity stockActivity) {
        tableSeatOut = stockActivity.findViewById(R.id.table_seat_out);
        tableSeatOut.setBackgroundDrawable(stockActivity.getResources().getDrawable(R.drawable.leave_table_sitout));
        tableSeatOutIAmBack = stockActivity.findViewById(R.id.table_seat_out_i_am_back);
        tableSeatOutIAmBack.setBackgroundDrawable(stockActivity.getResources().getDrawable(R.drawable.im_back_frame_1));
        tableSeatOutIAmBack.setText(stockActivity.getString(R.string.i_am_back_single_row));
        tableSeatOut.setText(stockActivity.getString(R.string.sit_out));
        // The base class's clickListener field is read at this moment, so a listener assigned to
        // it after init would not reach these buttons.
        tableSeatOut.setOnClickListener(clickListener);
        tableSeatOutIAmBack.setOnClickListener(clickListener);
    }
}
