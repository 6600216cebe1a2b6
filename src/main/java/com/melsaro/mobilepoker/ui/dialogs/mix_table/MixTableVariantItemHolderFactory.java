/*
 * Creates the RecyclerView holders used for the mix-table variant list. It supports three view
 * types: 1 for a variant row, 2 for a header and 3 for an empty-state view. Each holder looks up
 * its child views once when it is built, so binders can then set text without repeated lookups.
 */
package com.melsaro.mobilepoker.ui.dialogs.mix_table;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.ui.adapter.ItemHolderFactory;

public class MixTableVariantItemHolderFactory implements ItemHolderFactory {

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // Each case inflates without attaching to the parent, leaving the RecyclerView to add the
        // row itself.
        switch (viewType) {
            case 1:
                View variantsItemLayout = LayoutInflater.from(parent.getContext()).inflate(R.layout.variant_item_layout, parent, false);
                return new ItemViewHolder(variantsItemLayout);
            case 2:
                View headerView = LayoutInflater.from(parent.getContext()).inflate(R.layout.variant_item_header_layout, parent, false);
                return new HeaderViewHolder(headerView);
            case 3:
                final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
                final View emptyView = inflater.inflate(R.layout.fragment_lobby_empty, parent, false);
                return new EmptyViewHolder(emptyView);
            default:
                // Any view type other than 1, 2 or 3 fails fast here, so new types need a case
                // before they can be used.
                throw new IllegalArgumentException("View type is not supported, type:" + viewType);
        }
    }

    /**
     * Its fields are package-private so the dialog's binder in this package can set their text
     * directly.
     */
    static class ItemViewHolder extends RecyclerView.ViewHolder {

        TextView variantTextView;
        TextView limitTextView;
        TextView blindsTextView;
        TextView anteTextView;
        TextView bringInTextView;

        public ItemViewHolder(View itemView) {
            super(itemView);
            variantTextView = itemView.findViewById(R.id.variantTextView);
            limitTextView = itemView.findViewById(R.id.limitTextView);
            blindsTextView = itemView.findViewById(R.id.blindsTextView);
            anteTextView = itemView.findViewById(R.id.anteTextView);
            bringInTextView = itemView.findViewById(R.id.bringInTextView);
        }
    }

    /**
     * Has no fields because the header layout is shown as inflated, with nothing bound per item.
     */
    public static class HeaderViewHolder extends RecyclerView.ViewHolder {
        public HeaderViewHolder(View itemView) {
            super(itemView);
        }
    }

    static class EmptyViewHolder extends RecyclerView.ViewHolder {
        /**
         * Title view from the lobby empty layout, so a caller can set the empty-state message.
         */
        public final TextView title;

        public EmptyViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.fragment_tables_empty_title);
        }
    }
}
