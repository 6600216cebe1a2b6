/*
 * Creates the view holders for the blind structure list from an integer view type: 1 inflates a
 * blind level row, 3 the shared empty-lobby layout used for the no-blind-info message, and 4 an
 * empty placeholder layout. Any other type, 2 included, throws IllegalArgumentException, so the
 * adapter may only report these three types.
 */
package com.melsaro.mobilepoker.ui.lobby.tournament.tourney.tournamentDetails.tabs.structure;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.ui.adapter.ItemHolderFactory;

public class TournamentDetailsStructureItemHolderFactory implements ItemHolderFactory {

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case 1: // structure item
                // Inflated with attachToRoot false so that the RecyclerView itself adds the row to
                // its parent.
                View view1 = LayoutInflater.from(parent.getContext()).inflate(R.layout.tournament_details_structure_item_layout, parent, false);
                return new ItemViewHolder(view1);
            case 3: // no blind info
                View view2 = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_lobby_empty, parent, false);
                return new EmptyViewHolder(view2);
            case 4: // placeholder
                View view3 = LayoutInflater.from(parent.getContext()).inflate(R.layout.empty_layout, parent, false);
                return new EmptyItemViewHolder(view3);
            default:
                throw new IllegalArgumentException("View type is not supported, type:" + viewType);
        }
    }

    /**
     * Placeholder holder with no bound views. The fragment's binder matches neither of its
     * branches for it, so it stays as inflated.
     */
    public static class EmptyItemViewHolder extends RecyclerView.ViewHolder {


        public EmptyItemViewHolder(View itemView) {
            super(itemView);

        }
    }

    /**
     * Holds the title of the empty-state layout, which the fragment fills with the no-blind-info
     * text.
     */
    public static class EmptyViewHolder extends RecyclerView.ViewHolder {
        final TextView title;

        public EmptyViewHolder(View emptyView) {
            super(emptyView);

            title = emptyView.findViewById(R.id.fragment_tables_empty_title);

        }
    }

    /**
     * Looks up the four text cells of a blind row once, so rebinding a reused holder does not
     * search the view tree again.
     */
    public static class ItemViewHolder extends RecyclerView.ViewHolder {        final TextView ante;

        final TextView listNum;

        final TextView blind;
        final TextView periodStartMinutes;

        public ItemViewHolder(View itemView) {
            super(itemView);

            listNum = itemView.findViewById(R.id.list_num);
            blind = itemView.findViewById(R.id.tournament_structure_blind);
            ante = itemView.findViewById(R.id.tournament_structure_ante);
            periodStartMinutes = itemView.findViewById(R.id.tournament_structure_period_start_minutes);
        }
    }

}
