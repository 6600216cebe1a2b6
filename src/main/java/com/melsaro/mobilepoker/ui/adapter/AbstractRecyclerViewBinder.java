/*
 * Default binder: the three-argument bind drops the position and forwards to a two-argument hook
 * that does nothing until a subclass overrides it, and every row reports ITEM.
 */
package com.melsaro.mobilepoker.ui.adapter;

import androidx.recyclerview.widget.RecyclerView;

public abstract class AbstractRecyclerViewBinder<T> implements RecyclerViewBinder<T> {

    public void onBindViewHolder(RecyclerView.ViewHolder holder, T item) {
        // no-op
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, T item, int position) {
        onBindViewHolder(holder, item);
    }

    @Override
    public int getItemType(int position) {
        return RecyclerItemType.ITEM;
    }
}
