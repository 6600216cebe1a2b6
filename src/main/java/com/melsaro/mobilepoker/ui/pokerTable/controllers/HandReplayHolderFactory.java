/*
 * Creates RecyclerView holders for the hand history list: view type 1 inflates a hand row, view
 * type 3 inflates the empty-list layout, and any other type throws IllegalArgumentException.
 * ItemViewHolder looks up the date, game type, hand id and seven card views once, when it is
 * built, so binding only reads fields. EmptyViewHolder keeps just the title that the empty-list
 * binding fills in.
 */
package com.melsaro.mobilepoker.ui.pokerTable.controllers;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.ui.adapter.ItemHolderFactory;
import com.melsaro.mobilepoker.ui.pokerTable.customViews.CardView;

public class HandReplayHolderFactory implements ItemHolderFactory {
  @Override
  public RecyclerView.ViewHolder createItemViewHolder (ViewGroup parent, int viewType) {
    // Only 1 and 3 are accepted; the adapter's view types have to use these numbers.
    switch (viewType) {
      // Hand history item
      case 1:
        // attachToRoot is false because RecyclerView attaches item views itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.hand_id_item_view, parent, false);
        return new HandReplayHolderFactory.ItemViewHolder(view);
      // Empty list
      case 3:
        View emptyView = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_lobby_empty, parent, false);
        return new HandReplayHolderFactory.EmptyViewHolder(emptyView);
      default:
        throw new IllegalArgumentException("View type is not supported, type:" + viewType);
    }
  }

  /**
   * The seven card fields are filled in order by the binder in HandHistoryUIController, and slots
   * without a card are hidden there.
   */
  public static class ItemViewHolder extends RecyclerView.ViewHolder {
    final AppCompatTextView dateTime;
    final AppCompatTextView gameType;
    final AppCompatTextView handId;
    final CardView card1;
    final CardView card2;
    final CardView card3;
    final CardView card4;
    final CardView card5;
    final CardView card6;
    final CardView card7;

    public ItemViewHolder (View itemView) {
      super(itemView);
      dateTime = itemView.findViewById(R.id.hand_date_time);
      gameType = itemView.findViewById(R.id.game_type);
      handId = itemView.findViewById(R.id.hand_id);
      card1 = itemView.findViewById(R.id.hand_replay_card_1);
      card2 = itemView.findViewById(R.id.hand_replay_card_2);
      card3 = itemView.findViewById(R.id.hand_replay_card_3);
      card4 = itemView.findViewById(R.id.hand_replay_card_4);
      card5 = itemView.findViewById(R.id.hand_replay_card_5);
      card6 = itemView.findViewById(R.id.hand_replay_card_6);
      card7 = itemView.findViewById(R.id.hand_replay_card_7);
    }
  }

  public static class EmptyViewHolder extends RecyclerView.ViewHolder {
    /**
     * The text is set by the binder's empty-view path with the no-recent-hands message.
     */
    final TextView title;

    public EmptyViewHolder (View itemView) {
      super(itemView);
      title = itemView.findViewById(R.id.fragment_tables_empty_title);
    }
  }
}
