/*
 * Drives the big-chip portrait poker table, extending the shared table controller and splitting
 * card updates between two targets. Events about the local player, or about a player id with no
 * seat view, go to a large-cards controller built in init from the player-cards container. Events
 * about other seated players go to their PlayerView. init must run before any other method,
 * because the cards controller field is only assigned there. Hand start and hand end both clear
 * the local card strip, and discards always go to the cards controller.
 */
package com.melsaro.mobilepoker.ui.pokerTable.controllers;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.CardData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.CardDiscardData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerStatusData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.RevealCardData;
import com.melsaro.mobilepoker.ui.pokerTable.CardConfig;
import com.melsaro.mobilepoker.ui.pokerTable.customViews.PlayerView;
import com.melsaro.mobilepoker.ui.pokerTable.data.TableData;
import com.melsaro.mobilepoker.ui.stockUI.ScreenOrientation;
import com.melsaro.mobilepoker.ui.stockUI.StockActivity;

import java.util.List;

public class BigChipPortraitTableViewController extends TableViewController {

    /**
     * Owns the local player's card strip; it stays null until init runs.
     */
    private CardsController cardsController;

    @Override
    public void init(StockActivity activity, ScreenOrientation screenOrientation) {
        super.init(activity, screenOrientation);

        // The large-cards controller reads its seven card views from the player-cards container
        // and resets them straight away.
        cardsController = new TableLargeCardsController();
        cardsController.populateCardsList(activity.findViewById(R.id.table_player_cards_container));
    }

    @Override
    public void tableInformation(TableData tableData, CardConfig cardConfig) {
        super.tableInformation(tableData, cardConfig);
        // Forwarded after the base class handles it, so the cards controller sees the same table
        // data and card config.
        cardsController.onTableInformation(tableData, cardConfig);
    }

    @Override
    public void playerFold(int idPlayer) {
        // A player id with no seat view is ignored; for other players the fold is only shown on
        // their seat.
        PlayerView player = getPlayerViewById(idPlayer);

        if (player == null) {
            return;
        }

        player.onPlayerFold();

        // Only the local player's fold clears the large card strip.
        if (player.isMe()) {
            cardsController.onPlayerFold();
        }
    }

    @Override
    public void handEnd(TableData tableData) {
        super.handEnd(tableData);
        // Clears the own-card strip at hand end, using the same reset as hand start.
        cardsController.onHandStart();
    }

    @Override
    public void handStart(TableData tableData) {
        super.handStart(tableData);
        cardsController.onHandStart();
    }

    @Override
    public void playerLeave(TableData tableData, int idPlayer, boolean isMe, CardConfig cardConfig) {
        super.playerLeave(tableData, idPlayer, isMe, cardConfig);
        cardsController.onPlayerLeave(tableData, idPlayer);
    }

    @Override
    protected void setTableBackgroundImage(StockActivity activity) {
        // Always picks the BIG_CHIP_PORTRAIT background, whatever orientation init was given.
        activity.findViewById(R.id.tableBackground).setBackground(
                activity.getResources().getDrawable(activity.getResources().getPokerTableBackground(ScreenOrientation.BIG_CHIP_PORTRAIT)));
    }

    @Override
    public void sendCardHidden(List<CardData> cards, int idPlayer, CardConfig cardConfig, boolean animatePlayer) {
        super.sendCardHidden(cards, idPlayer, cardConfig, animatePlayer);
        final PlayerView playerView = getPlayerViewById(idPlayer);

        // Hidden cards for the local player, or for an id with no seat view, are drawn in the
        // large strip; other players get them on their seat view.
        if (playerView == null || playerView.isMe()) {
            cardsController.onCardHidden(cards, cardConfig, animatePlayer);
        } else {
            playerView.onCardHidden(cards, cardConfig);
        }
    }

    @Override
    public void revealCard(final RevealCardData revealCardData, final CardConfig cardConfig) {
        final PlayerView playerView = getPlayerViewById(revealCardData.getIdPlayer());

        if (playerView == null || playerView.isMe()) {
            cardsController.onRevealCards(revealCardData, cardConfig);
        } else {
            // For another player's reveal, the chat bubble is forced hidden first, then the cards
            // are shown on that seat.
            forceHideChatBubble();
            playerView.onRevealCard(revealCardData, cardConfig);
        }
    }

    @Override
    public void cardDiscard(CardDiscardData cardDiscardData) {
        cardsController.onDiscardCards(cardDiscardData);
    }

    @Override
    public void playerStatus(TableData tableData, PlayerStatusData statusData, PlayerData playerData, CardConfig cardConfig) {
        final PlayerView playerById = getPlayerViewById(statusData.getIdPlayer());

        if (playerById == null || playerById.isMe()) {
            // The isMe flag is true only when a seat view exists and belongs to the local player,
            // so an unknown id passes false.
            cardsController.playerStatus(playerData, cardConfig, playerById != null && playerById.isMe());
        } else {
            // Other players stop their active-turn animation before their seat is redrawn from the
            // new player data.
            playerById.stopActivePlayerAnimation();
            parsePlayerData(playerById, playerData, tableData, cardConfig);
        }
    }

    @Override
    protected void enableTip2Strip(TableData tableData, PlayerData playerData) {

    }

    @Override
    public void playerTakeSeat(TableData tableData, PlayerData player, boolean isMe, CardConfig cardConfig) {
        // The seat view is looked up using the player's rank as the table position.
        final PlayerView playerViewByPosition = getPlayerViewByPosition(player.getRank());
        parsePlayerData(playerViewByPosition, player, tableData, cardConfig);

        // When the local player sits down, table information is sent again so the card strip picks
        // up the table data and card config.
        if (isMe) {
            tableInformation(tableData, cardConfig);
        }

        // Runs last, after the seat view and table information have been updated.
        cardsController.onPlayerTakeSeat(player, isMe);
    }

    @Override
    public void onCardClicked(TableData tableData, CardConfig cardConfig) {
        cardsController.onCardClicked(tableData, cardConfig);
    }

}
