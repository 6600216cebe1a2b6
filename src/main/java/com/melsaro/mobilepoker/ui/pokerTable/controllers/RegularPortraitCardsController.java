/*
 * Shows a player's cards in portrait. When another player's cards are all hidden, it shows only a
 * row of seven side-card views, one per card, instead of the full card views. Private cards, or
 * any set with at least one visible card, go to the base class. Revealing always resets first, so
 * side cards from an earlier hidden display are gone before the real cards are drawn.
 */
package com.melsaro.mobilepoker.ui.pokerTable.controllers;

import android.view.View;
import android.widget.ImageView;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.CardData;
import com.melsaro.mobilepoker.ui.pokerTable.CardConfig;
import com.melsaro.mobilepoker.util.AndroidUtil;

import java.util.ArrayList;
import java.util.List;

public class RegularPortraitCardsController extends TablePlayerCardsController {

    /**
     * Holds seven views in card order; addCards shows the view at each card's index, so a hidden
     * hand can have at most seven cards.
     */
    protected List<ImageView> sideCards = new ArrayList<>();

    @Override
    public void populateCardsList(View root) {
        sideCards.add((ImageView) root.findViewById(R.id.playerSideCard1));
        sideCards.add((ImageView) root.findViewById(R.id.playerSideCard2));
        sideCards.add((ImageView) root.findViewById(R.id.playerSideCard3));
        sideCards.add((ImageView) root.findViewById(R.id.playerSideCard4));
        sideCards.add((ImageView) root.findViewById(R.id.playerSideCard5));
        sideCards.add((ImageView) root.findViewById(R.id.playerSideCard6));
        sideCards.add((ImageView) root.findViewById(R.id.playerSideCard7));
        super.populateCardsList(root);
    }

    @Override
    public void addCards(List<CardData> cards, String playerStatus, CardConfig seatCardConfig, boolean isPrivate) {
        // Example: two hidden cards of another player show side cards 0 and 1; if one of them is
        // visible, the base class draws all cards. Null cards that are not private show nothing.
        if (isPrivate || hasAnyPublicCards(cards)) {
            super.addCards(cards, playerStatus, seatCardConfig, isPrivate);
        } else {
            // Fully hidden cards of another player are shown as side cards only
            for (int i = 0; cards != null && i < cards.size(); i ++) {
                AndroidUtil.showView(sideCards.get(i));
            }
        }
    }

    /**
     * Null or empty lists count as having no public cards, which sends them to the side-card
     * branch.
     */
    private boolean hasAnyPublicCards(List<CardData> cards) {
        if (cards == null) {
            return false;
        }

        for (CardData card : cards) {
            if (!card.isHidden()) {
                return true;
            }
        }

        return false;
    }

    @Override
    public void revealCards(List<CardData> cards, String playerStatus, CardConfig seatCardConfig) {
        // Resetting first hides any side cards left from when the cards were still hidden.
        resetCards();
        super.revealCards(cards, playerStatus, seatCardConfig);
    }

    @Override
    public void resetCards() {
        // INVISIBLE rather than GONE keeps the side cards' space in the layout.
        super.resetCards();
        for (ImageView sideCard : sideCards) {
            sideCard.setVisibility(View.INVISIBLE);
        }
    }
}
