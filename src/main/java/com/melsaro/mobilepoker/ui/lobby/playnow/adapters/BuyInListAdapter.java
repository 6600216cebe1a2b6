/*
 * Recycler adapter for the buy-in choices that remembers one selected BuyIn. setData replaces the
 * list and the selection together. Each bind highlights the row whose BuyIn equals the selection,
 * formats the buy-in and both blinds through that item's CurrencyData, and shows the player count.
 * It also installs a click handler that moves the selection and redraws every row.
 */
package com.melsaro.mobilepoker.ui.lobby.playnow.adapters;

import android.content.Context;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.ui.adapter.ClickableListRecyclerAdapter;
import com.melsaro.mobilepoker.ui.adapter.ItemHolderFactory;
import com.melsaro.mobilepoker.ui.adapter.RecyclerViewBinder;
import com.melsaro.mobilepoker.ui.lobby.playnow.BuyInItemHolderFactory;
import com.melsaro.mobilepoker.ui.lobby.playnow.model.BuyIn;

import java.util.List;

public final class BuyInListAdapter extends ClickableListRecyclerAdapter<BuyIn> {

  /**
   * Matched with BuyIn.equals, so a different instance with the same amount, blinds and currency
   * id counts as selected, even when its player count differs.
   */
  private BuyIn value = null;
  public void setData(List<BuyIn> blinds, BuyIn selectedValue) {
    // The selection is set before the list is handed on, so any bind that notify triggers already
    // sees it.
    value = selectedValue;
    super.notify(blinds);
  }

  public BuyIn getSelectedItem() {
    return value;
  }

  /**
   * Init
   */

  public BuyInListAdapter(ItemHolderFactory mainList, RecyclerViewBinder<BuyIn> recyclerViewBinder) {
    super(mainList, recyclerViewBinder);
  }

  /**
   * Public Methods
   */

  public void onBindBuyInItem(BuyInItemHolderFactory.ItemViewHolder holder, BuyIn buyIn, int position) {
    holder.playerNumberContainer.setSelected(buyIn.equals(value));
    Context context = holder.itemView.getContext();

    String blindLowVal = buyIn.getCurrencyData().getUserFriendlyValue(buyIn.getBlindLow(), true);
    String blindHighVal = buyIn.getCurrencyData().getUserFriendlyValue(buyIn.getBlindHigh(), true);

    holder.buyIn.setText(buyIn.getCurrencyData().getUserFriendlyValue(
        buyIn.getBuyIn(), true));

    // The string resource combines the two formatted blinds, low first and high second.
    holder.blinds.setText(context.getString(R.string.buy_in_value_play_now,
        blindLowVal, blindHighVal));

    holder.players.setText(context.getString(R.string.play_now_players, buyIn.getPlayers()));

    holder.playerNumberContainer.setOnClickListener(v -> {
      value = getItem(position);
      // Rebinds every row so the previously selected row loses its highlight; super.onClick() then
      // runs with value already updated.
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
