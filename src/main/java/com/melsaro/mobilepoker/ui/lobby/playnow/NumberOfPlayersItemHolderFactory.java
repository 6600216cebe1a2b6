/*
 * Creates RecyclerView row holders for the play-now table-size list. It inflates the players item
 * layout and keeps its single text view for binding. View type 1 is the only supported type.
 */
package com.melsaro.mobilepoker.ui.lobby.playnow;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.ui.adapter.ItemHolderFactory;

public class NumberOfPlayersItemHolderFactory implements ItemHolderFactory {

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        //if more view types => add cases within this switch
        switch (viewType) {
            case 1: {
                // attachToRoot is false because RecyclerView adds the row to the parent itself.
                View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.play_now_players_item, parent, false);
                return new ItemViewHolder(v);
            }
            default: {
                // Any adapter that uses this factory must report view type 1 for every row, or row
                // creation throws.
                throw new IllegalArgumentException("View type is not supported, type:" + viewType);
            }
        }
    }

    public static class ItemViewHolder extends RecyclerView.ViewHolder {
        public final TextView playerNumberTextView;

        /**
         * Because the constructor is private, holders only come from createItemViewHolder.
         */
        private ItemViewHolder(View itemView) {
            super(itemView);

            playerNumberTextView = (TextView) itemView.findViewById(R.id.play_now_player_number);
        }
    }
}
