/*
 * Creates view holders for the table history list: view type 1 inflates a single text row, view
 * type 3 inflates an empty-state layout, and any other type, 2 included, throws
 * IllegalArgumentException.
 */
package com.melsaro.mobilepoker.ui.pokerTable.history;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.ui.adapter.ItemHolderFactory;

public class TableHistoryItemFactory implements ItemHolderFactory {

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case 1: // item
                final View view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.table_history_item, parent, false);
                return new TableHistoryItemFactory.ItemViewHolder(view);
            case 3: // empty
                final View emptyLayout = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.empty_layout, parent, false);
                return new EmptyViewHolder(emptyLayout);
            default:
                throw new IllegalArgumentException("View type is not supported, type:" + viewType);
        }
    }

    /**
     * Exposes the row's TextView so the binder can fill it with a log entry.
     */
    public static class ItemViewHolder extends RecyclerView.ViewHolder {

        public final TextView textView;

        public ItemViewHolder(View view) {
            super(view);
            textView = view.findViewById(R.id.textView);
        }
    }

    /**
     * Keeps no view references; the empty layout is shown as inflated.
     */
    public static class EmptyViewHolder extends RecyclerView.ViewHolder {
        public EmptyViewHolder(View view) {
            super(view);
        }
    }

}
