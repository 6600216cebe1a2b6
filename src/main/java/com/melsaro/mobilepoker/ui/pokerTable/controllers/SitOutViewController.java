package com.melsaro.mobilepoker.ui.pokerTable.controllers;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.melsaro.mobilepoker.communication.MessageHandlerProvider;
import com.melsaro.mobilepoker.communication.local.messages.data.LocalUserInteractionPerformActionData;
import com.melsaro.mobilepoker.communication.local.messages.request.LocalUserInteractionRequest;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.enums.PlayerStatus;
import com.melsaro.mobilepoker.ui.pokerTable.data.TableData;
import com.melsaro.mobilepoker.ui.stockUI.StockActivity;

public abstract class SitOutViewController {
    AppCompatTextView tableSeatOut;
    AppCompatTextView tableSeatOutIAmBack;

    public abstract void init(StockActivity stockActivity);

    public void setVisibility(TableData tableData, PlayerData playerData) {
        // Hand replays and a missing player both hide both labels.
        if (tableData.isHandReplay() || playerData == null) {
            tableSeatOut.setVisibility(View.GONE);
            tableSeatOutIAmBack.setVisibility(View.GONE);

            return;
        }

        if (playerData.getStatus() == PlayerStatus.READY.getValue()) {
            tableSeatOut.setVisibility(View.VISIBLE);
            tableSeatOutIAmBack.setVisibility(View.GONE);
        } else {
            tableSeatOutIAmBack.setVisibility(View.VISIBLE);
            tableSeatOut.setVisibility(View.GONE);

        }
    }

    /**
     * Sends SIT_OUT through the local message handler without checking which view was tapped.
     */
    View.OnClickListener clickListener = view -> {
        MessageHandlerProvider.getLocalMessageHandler()
                .sendMessage(LocalUserInteractionRequest
                        .perform(LocalUserInteractionPerformActionData.PerformActionType.SIT_OUT));

    };

    /**
     * Variant whose init looks up no views.
     */
    public static class Null extends SitOutViewController {

        @Override
        public void init(StockActivity stockActivity) {

        }
    }
}
