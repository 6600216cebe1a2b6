/*
 * Recycler adapter for the player-count choices that keeps one selected NumberOfPlayer. setData
 * stores the list and the selection together. Each bind highlights the row whose count equals the
 * selection, formats the count through a string resource, and attaches a click handler that stores
 * that row's item and redraws the list.
 */
package com.melsaro.mobilepoker.ui.lobby.playnow.adapters;

import android.content.Context;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.ui.adapter.ClickableListRecyclerAdapter;
import com.melsaro.mobilepoker.ui.adapter.ItemHolderFactory;
import com.melsaro.mobilepoker.ui.adapter.RecyclerViewBinder;
import com.melsaro.mobilepoker.ui.lobby.playnow.NumberOfPlayersItemHolderFactory;
import com.melsaro.mobilepoker.ui.lobby.playnow.model.NumberOfPlayer;

import java.util.List;

public final class NumberOfPlayersListAdapter extends ClickableListRecyclerAdapter<NumberOfPlayer> {

  private NumberOfPlayer value = null;

  public void setData(List<NumberOfPlayer> numberOfPlayers, NumberOfPlayer selectedValue) {
    // The selection is stored before the list is passed on, so rows bound as a result already see
    // it.
    value = selectedValue;
    notify(numberOfPlayers);
  }

  public NumberOfPlayer getSelectedItem() {
    return value;
  }

  /**
   * Init
   */

  public NumberOfPlayersListAdapter(ItemHolderFactory mainList,
                                    RecyclerViewBinder<NumberOfPlayer> recyclerViewBinder) {
    super(mainList, recyclerViewBinder);
  }

  /**
   * Public Methods
   */

  public void onBindNumberOfPlayersItem(NumberOfPlayersItemHolderFactory.ItemViewHolder holder,
                                        NumberOfPlayer numberOfPlayer, int position) {
    Context context = holder.itemView.getContext();

    // Equality is by count alone, so a new NumberOfPlayer with the same count as the selection is
    // highlighted.
    holder.playerNumberTextView.setSelected(numberOfPlayer.equals(value));

    holder.playerNumberTextView.setText(
        context.getString(R.string.play_now_player_number, numberOfPlayer.getNumberOfPlayer()));

    holder.playerNumberTextView.setOnClickListener(v -> {
      value = getItem(position);
      // Rebinding every row removes the highlight from the old choice; super.onClick() follows
      // with value already changed.
      notifyDataSetChanged();
      super.onClick();
    });
  }

  /**
   * Override Methods
   */

  @Override
  public int getItemViewType(int position) {
    // Every row shares one view type.
    return 1;
  }
}
