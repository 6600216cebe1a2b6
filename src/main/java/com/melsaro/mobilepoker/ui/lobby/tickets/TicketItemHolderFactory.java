/*
 * Builds the RecyclerView holders for a ticket list from an integer view type: 2 gives a header, 1
 * a ticket row and 3 an empty-list placeholder. createItemViewHolder inflates the matching layout
 * against the parent and wraps it in one of the three nested holder classes. Those holders look up
 * their child views once, so binding code can set text without searching the view tree again. Any
 * other view type throws IllegalArgumentException, so the adapter's item-type logic may only
 * return 1, 2 or 3.
 */
package com.melsaro.mobilepoker.ui.lobby.tickets;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.ui.adapter.ItemHolderFactory;

public class TicketItemHolderFactory implements ItemHolderFactory {

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(final ViewGroup parent, final int viewType) {
        switch (viewType) {
            // header
            case 2: {
                // The parent is passed so the item gets layout params from the RecyclerView, and
                // attachToRoot is false because RecyclerView attaches item views itself.
                final View view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.ticket_header_layout, parent, false);
                return new HeaderViewHolder(view);
            }
            // ticket row
            case 1: {
                final View view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.ticket_row_layout, parent, false);
                return new ItemViewHolder(view);
            }
            // empty list
            case 3: {
                final View view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.fragment_lobby_empty, parent, false);
                return new EmptyViewHolder(view);
            }
            default: {
                throw new IllegalArgumentException("View type is not supported, type:" + viewType);
            }
        }
    }

    public static class ItemViewHolder extends RecyclerView.ViewHolder {
        /**
         * Resolved from ticket_row_layout ids; findViewById returns null for an id missing from
         * that layout.
         */
        public final TextView ticketName;
        public final TextView ticketValue;
        public final TextView numOfTickets;

        public ItemViewHolder(final View view) {
            super(view);
            this.ticketName = view.findViewById(R.id.ticket_name);
            this.ticketValue = view.findViewById(R.id.ticket_value);
            this.numOfTickets = view.findViewById(R.id.num_of_tickets);
        }
    }

    /**
     * Holds no view references, so the header shows its layout as inflated.
     */
    public static class HeaderViewHolder extends RecyclerView.ViewHolder {
        public HeaderViewHolder(final View view) {
            super(view);
        }
    }

    public static class EmptyViewHolder extends RecyclerView.ViewHolder {
        /**
         * Found in fragment_lobby_empty, the same empty layout the SitNGo factory uses for view
         * type 3.
         */
        public final TextView title;

        public EmptyViewHolder(final View view) {
            super(view);
            this.title = view.findViewById(R.id.fragment_tables_empty_title);
        }
    }
}
