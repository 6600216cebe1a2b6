/*
 * Creates the view holders for the table details list, choosing a layout by view type. Type 1
 * inflates a row with player icon, name, balance and seat views, whose references ItemViewHolder
 * looks up once. Type 3 inflates the empty-state layout, and any other type throws
 * IllegalArgumentException. The holder fields are package-private, so binders in this package can
 * fill them.
 */
package com.melsaro.mobilepoker.ui.lobby.ring;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.ui.adapter.ItemHolderFactory;

public class RingDetailsItemHolderFactory implements ItemHolderFactory {


    @Override
    public RecyclerView.ViewHolder createItemViewHolder(final ViewGroup parent,
                                                        final int viewType) {
        switch (viewType) {
            case 1:
                // attachToRoot is false so the RecyclerView adds the view itself, while passing
                // the parent still resolves the row's layout params against it.
                View adapterItemView = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.table_details_raw,
                                parent,
                                false);

                return new ItemViewHolder(adapterItemView);
            case 3:
                View emptyItemView = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.table_details_empty,
                                parent,
                                false);
                return new EmptyViewHolder(emptyItemView);


            default:
                throw new IllegalArgumentException("View type is not supported, type:" + viewType);
        }
    }

    /**
     * Caches each row's child views so that binding does not repeat findViewById on every bind.
     */
    public static class ItemViewHolder extends RecyclerView.ViewHolder {

        final View cardView;

        final ImageView icon;

        final TextView playerName;

        final TextView playerBalance;

        final AppCompatTextView buttonSeat;

        public ItemViewHolder(View itemView) {
            super(itemView);
            cardView = itemView.findViewById(R.id.card_view);
            icon = itemView.findViewById(R.id.player_icon);
            playerName = itemView.findViewById(R.id.player_name);
            playerBalance = itemView.findViewById(R.id.player_balance);
            buttonSeat = itemView.findViewById(R.id.player_seat);
        }

    }


    /**
     * Keeps only the inflated empty-state view, with no child lookups.
     */
    public static class EmptyViewHolder extends RecyclerView.ViewHolder {

        public EmptyViewHolder(View itemView) {
            super(itemView);
        }
    }
}
