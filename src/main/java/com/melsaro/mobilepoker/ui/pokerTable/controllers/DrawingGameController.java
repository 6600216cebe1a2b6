/*
 * Handles the player's own cards during draw rounds. init collects six CardViews and gives them
 * one click listener, which toggles discard selection and reports the card's slot index and the
 * current selected count to the local message handler. setMyCards and toggleMyCards fill slots
 * from card data, resetMyCards clears and hides them and reports zero, and discardSelectedCards
 * sends the chosen slot indexes to the server as a comma-separated string.
 * updateRoundNameAndVisibility maps the table's game status to a round title. init must be called
 * before the other methods, since they use the views it finds.
 */
package com.melsaro.mobilepoker.ui.pokerTable.controllers;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.MessageHandlerProvider;
import com.melsaro.mobilepoker.communication.local.messages.request.LocalCardSelectedRequest;
import com.melsaro.mobilepoker.communication.local.messages.request.LocalDiscardCountRequest;
import com.melsaro.mobilepoker.communication.server.messages.requests.ReplaceCardsRequest;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.CardData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.enums.GameStatus;
import com.melsaro.mobilepoker.ui.pokerTable.CardConfig;
import com.melsaro.mobilepoker.ui.pokerTable.customViews.CardView;
import com.melsaro.mobilepoker.ui.pokerTable.data.TableData;
import com.melsaro.mobilepoker.ui.stockUI.StockActivity;
import com.melsaro.mobilepoker.util.AndroidUtil;
import com.melsaro.mobilepoker.util.PokerUtil;

import java.util.ArrayList;
import java.util.List;

public class DrawingGameController {

  /**
   * List position is the slot index; that index is what the selection and replace-cards requests
   * send.
   */
  private List<CardView> myCards = new ArrayList<>();

  private View myCardsLayout;

  private TextView roundNameTextView;

  /**
   * Counted again from the views on every click instead of being tracked in a field.
   */
  private int countSelectedCards () {
    int counter = 0;
    for (CardView myCard : myCards) {
      if (myCard.isSelectedForDiscard()) {
        counter++;
      }
    }
    return counter;
  }

  public void init (StockActivity activity) {
    roundNameTextView = activity.findViewById(R.id.roundNameTextView);
    myCardsLayout = activity.findViewById(R.id.myCardsLayout);
    // The order of these adds fixes slot indexes 0 to 5.
    myCards.add((CardView) myCardsLayout.findViewById(R.id.myCard1));
    myCards.add((CardView) myCardsLayout.findViewById(R.id.myCard2));
    myCards.add((CardView) myCardsLayout.findViewById(R.id.myCard3));
    myCards.add((CardView) myCardsLayout.findViewById(R.id.myCard4));
    myCards.add((CardView) myCardsLayout.findViewById(R.id.myCard5));
    myCards.add((CardView) myCardsLayout.findViewById(R.id.myCard6));
    setMyCardsListener();
  }

  public void setMyCards (List<CardData> cards) {
    // Null data or more cards than the six slots shows nothing; slots past cards.size() are left
    // as they were.
    if (cards != null && cards.size() <= myCards.size()) {
      for (int i = 0; i < cards.size(); i++) {
        CardData cardData = cards.get(i);
        AndroidUtil.showView(myCards.get(i));
        // Each card gets its own config with enlarged cards switched on.
        CardConfig config = new CardConfig();
        config.setEnlargeCards(true);
        myCards.get(i).setCardDrawable("card_player_type", cardData, config);
      }
    }
  }

  /**
   * Acts only when the player holds cards. The slots are refreshed on every call, while the
   * layout's visibility flips, so repeated calls alternate between shown and hidden.
   */
  protected void toggleMyCards (PlayerData selfPlayer) {
    if (selfPlayer.getCardDatas() != null && !selfPlayer.getCardDatas().isEmpty()) {
      setMyCards(selfPlayer.getCardDatas());
      AndroidUtil.toggleVisibility(myCardsLayout);
    }
  }

