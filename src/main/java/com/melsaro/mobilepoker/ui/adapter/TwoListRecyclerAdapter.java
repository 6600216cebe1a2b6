/*
 * Keeps a secondary list beside the primary list inherited from AbstractTwoRecyclerAdapters.
 * getItem, isEmpty and size read only the primary list, so the secondary list never changes the
 * row count. getSecondaryItem maps any position onto the secondary list by modulo, which makes a
 * short list repeat.
 */
package com.melsaro.mobilepoker.ui.adapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Primary rows from one list, interleaved with rows from a secondary list that is cycled when
 * there are more secondary rows than items in it.
 */
public class TwoListRecyclerAdapter<T, A> extends AbstractTwoRecyclerAdapters<T, A> {

    /**
     * This list is owned here: setSecondaryList copies the given items in, so later changes to the
     * caller's list do not reach the adapter.
     */
    private final List<A> secondaryList = new ArrayList<>();

    public TwoListRecyclerAdapter(ItemHolderFactory itemHolderFactory,
                                  RecyclerViewBinder<T> viewBinder,
                                  RecyclerViewBinder<A> viewBinder2,
                                  int refreshSeconds) {
        super(itemHolderFactory, viewBinder, viewBinder2, false, refreshSeconds);
    }

    /**
     * Takes effect with the next notify of the primary list.
     */
    public void setSecondaryList(List<A> secondaryData) {
        secondaryList.clear();
        secondaryList.addAll(secondaryData);
    }

    /**
     * Null while the secondary list is empty.
     */
    @Override
    public A getSecondaryItem(int position) {
        // Example: with 3 secondary items, positions 0 to 5 give items 0, 1, 2, 0, 1, 2.
        return secondaryList.isEmpty() ? null : secondaryList.get(position % secondaryList.size());
    }

    @Override
    public T getItem(int position) {
        return list.get(position);
    }

    @Override
    public boolean isEmpty() {
        return list.isEmpty();
    }

    @Override
    public int size() {
        return list.size();
    }

    @Override
    public void close() {
        // nothing to release
    }
}
