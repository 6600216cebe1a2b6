package com.melsaro.mobilepoker.ui.pokerTable.controllers;

import android.graphics.drawable.AnimationDrawable;

import androidx.appcompat.widget.AppCompatTextView;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.ui.stockUI.StockActivity;
import com.melsaro.mobilepoker.ui.views.ImBackFlashingAnimationDrawable;

public class LandscapeSitOutViewController extends SitOutViewController {

    @Override
    public void init(StockActivity activity) {
        tableSeatOut = (AppCompatTextView) activity.findViewById(R.id.table_seat_out);
        tableSeatOut.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.leave_table_sitout));

        tableSeatOutIAmBack = (AppCompatTextView) activity.findViewById(R.id.table_seat_out_i_am_back);
        tableSeatOutIAmBack.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.leave_table_sitout_iam_back));
        // The animation drawable takes the place of the background set on the line above. It is
        // started explicitly because an AnimationDrawable does not run until start is called.
        AnimationDrawable blinkDrawable = new ImBackFlashingAnimationDrawable(activity.getResources());
        tableSeatOutIAmBack.setBackgroundDrawable(blinkDrawable);
        blinkDrawable.start();
        tableSeatOutIAmBack.setText(activity.getString(R.string.i_am_back));

        tableSeatOut.setOnClickListener(clickListener);
        tableSeatOutIAmBack.setOnClickListener(clickListener);
    }
}
