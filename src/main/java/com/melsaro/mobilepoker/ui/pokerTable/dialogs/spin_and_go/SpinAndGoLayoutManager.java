/*
 * A linear layout manager whose smooth scrolls move at a fixed physical speed. Each call to
 * smoothScrollToPosition creates a new LinearSmoothScroller, and that scroller's time per pixel is
 * derived from the screen density.
 */
package com.melsaro.mobilepoker.ui.pokerTable.dialogs.spin_and_go;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

public class SpinAndGoLayoutManager extends LinearLayoutManager {
    /**
     * Milliseconds spent scrolling one inch of screen; a larger value makes the scroll slower.
     */
    private static final float MILLISECONDS_PER_INCH = 130f;

    public SpinAndGoLayoutManager(Context context) {
        super(context);
    }

    public SpinAndGoLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    public SpinAndGoLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        LinearSmoothScroller linearSmoothScroller =
                new LinearSmoothScroller(recyclerView.getContext()) {
                    @Override
                    protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                        // Converts time per inch into time per pixel; on a 420 dpi screen this
                        // gives 130 / 420 ≈ 0.31 ms per pixel.
                        return MILLISECONDS_PER_INCH / displayMetrics.densityDpi;
                    }
                };

        linearSmoothScroller.setTargetPosition(position);
        startSmoothScroll(linearSmoothScroller);
    }

    @Override
    public boolean canScrollVertically() {
        // Vertical scrolling is refused whatever orientation was passed in, while horizontal
        // scrolling keeps the inherited behavior.
        return false;
    }
}
