/*
 * Supplies straight-line geometry to PokerTableSlider. onSizeChanged lays a horizontal segment in
 * rectF, onDraw places the thumb along it from the current percent, and updateSliderState turns a
 * touch on the thumb into a progress value.
 */
package com.melsaro.mobilepoker.ui.pokerTable.customViews;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

/**
 * Straight bet slider across the middle of the view. Progress runs from 0 at the left end to 100 at
 * the right end.
 */
public class FlatTableSlider extends PokerTableSlider {

    public FlatTableSlider(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // The ends are inset by half a thumb so the thumb stays inside the view.
        rectF.set(thumbSize / 2f, h / 2f, w - thumbSize / 2f, h / 2f);
        // rectF is set before the base method runs, so anything there that reads rectF already
        // sees the new ends.
        super.onSizeChanged(w, h, oldw, oldh);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Example: with left at 20, width 400 and 25 percent, x is 20 + 400 * 25 / 100 = 120.
        thumbPoint.x = (int) (rectF.left + rectF.width() * sliderStateController.getCurrentPercent() / 100);
        thumbPoint.y = (int) rectF.top;

        // The full line is drawn in the background paint first, then the filled part up to the
        // thumb is drawn over it.
        canvas.drawLine(rectF.left, rectF.top, rectF.right, rectF.top, backgroundPaint);
        canvas.drawLine(rectF.left, rectF.top, thumbPoint.x, rectF.top, progressPaint);

        thumbImage.setBounds(thumbPoint.x - thumbSize / 2, thumbPoint.y - thumbSize / 2,
                thumbPoint.x + thumbSize / 2, thumbPoint.y + thumbSize / 2);
        thumbImage.draw(canvas);

        // As in RoundedTableSlider, the listener hears of every draw.
        if (sliderListener != null) {
            sliderListener.onCustomSliderProgressChanged(getContext(), sliderStateController.getCurrentPot());
        }
    }

    @Override
    protected void updateSliderState(int x, int y) {
        // Reset first, so a touch outside the grab box leaves the event unconsumed.
        consumedEvent = false;
        // Same grab box as RoundedTableSlider: ±thumbSize around the thumb.
        if (thumbPoint.x + thumbSize >= x && thumbPoint.x - thumbSize <= x
                && thumbPoint.y + thumbSize >= y && thumbPoint.y - thumbSize <= y) {
            consumedEvent = true;
            // Example: with left at 20 and width 400, a touch at x 320 gives (320 - 20) * 100 /
            // 400 = 75; touches past the ends clamp to 0 or 100.
            double progress = (x - rectF.left) * 100 / rectF.width();
            setProgress(Math.max(0, Math.min(100, progress)));
        }
    }
}
