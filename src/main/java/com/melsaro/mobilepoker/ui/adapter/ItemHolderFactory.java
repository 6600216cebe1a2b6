/*
 * Makes the view holder for a view type when the adapter's onCreateViewHolder calls it.
 */
package com.melsaro.mobilepoker.ui.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public interface ItemHolderFactory {
    RecyclerView.ViewHolder createItemViewHolder(final ViewGroup parent, final int type);
}
