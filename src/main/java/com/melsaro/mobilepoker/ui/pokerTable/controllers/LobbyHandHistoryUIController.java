/*
 * Binds the shared hand-history controller to the lobby drawer's hand-history item by passing that
 * view id with the activity and table id.
 */
package com.melsaro.mobilepoker.ui.pokerTable.controllers;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.ui.stockUI.StockActivity;

public class LobbyHandHistoryUIController extends HandHistoryUIController
{
	@Override
	public void init(final StockActivity activity, final int idTable)
	{
		super.init(activity, idTable, R.id.navigation_item_hand_history);
	}
}
