/*
 * Adapter with one optional click listener; subclasses call onClick, which forwards to that
 * listener and does nothing when none is set.
 */
package com.melsaro.mobilepoker.ui.adapter;

public class ClickableListRecyclerAdapter<T> extends ListRecyclerAdapter<T> {

    private OnItemClickListener listener = null;

    public ClickableListRecyclerAdapter(ItemHolderFactory itemHolderFactory, RecyclerViewBinder<T> viewBinder) {
        super(itemHolderFactory, viewBinder);
    }

    public void setOnClickListener(final OnItemClickListener listener) {
        this.listener = listener;
    }

    protected void onClick() {
        if (listener != null) {
            listener.onClick();
        }
    }
}
