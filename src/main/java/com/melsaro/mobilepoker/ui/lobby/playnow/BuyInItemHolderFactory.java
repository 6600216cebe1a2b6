/*
 * Creates RecyclerView row holders for the play-now buy-in list. It inflates the buy-in item
 * layout and caches its container and three text views, so that binding code can fill them without
 * looking them up again. View type 1 is the only supported type.
 */
package com.melsaro.mobilepoker.ui.lobby.playnow;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.ui.adapter.ItemHolderFactory;

public class BuyInItemHolderFactory implements ItemHolderFactory {
    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        //if more view types => add cases within this switch
        switch (viewType) {
            case 1: {
                // The parent is passed so that the row's layout params are resolved against it,
                // and attachToRoot is false because RecyclerView attaches the row itself.
                View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.play_now_buy_in_item, parent, false);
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
        public final View playerNumberContainer;
        public final TextView buyIn;
        public final TextView blinds;
        public final TextView players;

        /**
         * The constructor is private, so holders can only come from createItemViewHolder and
         * always wrap the buy-in item layout.
         */
        private ItemViewHolder(View itemView) {
            super(itemView);

            playerNumberContainer = itemView.findViewById(R.id.play_now_buy_in_container);
            buyIn = (TextView) itemView.findViewById(R.id.play_now_buy_in);
            blinds = (TextView) itemView.findViewById(R.id.play_now_blinds);
            players = (TextView) itemView.findViewById(R.id.play_now_players);
        }
    }
}
