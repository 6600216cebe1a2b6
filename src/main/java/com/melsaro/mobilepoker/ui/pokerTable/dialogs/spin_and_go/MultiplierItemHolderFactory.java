/*
 * Creates the view holders for multiplier rows. Each row is inflated from the multiplier item
 * layout without being attached to the parent, and the row's text view and container are kept so
 * binding code can reach them without further lookups.
 */
package com.melsaro.mobilepoker.ui.pokerTable.dialogs.spin_and_go;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.ui.adapter.ItemHolderFactory;

public class MultiplierItemHolderFactory implements ItemHolderFactory {
    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored, so every row gets the same holder type.
        return new MultiplierItemViewHolder(LayoutInflater.from(parent.getContext()).
                inflate(R.layout.multiplier_item_layout, parent, false));
    }

    public static class MultiplierItemViewHolder extends RecyclerView.ViewHolder {
        public TextView textView;
        public View container;

        public MultiplierItemViewHolder(View itemView) {
            super(itemView);

            textView = itemView.findViewById(R.id.textView);
            container = itemView.findViewById(R.id.container);
        }
    }
}
