/*
 * Wires the portrait table's info buttons. The main info view opens ring-game details or a
 * tournament dialog depending on the table type. The secondary view, shown only for private games,
 * sends a local request to open table details. init must run first so both views exist before
 * setButtonListener or showButtons.
 */
package com.melsaro.mobilepoker.ui.pokerTable.controllers;

import android.view.View;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.MessageHandlerProvider;
import com.melsaro.mobilepoker.communication.local.messages.request.LocalOpenTableDetailsRequest;
import com.melsaro.mobilepoker.ui.pokerTable.data.TableType;
import com.melsaro.mobilepoker.ui.stockUI.StockActivity;
import com.melsaro.mobilepoker.util.AndroidUtil;

public class RegularPortraitTableAdditionalInfoViewController extends TableAdditionalInfoViewController {

	private View tournamentInfoView;

	private View tournamentInfoSecondaryView;

	@Override
	public void init(StockActivity stockActivity) {
		super.init(stockActivity);
		tournamentInfoView = stockActivity.findViewById(R.id.tournamentInfoView);
		tournamentInfoSecondaryView = stockActivity.findViewById(R.id.tournamentInfoSecondaryView);
	}

	@Override
	public void setButtonListener(int tournamentId, int tableId, TableType tableType) {
		super.setButtonListener(tournamentId, tableId, tableType);
		tournamentInfoView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Only RING tables use tableId here; every other type opens the tournament dialog
				// anchored on the info view.
				if (tableType == TableType.RING) {
					displayRingDetails(tableId);
				} else {
					displayTourneyDialog(tournamentInfoView);
				}
			}
		});

		tournamentInfoSecondaryView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Sends tournamentId and the table type to the local handler, not tableId.
				MessageHandlerProvider.getLocalMessageHandler().sendMessage(LocalOpenTableDetailsRequest.create(tournamentId, tableType));
			}
		});
	}

	@Override
	public void showButtons(boolean isPrivateGame) {
		AndroidUtil.showView(tournamentInfoView);
		// The main info view is shown in every case; the secondary one is shown only for private
		// games.
		tournamentInfoSecondaryView.setVisibility(isPrivateGame ? View.VISIBLE : View.GONE);
	}

	@Override
	public void hideButtons() {
		AndroidUtil.hideView(tournamentInfoView);
		AndroidUtil.hideView(tournamentInfoSecondaryView);
	}
}
