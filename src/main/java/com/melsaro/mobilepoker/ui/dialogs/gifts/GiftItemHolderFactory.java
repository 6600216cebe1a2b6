/*
 * Builds the RecyclerView holders for gift lists from an integer view type. Type 1 is a gift row
 * with type and value text and an unlock button. Type 2 reuses the ticket list's header holder.
 * Type 3 is an empty-list message. The binder in `GiftsFragment` requests only type 1.
 */
package com.melsaro.mobilepoker.ui.dialogs.gifts;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.ui.adapter.ItemHolderFactory;
import com.melsaro.mobilepoker.ui.lobby.tickets.TicketItemHolderFactory;

public class GiftItemHolderFactory implements ItemHolderFactory {

    @NonNull
    @Override
    public RecyclerView.ViewHolder createItemViewHolder(@NonNull ViewGroup parent, int viewType) {
        View fragmentView;

        // The view types are bare integers that must match what the binder's `getItemType`
        // returns. In `GiftsFragment` that is always 1.
        switch (viewType) {
            case 1:
                fragmentView = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.gift_item, parent, false);
                return new GiftViewHolder(fragmentView);
            case 2:
                fragmentView = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.ticket_header_layout, parent, false);
                return new TicketItemHolderFactory.HeaderViewHolder(fragmentView);
            case 3:
                fragmentView = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.fragment_lobby_empty, parent, false);
                return new EmptyViewHolder(fragmentView);
        }
        // Any type other than 1, 2 or 3 falls out of the switch and throws here, rather than
        // handing back a null holder.
        throw new IllegalArgumentException("View type is not supported, type:" + viewType);
    }

    /**
     * Caches the row's views once per holder so that binding doesn't repeat `findViewById`.
     */
    static class GiftViewHolder extends RecyclerView.ViewHolder {

        public final TextView typeTextView;
        public final TextView valueTextView;
        public final Button unlockButton;

        public GiftViewHolder(View view) {
            super(view);

            typeTextView = (TextView) view.findViewById(R.id.typeTextView);
            valueTextView = (TextView) view.findViewById(R.id.valueTextView);
            unlockButton = (Button) view.findViewById(R.id.unlockButton);
        }
    }

    static class EmptyViewHolder extends RecyclerView.ViewHolder {
        // region Implementation.

        public final TextView emptyTextView;

        // endregion

        // region Initialization.

        public EmptyViewHolder(View view) {
            super(view);

            // The text is set once at construction, so every empty holder shows the same "nothing
            // available" string.
            emptyTextView = (TextView) view.findViewById(R.id.fragment_tables_empty_title);
            emptyTextView.setText(emptyTextView.getContext()
                    .getString(R.string.nothing_available));
        }

        // endregion
    }

}
