/*
 * Shows the list of recent hands and lets the player replay one. init wires an optional back
 * button, builds a ListRecyclerAdapter from HandReplayHolderFactory and a binder, hooks the search
 * field to request one hand id, and finally asks the server for history. updateData fills the
 * adapter from the reply; if the search field holds text, it narrows the list to the first hand
 * with that number. Each bound row sends a HandReplayRequest for its hand when clicked and shows
 * up to seven cards.
 */
package com.melsaro.mobilepoker.ui.pokerTable.controllers;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.MessageHandlerProvider;
import com.melsaro.mobilepoker.communication.local.messages.data.LocalUserInteractionNavigationData;
import com.melsaro.mobilepoker.communication.local.messages.request.LocalUserInteractionRequest;
import com.melsaro.mobilepoker.communication.server.messages.data.HandData;
import com.melsaro.mobilepoker.communication.server.messages.data.HandHistoryData;
import com.melsaro.mobilepoker.communication.server.messages.requests.HandHistoryRequest;
import com.melsaro.mobilepoker.communication.server.messages.requests.HandReplayRequest;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.CardData;
import com.melsaro.mobilepoker.ui.adapter.AbstractRecyclerViewBinder;
import com.melsaro.mobilepoker.ui.adapter.ItemHolderFactory;
import com.melsaro.mobilepoker.ui.adapter.ListRecyclerAdapter;
import com.melsaro.mobilepoker.ui.pokerTable.customViews.CardView;
import com.melsaro.mobilepoker.ui.stockUI.StockActivity;
import com.melsaro.mobilepoker.util.AndroidUtil;
import com.melsaro.mobilepoker.util.PokerUtil;
import com.melsaro.mobilepoker.util.TournamentUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class HandHistoryUIController {

  /**
   * The factory picks the holder type; the binder below dispatches on that holder's class.
   */
  private final ItemHolderFactory itemHolderFactory = new HandReplayHolderFactory();
  private ListRecyclerAdapter<HandData> recyclerAdapter;

  private EditText search;

  private final AbstractRecyclerViewBinder<HandData> viewBinder = new AbstractRecyclerViewBinder<HandData>() {
    @Override
    public void onBindViewHolder (RecyclerView.ViewHolder holder, HandData item) {
      // The factory only builds item and empty holders, so anything that is not an item holder is
      // bound as the empty view.
      if (holder instanceof HandReplayHolderFactory.ItemViewHolder) {
        onBindItem((HandReplayHolderFactory.ItemViewHolder) holder, item);
      } else {
        onBindEmptyView((HandReplayHolderFactory.EmptyViewHolder) holder);
      }
    }
  };

  private void onBindEmptyView (HandReplayHolderFactory.EmptyViewHolder holder) {
    holder.title.setText(holder.title.getContext().getString(R.string.no_recent_hands));
  }

  private void onBindItem (HandReplayHolderFactory.ItemViewHolder holder, HandData handData) {
    // A click on the row asks the server to replay this row's hand number.
    holder.itemView.setOnClickListener(view -> MessageHandlerProvider.getMessageHandler()
        .sendMessage(HandReplayRequest.create(handData.getHandNumber())));
    holder.handId.setText(String.valueOf(handData.getHandNumber()));
    holder.gameType.setText(PokerUtil.getVariantTitle(holder.gameType.getContext(), handData.getVariant()));
    holder.dateTime.setText(formatHandHistoryDate(handData.getDate()));

    List<CardView> myCards = new ArrayList<>();
    myCards.add(holder.card1);
    myCards.add(holder.card2);
    myCards.add(holder.card3);
    myCards.add(holder.card4);
    myCards.add(holder.card5);
    myCards.add(holder.card6);
    myCards.add(holder.card7);

    // i is declared outside the loop, so the hiding loop continues from the first slot without a
    // card. For example, two cards fill slots 0 and 1 and hide 2 to 6, and null cards hide all
    // seven. Expects at most seven cards.
    int i = 0;
    if (handData.getCards() != null) {
      for (i = 0; i < handData.getCards().size(); i++) {
        CardData card = handData.getCards().get(i);
        // Clears the flags on the card data itself so the card is drawn face up.
        card.setFaded(false);
        card.setHidden(false);

        myCards.get(i).setCardDrawable("card_player_type", card);
      }
    }

    // Hide the card slots that have no card
    for (; i < myCards.size(); i++) {
      myCards.get(i).setVisibility(View.GONE);
    }
  }

  /**
   * Passes -1 as the back-button id; findViewById returns null for it, so no back button is wired.
   */
  public void init (StockActivity activity, int unused) {
    init(activity, unused, -1);
  }

  public void init (StockActivity activity, int unused, int backButtonId) {
    View backButton = activity.findViewById(backButtonId);
    if (backButton != null) {
      backButton.setOnClickListener(view -> MessageHandlerProvider.getLocalMessageHandler()
          .sendMessage(LocalUserInteractionRequest.navigate(LocalUserInteractionNavigationData.NavigationItemType.HAND_HISTORY)));
    }
    recyclerAdapter = new ListRecyclerAdapter<>(itemHolderFactory, viewBinder);

    RecyclerView recyclerView = activity.findViewById(R.id.hand_id_recycler_view);
    recyclerView.setLayoutManager(new LinearLayoutManager(activity));
    recyclerView.setAdapter(recyclerAdapter);

    search = activity.findViewById(R.id.hand_id_search);
    // Enter is always consumed on key-down. A request is sent only when the field is non-empty,
    // and its text is parsed as a hand number.
    search.setOnKeyListener((v, keyCode, event) -> {
      if ((event.getAction() == KeyEvent.ACTION_DOWN) &&
          (keyCode == KeyEvent.KEYCODE_ENTER)) {
        if (!TextUtils.isEmpty(search.getText())) {
          MessageHandlerProvider.getMessageHandler()
              .sendMessage(HandHistoryRequest.create(Long.parseLong(search.getText().toString())));

          AndroidUtil.hideSoftKeyboard(activity);
        }
        return true;
      }
      return false;
    });

    // Sent last, so the adapter already exists when the reply reaches updateData.
    MessageHandlerProvider.getMessageHandler().sendMessage(HandHistoryRequest.create());
  }

  public void updateData (HandHistoryData handHistoryData) {
    if (recyclerAdapter != null) {
      // While the search field has text, every reply is cut down to at most one hand, and to an
      // empty list when nothing matches.
      if (!TextUtils.isEmpty(search.getText())) {
        final List<HandData> handHistory = new ArrayList<>();
        for (HandData handData : handHistoryData.getHandData()) {
          if (handData.getHandNumber() == Long.parseLong(search.getText().toString())) {
            handHistory.add(handData);
            break;
          }
        }
        recyclerAdapter.notify(handHistory);
      } else {
        recyclerAdapter.notify(handHistoryData.getHandData());
      }
    }
  }

  /**
   * Returns an empty string when the date cannot be parsed. Otherwise it formats day.month.year.
   * followed by 24-hour time, using the device's default locale and time zone.
   */
  private String formatHandHistoryDate (String date) {
    Date parsedDate = TournamentUtil.parseDate(date);
    if (parsedDate == null) {
      return "";
    }
    return new SimpleDateFormat("dd.MM.yyyy. HH:mm:ss").format(parsedDate);
  }

  /**
   * Do-nothing variant: both init overloads and updateData are empty, so no views or requests are
   * touched.
   */
  public static class Null extends HandHistoryUIController {

    @Override
    public void init (StockActivity activity, int unused) {
    }

    @Override
    public void init (StockActivity activity, int unused, int backButtonId) {

    }

    @Override
    public void updateData (HandHistoryData handHistoryData) {
    }
  }
}
