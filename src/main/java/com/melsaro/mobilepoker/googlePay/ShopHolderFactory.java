/*
 * Creates RecyclerView holders for the shop grid according to the view type code passed in, and
 * defines the holder classes used. Item holders find the chip image, amount text and buy button,
 * and wire the container's click to an OnShopItemClicked listener together with the item's adapter
 * position.
 */
package com.melsaro.mobilepoker.googlePay;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.ui.adapter.ItemHolderFactory;

public class ShopHolderFactory implements ItemHolderFactory {


    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup viewGroup, int i) {
        // Type 1 inflates a shop item, 3 gives a bare empty View, and 6 and 7 inflate the
        // horizontal and vertical divider layouts; any other type throws IllegalArgumentException.
        switch (i){
            case 1:
                // Inflating with attachToRoot false lets RecyclerView attach the view itself while
                // still applying the parent's layout params.
                View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.shop_dialog_item, viewGroup, false);
                return new ItemViewHolder(view);
            case 3:
                return new EmptyViewHolder(new View(viewGroup.getContext()));
            case 6:
                View dividerView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.horizontal_divider, viewGroup, false);
                return new DividerViewHolder(dividerView);
            case 7:
                View dividerViewVertical = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.vertical_divider, viewGroup, false);
                return new DividerViewHolder(dividerViewVertical);
        }
        throw new IllegalArgumentException("View type is not supported, type:"+i);
    }

    public static class EmptyViewHolder extends RecyclerView.ViewHolder {
        public EmptyViewHolder(View view){
            super(view);
        }

    }

    public static class DividerViewHolder extends RecyclerView.ViewHolder {
        DividerViewHolder(View view){
            super(view);
        }

    }

    public static class ItemViewHolder extends RecyclerView.ViewHolder{
        /**
         * Cached once in the constructor so binding does no further view lookups; the container
         * must be a ShopView for the click wiring to work.
         */
        final ShopView itemContainer;
        final AppCompatImageView chipImage;
        final AppCompatTextView chipCount;
        final AppCompatButton chipBuy;

        public ItemViewHolder(View view){
            super(view);
            itemContainer = view.findViewById(R.id.shop_item_container);
            chipImage = view.findViewById(R.id.shop_chip_image);
            chipCount = view.findViewById(R.id.shop_chip_count);
            chipBuy = view.findViewById(R.id.shop_chip_btn_buy);
        }

        void setListener(OnShopItemClicked listener) {
            // The position is read at bind time and stored in the ShopView, so a click reports the
            // adapter position as it was when the holder was last bound.
            itemContainer.setOnClickListener(listener,getAdapterPosition());
        }



    }
}
