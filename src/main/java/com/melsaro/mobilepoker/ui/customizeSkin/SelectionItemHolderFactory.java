/*
 * Creates RecyclerView holders for skin choices: each holder inflates the selection item layout
 * and keeps its image and name views, so binding code does not look them up again.
 */
package com.melsaro.mobilepoker.ui.customizeSkin;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.ui.adapter.ItemHolderFactory;

class SelectionItemHolderFactory implements ItemHolderFactory {

  @Override
  public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
    // attachToRoot is false because RecyclerView adds the item view to the parent itself; the
    // parent is still passed so its layout params apply.
    return new SelectionItemViewHolder(LayoutInflater.from(parent.getContext())
        .inflate(R.layout.customize_skin_selection_item_layout, parent, false));
  }

  public static class SelectionItemViewHolder extends RecyclerView.ViewHolder {

    ImageView selectionItemImage;
    TextView nameTextView;

    public SelectionItemViewHolder(View view) {
      super(view);
      selectionItemImage = view.findViewById(R.id.imageView);
      nameTextView = view.findViewById(R.id.nameTextView);
    }
  }
}
