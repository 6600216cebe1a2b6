/*
 * Creates RecyclerView view holders for the transaction history list: view type 1 inflates a
 * history row and view type 3 inflates the shared empty-list layout. Each holder looks up its
 * child views once in its constructor, so the adapter can bind rows without searching the view
 * tree again.
 */
package com.melsaro.mobilepoker.ui.lobby.cashier;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.ui.adapter.ItemHolderFactory;

public class HistoryItemHolderFactory implements ItemHolderFactory {
    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int itemViewType) {
        // Only types 1 and 3 are handled; the adapter must never report any other type, because
        // every other value reaches the exception below.
        switch (itemViewType) {
            case 1: {
                View itemView = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.history_row_layout, parent, false);
                return new ItemViewHolder(itemView);
            }
            case 3: {
                View emptyView = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.fragment_lobby_empty, parent, false);
                return new EmptyViewHolder(emptyView);
            }
        }
        throw new IllegalArgumentException("View type is not supported, type:" + itemViewType);
    }

    public static class ItemViewHolder extends RecyclerView.ViewHolder {
        public final View cardView;
        public final TextView date;
        public final TextView type;
        public final TextView amount;
        public final TextView status;
        /**
         * Cancel control for a history row; which rows show it is decided by whoever binds the
         * holder.
         */
        public final ImageButton cancelButton;

        public ItemViewHolder(View itemView) {
            super(itemView);

            cardView = itemView.findViewById(R.id.history_card_view);
            date = (TextView) itemView.findViewById(R.id.historyDate);
            type = (TextView) itemView.findViewById(R.id.historyType);
            amount = (TextView) itemView.findViewById(R.id.historyAmount);
            status = (TextView) itemView.findViewById(R.id.historyStatus);
            cancelButton = (ImageButton) itemView.findViewById(R.id.historyCancelButton);
        }
    }

    public static class EmptyViewHolder extends RecyclerView.ViewHolder {
        public final TextView title;

        public EmptyViewHolder(View emptyView) {
            super(emptyView);
            // Reuses the lobby's empty-state layout, so its title view id comes from that layout.
            title = (TextView) emptyView.findViewById(R.id.fragment_tables_empty_title);
        }
    }
}
