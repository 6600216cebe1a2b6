/*
 * Base class for the controller of the local player's cards, holding seven CardView slots found by
 * id in a parent view. populateCardsList must run first: it fills the slots, reads spacing values
 * from the second card and from dimension resources, then calls the subclass's resetCards.
 * addCards and revealCards draw card data into the slots in order and space each card after the
 * first, enlarged or side by side as CardConfig asks. Fold, hand start and discard clear the strip
 * through resetCards; table-level events are left to subclasses.
 */
package com.melsaro.mobilepoker.ui.pokerTable.controllers;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.CardData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.CardDiscardData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.RevealCardData;
import com.melsaro.mobilepoker.ui.pokerTable.CardConfig;
import com.melsaro.mobilepoker.ui.pokerTable.customViews.CardView;
import com.melsaro.mobilepoker.ui.pokerTable.data.TableData;

import java.util.ArrayList;
import java.util.List;

public abstract class CardsController {

    /**
     * Card slots in layout order, card1 to card7; a CardData's index in its list picks its slot.
     */
    protected List<CardView> cards = new ArrayList<>();


    /**
     * Left padding of the second card as laid out; it is restored when neither enlarged nor
     * side-by-side spacing applies.
     */
    private int defaultPadding;
    /**
     * Extra left padding added to each later card in side-by-side mode.
     */
    private int nextToEachOtherPadding;
    /**
     * Left margin for later cards when enlarged: the enlarged padding plus the normal visible
     * area.
     */
    private int largerCardsPadding;
    private int normalCardsPadding;


    public void populateCardsList(View parentView) {

        cards.add((CardView) parentView.findViewById(R.id.card1));
        cards.add((CardView) parentView.findViewById(R.id.card2));
        cards.add((CardView) parentView.findViewById(R.id.card3));
        cards.add((CardView) parentView.findViewById(R.id.card4));
        cards.add((CardView) parentView.findViewById(R.id.card5));
        cards.add((CardView) parentView.findViewById(R.id.card6));
        cards.add((CardView) parentView.findViewById(R.id.card7));
        final CardView cardView = cards.get(0);

        final Context context = cardView.getContext();

        // Read before resetCards runs, so it captures the layout's own padding.
        defaultPadding = cards.get(1).getPaddingLeft();
        nextToEachOtherPadding = (int) context.getResources().getDimension(R.dimen.next_to_each_other_card_visible_area);
        largerCardsPadding = (int) (context.getResources().getDimension(R.dimen.enlarged_cards_padding) + context.getResources().getDimension(R.dimen.card_visible_area));
        normalCardsPadding = (int) context.getResources().getDimension(R.dimen.card_visible_area);

        // The subclass reset runs once the slots and spacing values are ready.
        resetCards();
    }

    public void addCards(List<CardData> cards, String cardSkin, CardConfig cardConfig, boolean animate) {
        // Resetting comes first, so a null list leaves an empty strip.
        resetCards();

        if (cards == null) {
            return;
        }

        // A list with more cards than the seven slots is rejected before anything is drawn.
        if (cards.size() > this.cards.size()) {
            throw new IllegalStateException("Too many cards! " + cards);
        }

        for (int i = 0; i < cards.size(); i++) {
            CardData card = cards.get(i);
            CardView cardView = this.cards.get(i);

            cardView.setCardDrawable(cardSkin, card, cardConfig);
            addPaddingIfNeeded(i == 0, cardConfig.isEnlargeCards(), cardConfig.isCardsNextToEachOther(), cardView);
        }
    }

    /**
     * Only later cards get a left margin, so the first card keeps its position; enlarged mode
     * still moves each card lower.
     */
    protected void addPaddingIfNeeded(boolean isFirstCard, boolean largePadding, boolean addPaddingNextToEachOther, CardView cardView) {
        if (largePadding) {
            moveCardsLower(cardView);
        }

        if (!isFirstCard) {
            // The cast requires the card's parent layout to be a RelativeLayout.
            final ViewGroup.LayoutParams layoutParams = cardView.getLayoutParams();

            ((RelativeLayout.LayoutParams) layoutParams).leftMargin = largePadding ? largerCardsPadding : normalCardsPadding;
            cardView.setLayoutParams(layoutParams);

            // Side-by-side padding is added to the card's current left padding rather than set
            // outright.
            if (addPaddingNextToEachOther) {
                cardView.setPadding(
                        cardView.getPaddingLeft() + nextToEachOtherPadding,
                        cardView.getPaddingTop(),
                        cardView.getPaddingRight(),
                        cardView.getPaddingBottom()
                );
            }
            // In plain mode the layout's default padding is restored.
            if (!largePadding && !addPaddingNextToEachOther) {
                cardView.setPadding(defaultPadding, cardView.getPaddingTop(),
                        cardView.getPaddingRight(),
                        cardView.getPaddingBottom()
                );
            }
        }
    }

    protected abstract void moveCardsLower(CardView cardView);

    /**
     * Marks each given CardData as not hidden before drawing it, so the caller's data is changed;
     * unlike addCards, it does not reset first.
     */
    public void revealCards(List<CardData> cards, String cardSkin, CardConfig cardConfig) {
        if (cards == null) {
            return;
        }

        for (int i = 0; i < cards.size(); i++) {
            final CardData card = cards.get(i);
            final CardView cardView = this.cards.get(i);

            card.setHidden(false);
            cardView.setCardDrawable(cardSkin, card, cardConfig);
            addPaddingIfNeeded(i == 0, cardConfig.isEnlargeCards(), cardConfig.isCardsNextToEachOther(), cardView);
        }
    }

    protected abstract void hideCards(List<CardData> cards, String cardSkin);

    public abstract void playerStatus(PlayerData playerData, CardConfig cardConfig, boolean isMe);

    /**
     * Discard, fold and hand start all clear the strip; the discard data is not read here.
     */
    public void onDiscardCards(CardDiscardData cardDiscardData) {
        resetCards();
    }

    public void onPlayerFold() {
        resetCards();
    }

    public void onHandStart() {
        resetCards();
    }

    public abstract void onRevealCards(RevealCardData revealCardData, CardConfig cardConfig);

    public abstract void onCardHidden(List<CardData> cards, CardConfig cardConfig, boolean isMe);

    public abstract void onTableInformation(TableData tableData, CardConfig cardConfig);

    public abstract void onCardClicked(TableData tableData, CardConfig cardConfig);

    public abstract void onPlayerTakeSeat(PlayerData player, boolean isMe);

    public abstract void onPlayerLeave(TableData tableData, int idPlayer);

    public abstract void resetCards();
}
