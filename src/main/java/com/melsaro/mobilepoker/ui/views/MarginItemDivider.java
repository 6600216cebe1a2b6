/*
 * RecyclerView decoration that adds marginSize below every item and above the first item only.
 * Items end up separated by one margin, and the list has a margin at each end.
 */
package com.melsaro.mobilepoker.ui.views;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class MarginItemDivider extends RecyclerView.ItemDecoration{

    private int marginSize;

    public MarginItemDivider(int marginSize) {
        this.marginSize = marginSize;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // Only adapter position 0 gets the top margin; the others rely on the bottom margin of the
        // item above.
        if (parent.getChildAdapterPosition(view) == 0) {
            outRect.top = marginSize;
        }

        outRect.bottom = marginSize;
    }
}
