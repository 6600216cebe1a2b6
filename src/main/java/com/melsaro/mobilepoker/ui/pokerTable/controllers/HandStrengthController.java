/*
 * Shows a label describing the local player's current hand and builds localized descriptions of a
 * hand from its type and an ordered card list. `init` must run first. It looks up the label, hides
 * it unless the orientation is regular portrait, and keeps the activity as the context for string
 * lookups. `cardsChanged` then maps each update to a `HandType`, rewrites the label text and
 * toggles the label's visibility. The static `getHandTypeText` is also called by
 * `HandWonController` to describe a winning hand, and the nested `Null` subclass turns both
 * instance entry points into no-ops.
 */
package com.melsaro.mobilepoker.ui.pokerTable.controllers;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.CardData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.HandStrengthData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.enums.HandType;
import com.melsaro.mobilepoker.ui.stockUI.ScreenOrientation;

import java.util.List;

public class HandStrengthController {

    private TextView handStrength;
    private Context context;

    public void init(AppCompatActivity activity, ScreenOrientation screenOrientation) {
        // This only sets the starting visibility; each later `cardsChanged` call sets visibility
        // again from the hand type alone.
        boolean shouldDisplay = screenOrientation.isRegularPortrait();
        handStrength = activity.findViewById(R.id.handStrength);
        handStrength.setVisibility(shouldDisplay ? View.VISIBLE : View.GONE);
        // Both fields stay null until `init` runs, so `cardsChanged` called earlier would fail on
        // `handStrength`.
        context = activity;
    }

    public void cardsChanged(HandStrengthData handStrengthData) {
        HandType handType;
        // Null data, a null card list and an empty list all count as `HIDDEN`. The label text is
        // not touched in that case, so it keeps its previous text while hidden.
        if (handStrengthData == null || handStrengthData.getCards() == null || handStrengthData.getCards().size() == 0) {
            handType = HandType.HIDDEN;
        } else {
            // The server's numeric value is turned into a `HandType`, and the card list decides
            // which ranks appear in the text.
            handType = HandType.getByValue(handStrengthData.getValue());
            handStrength.setText(getHandTypeText(handType, handStrengthData.getCards(), context));
        }
        updateVisibility(handType);
    }

    private void updateVisibility(HandType handType) {
        if (handType == HandType.HIDDEN) {
            handStrength.setVisibility(View.GONE);
        } else {
            handStrength.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Reads ranks from fixed positions in `result`, so the list must be non-empty (index 0 is read
     * before the switch) and ordered with the defining cards first. For two pair, indices 0 and 2
     * are used: numbers 13,13,7,7,2 yield 13 and 7. For a full house, indices 0 and 3 are used:
     * 12,12,12,5,5 yields 12 and 5. Each number is converted by `getCardNumberString`. Any type
     * without a case, such as `HIDDEN`, gives an empty string.
     */
    public static String getHandTypeText(HandType type, List<CardData> result, Context context) {
        String buyInText;
        CardData firstCard = result.get(0);
        switch (type) {
            case HIGH:
                buyInText = context.getString(R.string.hand_strength_high, CardData.getCardNumberString(firstCard.getNumber()));
                break;
            case PAIR:
                buyInText = context.getString(R.string.hand_strength_pair, CardData.getCardNumberString(firstCard.getNumber()));
                break;
            case TWO_PAIR:
                buyInText = context.getString(R.string.hand_strength_two_pairs, CardData.getCardNumberString(firstCard.getNumber()), CardData
                        .getCardNumberString(result.get(2).getNumber()));
                break;
            case TRIPLE:
                buyInText = context.getString(R.string.hand_strength_3_of_a_kind, CardData.getCardNumberString(firstCard.getNumber()));
                break;
            case STRAIGHT:
                buyInText = context.getString(R.string.hand_strength_straight, CardData.getCardNumberString(firstCard.getNumber()));
                break;
            case FLUSH:
                buyInText = context.getString(R.string.hand_strength_flush, CardData.getCardNumberString(firstCard.getNumber()), CardData
                        .getCardSuitString(firstCard.getSuit()));
                break;
            case FULL_HOUSE:
                buyInText = context.getString(R.string.hand_strength_full_house, CardData.getCardNumberString(firstCard.getNumber()), CardData
                        .getCardNumberString(result.get(3).getNumber()));
                break;
            case FOUR_OF_KIND:
                buyInText = context.getString(R.string.hand_strength_4_of_a_kind, CardData.getCardNumberString(firstCard.getNumber()));
                break;
            case STRAIGHT_FLUSH:
                // A straight flush whose first card number is 14 gets the royal-flush text, which
                // takes no rank argument.
                buyInText = firstCard.getNumber() == 14 ?
                        context.getString(R.string.hand_strength_royal_flush) :
                        context.getString(R.string.hand_strength_straight_flush, CardData.getCardNumberString(firstCard.getNumber()));
                break;
            case BADUGI_1_CARD:
                buyInText = context.getString(R.string.hand_strength_badugi_1_card, CardData.getCardNumberString(firstCard.getNumber()));
                break;
            case BADUGI_2_CARDS:
                buyInText = context.getString(R.string.hand_strength_badugi_2_card,
                        CardData.getCardNumberString(firstCard.getNumber()),
                        CardData.getCardNumberString(result.get(1).getNumber()));
                break;
            case BADUGI_3_CARDS:
                buyInText = context.getString(R.string.hand_strength_badugi_3_card,
                        CardData.getCardNumberString(firstCard.getNumber()),
                        CardData.getCardNumberString(result.get(1).getNumber()),
                        CardData.getCardNumberString(result.get(2).getNumber()));
                break;
            case BADUGI_4_CARDS:
                buyInText = context.getString(R.string.hand_strength_badugi_4_card,
                        CardData.getCardNumberString(firstCard.getNumber()),
                        CardData.getCardNumberString(result.get(1).getNumber()),
                        CardData.getCardNumberString(result.get(2).getNumber()),
                        CardData.getCardNumberString(result.get(3).getNumber()));
                break;
            default:
                buyInText = "";
                break;
        }
        return buyInText;
    }

    /**
     * Used where the hand-strength label is not wanted. The static `getHandTypeText` stays usable
     * from it.
     */
    public static class Null extends HandStrengthController {
        @Override
        public void cardsChanged(HandStrengthData handStrengthData) {
        }

        @Override
        public void init(AppCompatActivity activity, ScreenOrientation screenOrientation) {
        }
    }
}
