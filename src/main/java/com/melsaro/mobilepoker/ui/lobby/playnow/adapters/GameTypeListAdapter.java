/*
 * Recycler adapter for the game-type choices that keeps one selected GameType. setData sets the
 * list and the selection together. Each bind highlights the row equal to the selection, shows a
 * title looked up from the variant and hi-lo flag, and adds a click handler that moves the
 * selection and refreshes all rows.
 */
package com.melsaro.mobilepoker.ui.lobby.playnow.adapters;

import com.melsaro.mobilepoker.ui.adapter.ClickableListRecyclerAdapter;
import com.melsaro.mobilepoker.ui.adapter.ItemHolderFactory;
import com.melsaro.mobilepoker.ui.adapter.RecyclerViewBinder;
import com.melsaro.mobilepoker.ui.lobby.playnow.GameTypeItemHolderFactory;
import com.melsaro.mobilepoker.ui.lobby.playnow.model.GameType;
import com.melsaro.mobilepoker.util.PokerUtil;

import java.util.List;

public final class GameTypeListAdapter extends ClickableListRecyclerAdapter<GameType> {

  private GameType value = null;

  public void setData(List<GameType> gameTypes, GameType selectedValue) {
    value = selectedValue;
    notify(gameTypes);
  }

  public GameType getSelectedItem() {
    return value;
  }

  /**
   * Init
   */

  public GameTypeListAdapter(ItemHolderFactory mainList,
                             RecyclerViewBinder<GameType> recyclerViewBinder) {
    super(mainList, recyclerViewBinder);
  }

  /**
   * Public Methods
   */
  public void onBindGameTypeItem(GameTypeItemHolderFactory.ItemViewHolder holder,
                                 GameType gameType,
                                 int position) {
    // GameType.equals needs both the variant and the hi-lo flag to match for the row to be
    // highlighted.
    holder.gameTypeTextView.setSelected(gameType.equals(value));
    // The title resource depends on both values, so one variant can show different titles for its
    // hi-lo and non-hi-lo forms.
    int titleRes = PokerUtil.getPlayNowVariantTitle(gameType.getVariant(), gameType.isHiLo());
    CharSequence title = holder.gameTypeTextView.getContext().getString(titleRes);
    holder.gameTypeTextView.setText(title);
    holder.gameTypeTextView.setOnClickListener(v -> {
      value = getItem(position);
      // Refreshing every row clears the old highlight before super.onClick() runs with the new
      // selection.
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
