/*
 * Shows the current and previous hand numbers on the landscape table, and a tap on the previous
 * number asks for that hand's replay through the shared message handler. populateData writes both
 * numbers. A negative previous id hides its container and attaches no listener. Otherwise the
 * container is shown and a new click listener holding that id replaces the previous one.
 */
package com.melsaro.mobilepoker.ui.pokerTable.controllers;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.MessageHandlerProvider;
import com.melsaro.mobilepoker.communication.server.messages.requests.HandReplayRequest;
import com.melsaro.mobilepoker.ui.stockUI.StockActivity;

public class LandscapeHandIdViewController extends HandIdViewController {
    private TextView previousIdTv;
    private TextView handIdTv;
    private View handIdContainer;
    private View previousIdContainer;

    @Override
    public void init(StockActivity activity) {
        previousIdTv = (TextView) activity.findViewById(R.id.tablePreviousHandId);
        handIdTv = (TextView) activity.findViewById(R.id.tableHandId);
        handIdContainer = activity.findViewById(R.id.handIdContainer);
        previousIdContainer = activity.findViewById(R.id.previousIdContainer);
    }

    @Override
    public void setVisibility(boolean visable) {
        if (visable) {
            handIdContainer.setVisibility(View.INVISIBLE);
            previousIdContainer.setVisibility(View.INVISIBLE);
        } else {
            handIdContainer.setVisibility(View.VISIBLE);
            previousIdContainer.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void populateData(Context context, int handId, int previousHandId, String firstBlind, boolean fullRing) {
        setHandId(handId);
        setPreviousId(previousHandId);
    }

    protected void setHandId(int handId) {
        handIdTv.setText(String.valueOf(handId));
    }

    /**
     * Example: -1 makes the container invisible and leaves its text and listener as they were.
     * 1234 shows the container, writes "1234" and arranges for a tap to send a HandReplayRequest
     * for 1234.
     */
    private void setPreviousId(int previousId) {
        if (previousId < 0) {
            previousIdContainer.setVisibility(View.INVISIBLE);
        } else {
            previousIdContainer.setVisibility(View.VISIBLE);
            previousIdTv.setText(String.valueOf(previousId));
            setPreviousHandListener(previousId);
        }
    }

    private void setPreviousHandListener(final int previousId) {
        if (previousId < 0) {
            return;
        }
        // Each call installs a fresh listener, so a tap requests the id from the most recent call.
        previousIdTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MessageHandlerProvider.getMessageHandler().sendMessage(HandReplayRequest.create(previousId));
            }
        });
    }
}
