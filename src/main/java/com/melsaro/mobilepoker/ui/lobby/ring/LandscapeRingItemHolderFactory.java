/*
 * Overrides createItemViewHolder and getItemLayout so that ring lobby rows of view type 1 inflate
 * the landscape layout into a LandscapeItemViewHolder. Every other type falls back to
 * RingItemHolderFactory.
 */
package com.melsaro.mobilepoker.ui.lobby.ring;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.melsaro.mobilepoker.R;

/**
 * Landscape lobby rows: type 1 is a table row, the other types come from the base class.
 */
class LandscapeRingItemHolderFactory extends RingItemHolderFactory {

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(final ViewGroup parent, final int viewType) {
        if (viewType == 1) {
            // Inflated with attachToRoot false because the RecyclerView attaches the row view
            // itself.
            return new LandscapeItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(getItemLayout(), parent, false));
        }
        return super.createItemViewHolder(parent, viewType);
    }

    @Override
    protected int getItemLayout() {
        return R.layout.landscape_ring_lobby_item;
    }
}
