/*
 * Binds the shared hand-history controller to the table screen by passing the hand-id container
 * view id along with the activity and table id.
 */
package com.melsaro.mobilepoker.ui.pokerTable.controllers;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.ui.stockUI.StockActivity;

public class LandscapeTableHandHistoryUIController extends HandHistoryUIController
{
	@Override
	public void init(final StockActivity activity, final int idTable)
	{
		super.init(activity, idTable, R.id.handIdContainer);
	}
}
