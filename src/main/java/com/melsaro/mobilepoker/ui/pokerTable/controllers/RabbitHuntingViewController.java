/*
 * Controls rabbit hunting at the table: a button shown while the table allows it, and a banner
 * that names the player who asked for it. handleRabbitHunting sets the button's visibility and
 * click listener from TableData. A click sends one request with the table id and hand number,
 * clears the table's active flag and hides the button, so it stays hidden until the table is
 * marked active again. resetState hides both views. The nested Null subclass turns init,
 * handleRabbitHunting and announceRabbitHuntingRequest into empty methods.
 */
package com.melsaro.mobilepoker.ui.pokerTable.controllers;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.MessageHandlerProvider;
import com.melsaro.mobilepoker.communication.server.messages.requests.RabbitHuntingRequest;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerData;
import com.melsaro.mobilepoker.ui.pokerTable.data.TableData;
import com.melsaro.mobilepoker.ui.stockUI.StockActivity;
import com.melsaro.mobilepoker.util.AndroidUtil;

public class RabbitHuntingViewController {

    private Button rabbitHuntingButton;
    private View rabbitHuntingContainer;
    private TextView rabbitHuntingRequestedTextView;

    public void init(StockActivity activity) {
        rabbitHuntingButton = (Button) activity.findViewById(R.id.rabbitHunting);
        rabbitHuntingContainer = activity.findViewById(R.id.rabbitHuntingContainer);
        rabbitHuntingRequestedTextView = (TextView) rabbitHuntingContainer.findViewById(R.id.informationTextView);
    }

    public void handleRabbitHunting(TableData tableData) {
        // Called again with new table data, this replaces the click listener, so the request
        // always uses the latest table and hand number.
        rabbitHuntingButton.setVisibility(tableData.isRabbitHuntingActive() ? View.VISIBLE : View.GONE);
        rabbitHuntingButton.setOnClickListener(v -> sendRabbitHuntingRequest(tableData));
    }

    private void sendRabbitHuntingRequest(TableData tableData) {
        MessageHandlerProvider.getMessageHandler().sendMessage(RabbitHuntingRequest.create(tableData.getTableInformation().getId(), tableData.getTableInformation().getHandNumber()));
        // Clearing the flag keeps the next handleRabbitHunting call from showing the button again
        // for the same request.
        tableData.setRabbitHuntingActive(false);
        AndroidUtil.hideView(rabbitHuntingButton);
    }

    public void announceRabbitHuntingRequest(PlayerData player) {
        Context context = rabbitHuntingRequestedTextView.getContext();

        String rabbitHuntingRequested = context.getString(R.string.rabbit_hunting_started_with_name, player.getName());
        SpannableString spannableString = new SpannableString(rabbitHuntingRequested);
        final ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(context.getResources().getColor(R.color.accent));
        // The colored span covers characters 0 to the name length, so the format string must put
        // the name at its start; for a 5-letter name, characters 0 to 4 are colored.
        spannableString.setSpan(foregroundColorSpan, 0, player.getName().length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);

        rabbitHuntingRequestedTextView.setText(spannableString);
        rabbitHuntingContainer.setVisibility(View.VISIBLE);
    }

    public void resetState() {
        AndroidUtil.hideView(rabbitHuntingContainer);
        AndroidUtil.hideView(rabbitHuntingButton);
    }

    public static class Null extends RabbitHuntingViewController {

        @Override
        public void init(StockActivity activity) {

        }

        @Override
        public void handleRabbitHunting(TableData tableData) {

        }

        @Override
        public void announceRabbitHuntingRequest(PlayerData player) {

        }
    }
}
