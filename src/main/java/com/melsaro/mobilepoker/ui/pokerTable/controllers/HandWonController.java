/*
 * Announces who won a pot in an animated banner over the table. `init` looks up the banner
 * container, its text view and the table container. `displayWinner` joins the names of all winners
 * seated at the table and describes the first winner's hand through
 * `HandStrengthController.getHandTypeText` when cards are present. It colors the names with the
 * accent color and shows the banner through `TableAnimationUtil`. `resetState` hides the banner
 * and ends running table animations.
 */
package com.melsaro.mobilepoker.ui.pokerTable.controllers;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.CardData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerHandResultData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PotData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.enums.HandType;
import com.melsaro.mobilepoker.ui.pokerTable.data.TableData;
import com.melsaro.mobilepoker.ui.stockUI.StockActivity;
import com.melsaro.mobilepoker.util.AndroidUtil;
import com.melsaro.mobilepoker.util.TableAnimationUtil;

import java.util.List;

public class HandWonController {

    /**
     * Duration handed to every show or hide animation of the banner.
     */
    public static final int HAND_WON_ANIMATION_DURATION = 600;

    private TextView handWonTextView;
    private FrameLayout handWonContainer;
    private ViewGroup tableContainer;

    public void init(StockActivity activity) {
        handWonContainer = activity.findViewById(R.id.handWonContainer);
        handWonTextView = handWonContainer.findViewById(R.id.informationTextView);
        tableContainer = activity.findViewById(R.id.table_activity_container);
    }

    public void displayWinner(TableData tableData, PotData potData) {
        Context context = handWonTextView.getContext();
        StringBuilder winningPlayerName = new StringBuilder();
        // Winner ids not found at the table are skipped. Each name is followed by a space, which
        // is why the literals below start with "won" without one.
        for (PlayerHandResultData winnerHandResult : potData.getWinnersResult()) {
            PlayerData player = tableData.getPlayer(winnerHandResult.getIdPlayer());
            if (player != null) {
                winningPlayerName.append(player.getName());
                winningPlayerName.append(" ");
            }
        }
        // Only the first winner's hand is described, and the winners list must be non-empty or
        // `get(0)` throws.
        PlayerHandResultData playerHandResultData = potData.getWinnersResult().get(0);
        List<CardData> cards = playerHandResultData.getCardDataList();
        String handWonText;
        // With no cards, the text falls back to a plain "won the pot" without naming a hand.
        if (cards != null && cards.size() > 0) {
            HandType handType = HandType.getByValue(playerHandResultData.getHandResult());
            handWonText = winningPlayerName.toString() + "won with " + HandStrengthController.getHandTypeText(handType, cards, context);
        } else {
            handWonText = winningPlayerName.toString() + "won the pot";
        }
        SpannableString spannableString = new SpannableString(handWonText);
        // The span covers just the joined names, including their trailing space. If no winner was
        // found at the table, its length is 0 and nothing is colored.
        spannableString.setSpan(
                new ForegroundColorSpan(context.getResources().getColor(R.color.accent)),
                0,
                winningPlayerName.toString().length(),
                Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        setHandWinnerText(spannableString);
    }

    private void setHandWinnerText(SpannableString text) {
        // The banner animation starts before the text is replaced, so both happen in the same
        // call.
        animateHandWonVisibility(true);
        handWonTextView.setText(text);
    }

    public void animateHandWonVisibility(boolean show) {
        TableAnimationUtil.animateInformation(show, handWonContainer, tableContainer, HAND_WON_ANIMATION_DURATION);
    }

    public void resetState() {
        AndroidUtil.hideView(handWonContainer);
        TableAnimationUtil.endAnimations(tableContainer);
    }
}
