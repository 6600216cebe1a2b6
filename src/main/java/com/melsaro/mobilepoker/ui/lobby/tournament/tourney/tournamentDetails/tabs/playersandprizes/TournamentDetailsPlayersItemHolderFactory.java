/*
 * Creates the view holders for the players list, inflating one layout per view type code and
 * wrapping it in the holder class that the fragment's binder dispatches on. Item and header
 * holders look up their TextViews once, at construction, so binding only sets text and visibility.
 * The empty-message holder exposes a single title, and the placeholder holder has no fields.
 */
package com.melsaro.mobilepoker.ui.lobby.tournament.tourney.tournamentDetails.tabs.playersandprizes;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.ui.adapter.ItemHolderFactory;

public class TournamentDetailsPlayersItemHolderFactory implements ItemHolderFactory {

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // 1: player item, 2: header, 3: empty message, 4: empty placeholder
        switch (viewType) {
            case 4:
                // The placeholder gets a holder with no fields, so the binder has nothing to set
                // on it.
                return new EmptyItemViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.empty_layout, parent, false));
            case 1:
                return new ItemViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.tournament_details_player_item_layout, parent, false));
            case 2:
                return new HeaderViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.tournament_details_player_header_layout, parent, false));
            case 3:
                // Reuses the lobby's empty layout, hence the tables title id; the fragment
                // supplies the message text.
                return new EmptyViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.fragment_lobby_empty, parent, false));
            default:
                // Any code outside 1 to 4 throws instead of returning a null holder.
                throw new IllegalArgumentException("View type is not supported, type:" + viewType);
        }
    }

    /**
     * Uses the same bounty view ids as the item layout, so the header and the rows hide the same
     * columns.
     */
    public static class HeaderViewHolder extends RecyclerView.ViewHolder {
        final TextView bounty;
        final TextView bountyWon;

        public HeaderViewHolder(View view) {
            super(view);
            bounty = (TextView) view.findViewById(R.id.player_item_bounty);
            bountyWon = (TextView) view.findViewById(R.id.player_item_bounty_won);
        }
    }

    /**
     * Caches every text view the fragment fills for one player row: name, rank, chip amount,
     * bounty and bounty won.
     */
    public static class ItemViewHolder extends RecyclerView.ViewHolder {
        final TextView name;
        final TextView rank;
        final TextView amount;
        final TextView bounty;
        final TextView bountyWon;
        final View cardView;

        public ItemViewHolder(View view) {
            super(view);
            cardView = view.findViewById(R.id.player_item_cardView);
            rank = (TextView) view.findViewById(R.id.player_item_rank);
            name = (TextView) view.findViewById(R.id.player_item_name);
            amount = (TextView) view.findViewById(R.id.player_item_amount);
            bounty = (TextView) view.findViewById(R.id.player_item_bounty);
            bountyWon = (TextView) view.findViewById(R.id.player_item_bounty_won);
        }
    }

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
