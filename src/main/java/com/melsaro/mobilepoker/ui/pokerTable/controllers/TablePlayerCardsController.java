/*
 * Drives the card views for the player's own cards, on top of the shared CardsController
 * behaviour. Only three events place or reveal cards, all under the "card_player_type" card type:
 * hidden-card events, reveal events and player status for a player who has not folded. The
 * table-information, seat, leave, click and hide callbacks are left empty. resetCards clears every
 * card and removes it from the layout, and moveCardsLower leaves these cards where they are.
 */
package com.melsaro.mobilepoker.ui.pokerTable.controllers;

import android.view.View;

import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.CardData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.RevealCardData;
import com.melsaro.mobilepoker.ui.pokerTable.CardConfig;
import com.melsaro.mobilepoker.ui.pokerTable.customViews.CardView;
import com.melsaro.mobilepoker.ui.pokerTable.data.TableData;

import java.util.List;

public class TablePlayerCardsController extends CardsController {

    public static final int BOTTOM_PADDING = -15;

    @Override
    public void populateCardsList(View view) {
        super.populateCardsList(view);
    }

    @Override
    public void resetCards() {
        // Each card's data is reset and its visibility set to GONE, so empty cards take no space
        // in the layout.
        for (CardView card : cards) {
            card.resetData();
            card.setVisibility(View.GONE);
        }
    }

    /**
     * Left empty, so these cards are never shifted down.
     */
    @Override
    protected void moveCardsLower(CardView cardView) {
    }

    @Override
    public void onTableInformation(TableData tableData, CardConfig config) {
        // not needed for player cards
    }

    @Override
    public void onPlayerLeave(TableData tableData, int leavingPosition) {
        // not needed for player cards
    }

    @Override
    public void onPlayerTakeSeat(PlayerData playerData, boolean youAreJoined) {
        // not needed for player cards
    }

    @Override
    public void onCardClicked(TableData tableData, CardConfig config) {
        // not needed for player cards
    }

    @Override
    public void onCardHidden(List<CardData> cardData, CardConfig config, boolean youAreTheSinger) {
        // Adds the hidden cards as player cards; youAreTheSinger is passed on unchanged to
        // addCards.
        addCards(cardData, "card_player_type", config, youAreTheSinger);
    }

    @Override
    public void hideCards(List<CardData> cardData, String cardType) {
        // not applying for player cards
    }

    @Override
    public void onRevealCards(RevealCardData revealCardData, CardConfig config) {
        // Turns the cards from the reveal message face up under the player card type.
        revealCards(revealCardData.getCardDataList(), "card_player_type", config);
    }

    @Override
    public void playerStatus(PlayerData playerData, CardConfig config, boolean youAreTheSinger) {
        // A folded player gets no cards added; otherwise the player's current cards are placed
        // just as for a hidden-card event.
        if(!playerData.isHasFold())
            addCards(playerData.getCardDatas(), "card_player_type", config, youAreTheSinger);
    }
}
