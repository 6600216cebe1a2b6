/*
 * Shows the current hand number and, when a previous hand exists, a label for it that asks the
 * server to replay that hand when tapped. populateData sets the previous-hand label first and the
 * current id second; init must have run so both text views are found.
 */
package com.melsaro.mobilepoker.ui.pokerTable.controllers;

import android.content.Context;
import android.widget.TextView;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.MessageHandlerProvider;
import com.melsaro.mobilepoker.communication.server.messages.requests.HandReplayRequest;
import com.melsaro.mobilepoker.ui.stockUI.StockActivity;
import com.melsaro.mobilepoker.util.AndroidUtil;

public class RegularPortraitHandIdViewController extends PortraitHandIdViewController {
	private TextView previousIdTv;

	@Override
	public void init(StockActivity activity) {
		super.init(activity);
		previousIdTv = activity.findViewById(R.id.tablePreviousHandId);
	}

	@Override
	public void populateData(Context context, int handId, int previousHandId, String date, boolean isHandReplay) {
		setPreviousHand(context, previousHandId);
		setHandId(context, handId);
	}

	protected void setHandId(Context context, int handId) {
		handIdTv.setText(context.getString(R.string.hand_id_placeholder, String.valueOf(handId)));
	}

	/**
	 * A negative id means there is no previous hand: the label is hidden, though its text is still
	 * set.
	 */
	private void setPreviousHand(Context context, int previousHandId) {
		if(previousHandId < 0) {
			AndroidUtil.hideView(previousIdTv);
		} else {
			AndroidUtil.showView(previousIdTv);
		}
		setPreviousHandListener(previousHandId);
		previousIdTv.setText(context.getString(R.string.previous_hand_placeholder, String.valueOf(previousHandId)));
	}

	/**
	 * No listener is attached for negative ids. A tap sends a HandReplayRequest for the id
	 * captured here through the server message handler.
	 */
	private void setPreviousHandListener(int previousHandId) {
		if(previousHandId < 0) {
			return;
		}

		previousIdTv.setOnClickListener((view) -> MessageHandlerProvider.getMessageHandler().sendMessage(HandReplayRequest.create(previousHandId)));
	}
}
