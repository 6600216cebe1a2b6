/*
 * Drives the user's own enlarged hole cards: it forces a fixed card layout onto every config it
 * passes to the base controller, and either reveals the cards or draws their backs depending on a
 * flag toggled by taps. Table events such as seating, leaving, table information, status, reveals
 * and card clicks are routed through displayCards, hideCards or the base add and reveal methods
 * with the big_card type. A tap counter and a delayed runnable tell a single tap from several
 * quick taps and report the result as a local gesture message.
 */
package com.melsaro.mobilepoker.ui.pokerTable.controllers;

import android.os.Handler;
import android.view.View;

import com.melsaro.mobilepoker.communication.MessageHandlerProvider;
import com.melsaro.mobilepoker.communication.local.messages.request.LocalLargeCardsGestureRequest;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.CardData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.RevealCardData;
import com.melsaro.mobilepoker.ui.pokerTable.CardConfig;
import com.melsaro.mobilepoker.ui.pokerTable.customViews.CardView;
import com.melsaro.mobilepoker.ui.pokerTable.data.TableData;

import java.util.List;

public class TableLargeCardsController extends CardsController implements View.OnClickListener {

    /**
     * True shows cards face up; flipped only by a single tap and read by displayCards on the next
     * card event, not redrawn at the moment of the tap.
     */
    private boolean shouldShowCards = true;
    private int clickCounter = 0;
    private final Handler singleClickHandler = new Handler();
    /**
     * Runs 500 ms after the last tap. One tap flips shouldShowCards and sends CLICK; two or more
     * taps, each within 500 ms of the one before, send DOUBLE_CLICK without flipping. The counter
     * is cleared either way.
     */
    private final Runnable singleClickRunnable = () -> {
        final LocalLargeCardsGestureRequest.GestureEventType event;
        if (clickCounter == 1) {
            shouldShowCards = !shouldShowCards;
            event = LocalLargeCardsGestureRequest.GestureEventType.CLICK;
        } else {
            event = LocalLargeCardsGestureRequest.GestureEventType.DOUBLE_CLICK;
        }
        MessageHandlerProvider.getLocalMessageHandler().sendMessage(LocalLargeCardsGestureRequest.create(event));
        clickCounter = 0;
    };

    @Override
    protected void moveCardsLower(CardView card) { //Don't move down
    }

    @Override
    public void addCards(List<CardData> cards, String type, CardConfig cardConfig, boolean isNeedToAnimateCard) {
        super.addCards(cards, type, updateBigChipCardConfig(cardConfig), isNeedToAnimateCard);
    }

    @Override
    public void revealCards(List<CardData> cardDataList, String type, CardConfig cardConfig) {
        super.revealCards(cardDataList, type, updateBigChipCardConfig(cardConfig));
    }

    public void populateCardsList(View view) {
        super.populateCardsList(view);
        view.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        //This is to listen for 1 single click and 2 clicks on a row
        clickCounter++;
        // Removing the pending runnable before reposting restarts the 500 ms window on every tap.
        singleClickHandler.removeCallbacks(singleClickRunnable);
        singleClickHandler.postDelayed(singleClickRunnable, 500);
    }

    @Override
    public void resetCards() {
        for (CardView card : cards) {
            card.resetData();
            card.setVisibility(View.GONE);
        }
    }

    /**
     * Draws a card back on the view at the same index, using a copy so the caller's CardData stays
     * unhidden; the cards list needs at least as many views as the data list has entries. A null
     * list does nothing.
     */
    public void hideCards(List<CardData> cardDataList, String type) {
        if(cardDataList == null){
            return;
        }
        for (int i = 0; i < cardDataList.size(); i++) {
            CardData cardData = cardDataList.get(i);
            CardView view = cards.get(i);
            CardData hiddenCard = new CardData(cardData);
            hiddenCard.setHidden(true);
            view.setCardDrawable(type, hiddenCard);
        }
    }

    @Override
    public void onPlayerTakeSeat(PlayerData playerData, boolean isMyData) {
        // Only the user's own seat, holding cards and not folded, gets its card backs drawn.
        if (!playerData.isHasFold() && playerData.getCardDatas() != null && isMyData) {
            hideCards(playerData.getCardDatas(), "big_card");
        }
    }

    @Override
    public void onPlayerLeave(TableData tableData, int userId) {
        if (tableData.getMyId() == userId && tableData.getMyData() != null && !tableData.getMyData().isHasFold()) {
            hideCards(tableData.getMyData().getCardDatas(), "big_card");
        }
    }

    @Override
    public void onTableInformation(TableData tableData, CardConfig cardConfig) {
        // Clears all views first, then redraws the user's cards only if the user has not folded.
        resetCards();
        if(tableData.getMyData() != null && !tableData.getMyData().isHasFold()){
            displayCards(tableData.getMyData().getCardDatas(), updateBigChipCardConfig(cardConfig));
        }
    }

    @Override
    public void onCardHidden(List<CardData> cards, CardConfig itemPosition, boolean isNeedToAnimateCard) {
        addCards(cards, "big_card", itemPosition, isNeedToAnimateCard);
    }

    @Override
    public void onRevealCards(RevealCardData revealCardData, CardConfig cardConfig) {
        revealCards(revealCardData.getCardDataList(), "big_card", cardConfig);
    }

    @Override
    public void playerStatus(PlayerData updatePlayerStatus, CardConfig cardConfig, boolean needToAnimateCards) {
        if(updatePlayerStatus != null && !updatePlayerStatus.isHasFold() && updatePlayerStatus.getCardDatas() != null){
            displayCards(updatePlayerStatus.getCardDatas(), updateBigChipCardConfig(cardConfig));
        }
    }

    @Override
    public void onCardClicked(TableData tableData, CardConfig cardConfig) {
        // Finds the user's entry among the seated players and shows its cards; if the user is not
        // seated, nothing changes.
        List<PlayerData> playerDataList = tableData.getTableInformation().getPlayers();
        int myId = tableData.getMyId();
        for(PlayerData playerData : playerDataList){
            if(playerData != null && playerData.getId() == myId){
                displayCards(playerData.getCardDatas(), updateBigChipCardConfig(cardConfig));
                return;
            }
        }
    }

    private void displayCards(List<CardData> cardDatas, CardConfig cardConfig) {
        if(shouldShowCards){
            revealCards(cardDatas, "big_card", updateBigChipCardConfig(cardConfig));
        }else{
            hideCards(cardDatas, "big_card");
        }
    }

    /**
     * Mutates and returns the same config object, so the caller's config keeps these settings;
     * applying it twice, as displayCards followed by revealCards does, changes nothing further.
     */
    private CardConfig updateBigChipCardConfig(CardConfig cardConfig){
        cardConfig.setCardsNextToEachOther(false);
        cardConfig.setEnlargeCards(false);
        cardConfig.setR2tSmallerCards(true);
        return cardConfig;
    }
}
