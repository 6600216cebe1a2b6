/*
 * Exposes the single list held by AbstractRecyclerAdapter through the overridden accessors:
 * getItem, isEmpty and size all read the inherited list field, so the row count and the item at
 * each row follow it directly. The three constructors differ only in the header choice and the
 * refresh period they pass on, and close has nothing to release.
 */
package com.melsaro.mobilepoker.ui.adapter;

import java.util.List;

/**
 * Plain list adapter: rows map straight to the copied list, with an optional header and an EMPTY
 * row while the list is empty.
 */
public class ListRecyclerAdapter<T> extends AbstractRecyclerAdapter<T> {

    public ListRecyclerAdapter(ItemHolderFactory itemHolderFactory, RecyclerViewBinder<T> viewBinder) {
        this(itemHolderFactory, viewBinder, false);
    }

    public ListRecyclerAdapter(ItemHolderFactory itemHolderFactory, RecyclerViewBinder<T> viewBinder, boolean enableHeader) {
        // The header choice is forwarded unchanged; this form fixes the refresh period at 0.
        super(itemHolderFactory, viewBinder, enableHeader, 0);
    }

    public ListRecyclerAdapter(ItemHolderFactory itemHolderFactory, RecyclerViewBinder<T> viewBinder, int refreshSeconds) {
        // The header stays disabled and the refresh period goes to the base class as given.
        super(itemHolderFactory, viewBinder, false, refreshSeconds);
    }

    /**
     * The adapter's own list; a caller that changes it must notify the adapter itself.
     */
    public List<T> getList() {
        return list;
    }

    @Override
    public T getItem(int position) {
        // The position indexes the list directly, so outside 0..size()-1 List.get throws
        // IndexOutOfBoundsException.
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
