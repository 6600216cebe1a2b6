/*
 * Creates the view holders for the prizes list from a view type code, inflating one layout per
 * code. Only item rows and the empty message get holders with fields for the fragment's binder to
 * fill. The header and the blank placeholder both use EmptyItemViewHolder, so neither is bound.
 */
package com.melsaro.mobilepoker.ui.lobby.tournament.tourney.tournamentDetails.tabs.playersandprizes;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.ui.adapter.ItemHolderFactory;

public class TournamentDetailsPrizesItemHolderFactory implements ItemHolderFactory {

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        View view;
        // 1: prize item, 2: header, 3: empty message, 4: empty placeholder
        switch (viewType) {
            case 1:
                view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.tournament_details_prize_item_layout, parent, false);
                return new ItemViewHolder(view);
            case 2:
                // The header is wrapped in the holder with no fields, so its content comes
                // entirely from the header layout.
                return new EmptyItemViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.tournament_details_prize_header_layout, parent, false));
            case 3:
                return new EmptyViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.fragment_lobby_empty, parent, false));
            case 4:
                return new EmptyItemViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.empty_layout, parent, false));
            default:
                // Unknown codes throw IllegalArgumentException with the type in the message.
                throw new IllegalArgumentException("View type is not supported, type:" + viewType);
        }
    }

    /**
     * Holds the rank, percent and amount text views that the fragment fills for each prize.
     */
    public static class ItemViewHolder extends RecyclerView.ViewHolder {
        final TextView rank;
        final TextView percent;
        final TextView amount;
        final View cardView;

        public ItemViewHolder(View view) {
            super(view);
            cardView = view.findViewById(R.id.prize_cardView);
            rank = (TextView) view.findViewById(R.id.prize_rank);
            percent = (TextView) view.findViewById(R.id.prize_percent);
            amount = (TextView) view.findViewById(R.id.prize_amount);
        }
    }

    /**
     * The title view comes from the shared lobby empty layout; the fragment sets the no-prizes
     * message on it.
     */
    public static class EmptyViewHolder extends RecyclerView.ViewHolder {
        final TextView title;

        public EmptyViewHolder(View view) {
            super(view);
            title = (TextView) view.findViewById(R.id.fragment_tables_empty_title);
        }
    }

    public static class EmptyItemViewHolder extends RecyclerView.ViewHolder {

        public EmptyItemViewHolder(View view) {
            super(view);
        }
    }
}
