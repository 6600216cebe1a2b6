/*
 * Sets the portrait table's background from the activity resources' REGULAR_PORTRAIT entry, and
 * inherits all other behaviour from the landscape table controller.
 */
package com.melsaro.mobilepoker.ui.pokerTable.controllers;

import android.widget.ImageView;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.ui.stockUI.ScreenOrientation;
import com.melsaro.mobilepoker.ui.stockUI.StockActivity;

public class RegularPortraitTableViewController extends LandscapeTableViewController {

	@Override
	protected void setTableBackgroundImage(StockActivity stockActivity) {
		ImageView tableBackground = stockActivity.findViewById(R.id.tableBackground);

		tableBackground.setImageDrawable(stockActivity.getResources().getDrawable(stockActivity.getResources().getPokerTableBackground(ScreenOrientation.REGULAR_PORTRAIT)));
	}
}
