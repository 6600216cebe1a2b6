/*
 * Interleaves one secondary row after every repeatSecondaryItem primary rows, without storing the
 * secondary rows, by working out each row's kind and index from its position. When secondary rows
 * are off, positions behave as in the base adapter. Primary rows here always report ITEM and never
 * ask the binder for a type.
 */
package com.melsaro.mobilepoker.ui.adapter;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public abstract class AbstractTwoRecyclerAdapters<T, A> extends AbstractRecyclerAdapter<T> {

    private final RecyclerViewBinder<A> secondaryViewBinder;
    /**
     * Number of primary rows between secondary rows; 5 unless changed.
     */
    private int repeatSecondaryItem = 5;
    /**
     * Off by default; neither setter notifies RecyclerView, so the caller has to refresh after
     * changing them.
     */
    private boolean enableSecondaryAdapter;

    public AbstractTwoRecyclerAdapters(ItemHolderFactory itemHolderFactory,
                                       RecyclerViewBinder<T> viewBinder,
                                       RecyclerViewBinder<A> viewBinder2,
                                       boolean enableHeader,
                                       int refreshSeconds) {
        super(itemHolderFactory, viewBinder, enableHeader, refreshSeconds);
        this.secondaryViewBinder = viewBinder2;
    }

    public abstract A getSecondaryItem(int position);

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // single view binding
        final int type = getItemViewType(position);
        if (RecyclerItemType.EMPTY == type || RecyclerItemType.HEADER == type) {
            viewBinder.onBindViewHolder(holder, null, position);
        } else if (RecyclerItemType.SECONDARY_ITEM == type){
            // The count of secondary rows up to and including this one, minus 1, is its secondary
            // index; e.g. without a header and with repeat 5, position 5 gives 6/6 = 1, so index
            // 0.
            secondaryViewBinder.onBindViewHolder(holder, getSecondaryItem(numberOfSecondaryItems(position) - 1), position);
        } else {
            viewBinder.onBindViewHolder(
                    holder,
                    getItem(position - (enableHeader ? 1 : 0) - (enableSecondaryAdapter ? numberOfSecondaryItems(position) : 0)),
                    position);
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0 && isEmpty()) {
            return RecyclerItemType.EMPTY;
        }
        if (enableHeader && position == 0) {
            return RecyclerItemType.HEADER;
        } else if (enableSecondaryAdapter && (position - ((enableHeader ? 1 : 0) + repeatSecondaryItem)) % (repeatSecondaryItem + 1) == 0) {
            return RecyclerItemType.SECONDARY_ITEM;
        } else {
            return RecyclerItemType.ITEM;
        }
    }

    private int numberOfSecondaryItems(int position) {
        // Counts secondary rows at or before the position: (position + 1 - header) / (repeat + 1).
        int i = (((position + 1) - (enableHeader ? 1 : 0))) / (repeatSecondaryItem + 1);
        return i;
    }

    @Override
    public int getItemCount() {
        if (isEmpty()) {
            return 1;
        }
        // Adds one secondary row per full group, e.g. 12 items with repeat 5 add 2.
        return super.getItemCount() + (enableSecondaryAdapter ? (size() / repeatSecondaryItem) : 0);
    }

    public void setRepeatSecondaryItem(int repeatSecondaryItem) {
        this.repeatSecondaryItem = repeatSecondaryItem;
    }

    public void setEnableSecondaryAdapter(boolean enableSecondaryAdapter) {
        this.enableSecondaryAdapter = enableSecondaryAdapter;
    }


}
