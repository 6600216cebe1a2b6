/*
 * Maps the adapter's numeric view types to filter row holders. Type 1 is a selectable option row,
 * type 9 is an expandable header row with a name, the current value and an expand icon, and type
 * 10 is a placeholder backed by a bare View with no layout. Any other type throws, so each new
 * item type needs a case here.
 */
package com.melsaro.mobilepoker.ui.pokerTable.filters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.ui.adapter.ItemHolderFactory;

public class FilterHolderFactory implements ItemHolderFactory {

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int type) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        switch (type) {
            case 1: {
                return new FilterItemViewHolder(layoutInflater.inflate(R.layout.filter_item_view, parent, false));
            }
            case 9: {
                return new ExpandableFilterItemViewHolder(layoutInflater.inflate(R.layout.filter_expandable_item_view, parent, false));
            }
            case 10: {
                // A bare View inflates no layout, so these rows show no content and hold no child
                // views.
                return new HiddenFilterItemViewHolder(new View(parent.getContext()));
            }
            default: {
                throw new IllegalArgumentException("View type is not supported, type:" + type);
            }
        }
    }

    public static class HiddenFilterItemViewHolder extends RecyclerView.ViewHolder {
        public HiddenFilterItemViewHolder(View view) {
            super(view);
        }
    }

    /**
     * Option row holder that keeps only the option label; its visibility, text and click handling
     * are set by the binder in FiltersUIController.
     */
    public static class FilterItemViewHolder extends RecyclerView.ViewHolder {
        public final TextView filterValue;

        public FilterItemViewHolder(View view) {
            super(view);
            this.filterValue = view.findViewById(R.id.filter_option_name);
        }
    }

    /**
     * Header row holder. The container is the click target that expands or collapses the header's
     * options, and the icon shows whether the group is open.
     */
    public static class ExpandableFilterItemViewHolder extends RecyclerView.ViewHolder {
        public final TextView filterName;
        public final TextView filterValue;
        public final View filterItemContainer;
        public final ImageView filterExpandIcon;

        public ExpandableFilterItemViewHolder(View view) {
            super(view);
            filterName = view.findViewById(R.id.filter_name);
            filterValue = view.findViewById(R.id.filter_value);
            this.filterItemContainer = view.findViewById(R.id.filter_item_container);
            filterExpandIcon = view.findViewById(R.id.filter_expand_icon);
        }
    }
}