  public void resetMyCards () {
    // The zero discard count is reported before the selections are cleared.
    MessageHandlerProvider.getLocalMessageHandler().sendMessage(LocalDiscardCountRequest.create(0));
    for (CardView cardView : myCards) {
      cardView.resetData();
      AndroidUtil.hideView(cardView);
    }
    AndroidUtil.hideView(myCardsLayout);
  }

  private void setMyCardsListener () {
    for (CardView myCardView : myCards) {
      myCardView.setOnClickListener(onMyCardClickedListener);
    }
  }

  /**
   * Shared by all six card views; setMyCardsListener attaches it during init.
   */
  private View.OnClickListener onMyCardClickedListener = new View.OnClickListener() {
    @Override
    public void onClick (View v) {
      if (v instanceof CardView) {
        CardView cardView = (CardView) v;
        // Toggles first, so the selection state reported below already reflects this click.
        cardView.selectDeselectCard();
        int indexOfView = myCards.indexOf(cardView);
        // -1 means the view is not one of the six slots; the count is still sent below.
        if (indexOfView != -1) {
          MessageHandlerProvider.getLocalMessageHandler()
              .sendMessage(LocalCardSelectedRequest.create(indexOfView, cardView.isSelectedForDiscard()));
        }
        int numberOfSelectedCards = countSelectedCards();
        MessageHandlerProvider.getLocalMessageHandler().sendMessage(LocalDiscardCountRequest.create(numberOfSelectedCards));
      }
    }
  };

  public void updateRoundNameAndVisibility (TableData selectedTable) {
    if (PokerUtil.shouldShowGameRoundName(selectedTable)) {
      String title = null;
      Context context = roundNameTextView.getContext();

      // An unknown status value gives null, which leaves the title null and hides the view.
      GameStatus gameStatus = GameStatus.getByValue(selectedTable.getTableInformation().getStatus());
      if (gameStatus != null) {

        switch (gameStatus) {
          case TRIPLE_DRAW_BETTING_ROUND_1:
            title = context.getString(R.string.triple_draw_betting_round_1);
            break;
          case REPLACE_CARDS_1:
            title = context.getString(R.string.triple_draw_drawing_round_1);
            break;
          case TRIPLE_DRAW_BETTING_ROUND_2:
            title = context.getString(R.string.triple_draw_betting_round_2);
            break;
          case REPLACE_CARDS_2:
            title = context.getString(R.string.triple_draw_drawing_round_2);
            break;
          case TRIPLE_DRAW_BETTING_ROUND_3:
            title = context.getString(R.string.triple_draw_betting_round_3);
            break;
          case REPLACE_CARDS_3:
            title = context.getString(R.string.triple_draw_drawing_round_3);
            break;
          case TRIPLE_DRAW_BETTING_ROUND_4:
            title = context.getString(R.string.triple_draw_betting_round_4);
            break;
          // Any other status, including non-triple-draw ones, leaves the title null and hides the
          // view.
          default:
            break;
        }
      }

      if (!TextUtils.isEmpty(title)) {
        AndroidUtil.showView(roundNameTextView);
        roundNameTextView.setText(title);
      } else {
        AndroidUtil.hideView(roundNameTextView);
      }
    } else {
      AndroidUtil.hideView(roundNameTextView);
    }
  }

  /**
   * With keepAllCards an empty index string is sent and the method returns. Otherwise it expects
   * at least one selected card, because the trim below removes one character.
   */
  public void discardSelectedCards (int handId, int playerPosition, boolean keepAllCards) {
    StringBuilder indexesString = new StringBuilder();
    if (keepAllCards) {
      MessageHandlerProvider.getMessageHandler().sendMessage(ReplaceCardsRequest.create(handId, playerPosition, indexesString.toString()));
      return;
    } else {
      // For example, if slots 0 and 3 are selected this builds "0,3,", which the trim turns into
      // "0,3".
      for (int i = 0; i < myCards.size(); i++) {
        if (myCards.get(i).isSelectedForDiscard()) {
          indexesString.append(i).append(",");
        }
      }
    }

    // Drop the trailing comma
    indexesString = new StringBuilder(indexesString.substring(0, indexesString.length() - 1));
    MessageHandlerProvider.getMessageHandler().sendMessage(ReplaceCardsRequest.create(handId, playerPosition, indexesString.toString()));
  }
}
