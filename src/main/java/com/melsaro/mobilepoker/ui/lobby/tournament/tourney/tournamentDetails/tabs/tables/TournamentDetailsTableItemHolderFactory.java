/*
 * Creates the view holders for the tournament tables list from an integer view type: 1 is a table
 * row, 3 the no-active-tables message and 4 a placeholder, and any other type throws. The row
 * holder serves both table rows and the player rows shown under an expanded table, so it carries
 * both sets of views and the fragment switches their visibility. It also keeps an expanded flag
 * and shows an up or down arrow to match. toggle flips the flag on a tap, while updateExpandIcon
 * sets it from the bound data because holders are recycled between rows.
 */
package com.melsaro.mobilepoker.ui.lobby.tournament.tourney.tournamentDetails.tabs.tables;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.ui.adapter.ItemHolderFactory;

public class TournamentDetailsTableItemHolderFactory implements ItemHolderFactory {
    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case 1: // table item
                // Inflated with attachToRoot false so that the RecyclerView attaches the row
                // itself.
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.tournament_details_table_item_layout, parent, false);
                return new ItemViewHolder(view);
            case 3: // no active tables
                View emptyView = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_lobby_empty, parent, false);
                return new EmptyViewHolder(emptyView);
            case 4: // placeholder
                View view3 = LayoutInflater.from(parent.getContext()).inflate(R.layout.empty_layout, parent, false);
                return new EmptyItemViewHolder(view3);
            default:
                throw new IllegalArgumentException("View type is not supported, type:" + viewType);
        }

    }


    /**
     * Fields are package-private so that the fragment in this package can bind them directly.
     */
    static class ItemViewHolder extends RecyclerView.ViewHolder {
        final TextView expandedViewPlayerName;
        final TextView expandedViewPlayerChips;
        final TextView listNum;
        final TextView numOfPlayers;
        final TextView low;
        final TextView high;
        final ImageView expandIcon;
        final View expandIconContainer;
        final View container;
        /**
         * Both arrow drawables are resolved once per holder, so a toggle only swaps images.
         * Passing a null theme loads them without theme attributes.
         */
        private final Drawable expandedIcon;
        private final Drawable collapsedIcon;
        /**
         * Starts false, so a fresh holder shows the down arrow until it is bound.
         */
        private boolean isExpanded = false;

        ItemViewHolder(View itemView) {
            super(itemView);

            expandedViewPlayerName = itemView.findViewById(R.id.tournament_tables_player_name);
            expandedViewPlayerChips = itemView.findViewById(R.id.tournament_tables_player_chips);
            listNum = itemView.findViewById(R.id.list_num);
            numOfPlayers = itemView.findViewById(R.id.tournament_tables_player_number);
            low = itemView.findViewById(R.id.tournament_tables_low);
            high = itemView.findViewById(R.id.tournament_tables_high);
            expandIcon = itemView.findViewById(R.id.tournament_tables_expand_table_item);
            expandIconContainer = itemView.findViewById(R.id.tournament_tables_expand_table_item_container);
            container = itemView.findViewById(R.id.tournament_tables_container);
            expandedIcon = ResourcesCompat.getDrawable(itemView.getContext().getResources(), R.drawable.baseline_keyboard_arrow_up, null);
            collapsedIcon = ResourcesCompat.getDrawable(itemView.getContext().getResources(), R.drawable.baseline_keyboard_arrow_down, null);
            expandIcon.setImageDrawable(
                    isExpanded ? expandedIcon : collapsedIcon
            );
        }

        /**
         * Flips the state and returns the new value. True means the row was just expanded and its
         * players should be inserted; false means they should be removed.
         */
        boolean toggle() {
            isExpanded = !isExpanded;
            expandIcon.setImageDrawable(
                    isExpanded ? expandedIcon : collapsedIcon
            );
            return isExpanded;
        }

        /**
         * Overwrites any state left from the holder's previous row, keeping the arrow in step with
         * the data being bound.
         */
        void updateExpandIcon(boolean isExpanded) {
            this.isExpanded = isExpanded;
            expandIcon.setImageDrawable(
                    isExpanded ? expandedIcon : collapsedIcon
            );
        }
    }

    /**
     * Holds the empty-state title, which the fragment fills with the no-active-tables text.
     */
    static class EmptyViewHolder extends RecyclerView.ViewHolder {
        final TextView title;

        EmptyViewHolder(View emptyView) {
            super(emptyView);

            title = emptyView.findViewById(R.id.fragment_tables_empty_title);

        }
    }

    /**
     * Placeholder holder with no bound views.
     */
    public static class EmptyItemViewHolder extends RecyclerView.ViewHolder {


        EmptyItemViewHolder(View itemView) {
            super(itemView);

        }
    }
}
