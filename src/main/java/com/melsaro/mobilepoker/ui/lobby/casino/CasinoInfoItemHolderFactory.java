/*
 * Creates RecyclerView holders for the casino list. View type 1 inflates a casino tile, type 3
 * inflates an empty placeholder, and any other type throws. ItemViewHolder caches the container,
 * image and text views that the list controller binds on each row.
 */
package com.melsaro.mobilepoker.ui.lobby.casino;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.recyclerview.widget.RecyclerView;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.ui.adapter.ItemHolderFactory;

public class CasinoInfoItemHolderFactory implements ItemHolderFactory {

    public CasinoInfoItemHolderFactory() {
    }

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        // Only types 1 and 3 are accepted; an unexpected type from the adapter fails at once with
        // IllegalArgumentException.
        switch (viewType) {
            // casino item
            case 1:
                final Context context = parent.getContext();
                final LayoutInflater inflater = LayoutInflater.from(context);

                // attachToRoot is false because RecyclerView adds the row itself; the parent is
                // passed only so its layout params apply.
                final View view = inflater.inflate(R.layout.casino_list_item, parent, false);

                viewHolder = new ItemViewHolder(view);
                break;

            // empty placeholder
            case 3:
                viewHolder = new EmptyViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.empty_layout, parent, false));
                break;

            default:
                throw new IllegalArgumentException("View type is not supported, type:" + viewType);
        }
        return viewHolder;
    }

    /**
     * Gives the recent bar header layout resource; a subclass can override it.
     */
    protected @LayoutRes int getRecentBarHeaderLayout() {
        return R.layout.recent_bar_header;
    }

    /**
     * Looks up the tile's views once per inflated row, so rebinding a recycled row needs no new
     * lookups.
     */
    public static class ItemViewHolder extends RecyclerView.ViewHolder {
        public final View container;
        public final ImageView casinoImage;
        public final TextView casinoText;

        public ItemViewHolder(View itemView) {
            super(itemView);
            container = itemView.findViewById(R.id.casino_item_container);
            casinoImage = (ImageView) itemView.findViewById(R.id.casino_image);
            casinoText = (TextView) itemView.findViewById(R.id.casino_text);
        }
    }

    /**
     * Has no child views, since the placeholder is never bound with data.
     */
    public static class EmptyViewHolder extends RecyclerView.ViewHolder {

        public EmptyViewHolder(View itemView) {
            super(itemView);
        }
    }
}
