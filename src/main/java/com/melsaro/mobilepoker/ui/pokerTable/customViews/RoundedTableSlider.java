/*
 * Circular-arc bet slider. It draws a background arc and a progress arc in the same bounds, puts
 * the thumb at the end of the progress arc, and turns drags on the thumb into a percentage of the
 * arc. onSizeChanged fixes the circle's centre, radius and bounds, and onDraw places the thumb
 * from the controller's percent. onDraw also reports the current pot to the listener on every
 * draw. updateSliderState turns a touch angle back into progress.
 */
package com.melsaro.mobilepoker.ui.pokerTable.customViews;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Point;
import android.util.AttributeSet;

import com.melsaro.mobilepoker.R;

public class RoundedTableSlider extends PokerTableSlider {

    private int startAngle;
    private int sizeInDegrees;
    /**
     * The math angle, counter-clockwise from three o'clock, of the arc's clockwise end. It
     * converts the clockwise canvas angles into the convention that cos, sin and atan2 use.
     */
    private int degreesFromZero;
    private Point circleCenter = new Point();
    private double radius;

    public RoundedTableSlider(Context context) {
        super(context);
        init(context, null);
    }

    public RoundedTableSlider(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public RoundedTableSlider(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    @Override
    protected void init(Context context, AttributeSet attrs) {
        super.init(context, attrs);

        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.RoundedTableSlider);

        // Both values are read by index from the RoundedTableSlider styleable as ints, falling
        // back to -1 when absent.
        startAngle = ta.getColor(1, -1);
        sizeInDegrees = ta.getColor(0, -1);

        ta.recycle();

        degreesFromZero = 360 - startAngle - sizeInDegrees;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // The radius is the shorter side divided by 2.7. A 540 by 270 view gives a radius of 100
        // around the centre (270, 135).
        radius = (float) (w > h ? h : w) / 2.7;

        circleCenter.x = w / 2;
        circleCenter.y = h / 2;

        float left = (float) (circleCenter.x - radius);
        float top = (float) (circleCenter.y - radius);
        float right = (float) (circleCenter.x + radius);
        float bottom = (float) (circleCenter.y + radius);

        rectF.set(left, top, right, bottom);
        super.onSizeChanged(w, h, oldw, oldh);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        double progressSize = 0;

        if (sliderStateController.getCurrentPercent() != 0) {
            if (sliderStateController.getCurrentPercent() == 100) {
                progressSize = sizeInDegrees;
            } else {
                progressSize = sizeInDegrees * sliderStateController.getCurrentPercent() / 100;
            }
        }

        // Converts the progress end back into math degrees. With startAngle 180 and sizeInDegrees
        // 180, degreesFromZero is 0. At 50 percent progressSize is 90, so the thumb sits at 90
        // degrees, directly above the centre, where the clockwise progress arc from 180 ends. y is
        // subtracted because screen y grows downward.
        double r = Math.toRadians(degreesFromZero + sizeInDegrees - progressSize);
        int x = (int) (radius * Math.cos(r));
        int y = (int) (radius * Math.sin(r));

        thumbPoint.x = circleCenter.x + x;
        thumbPoint.y = circleCenter.y - y;

        canvas.drawArc(rectF, startAngle, sizeInDegrees, false, backgroundPaint);
        canvas.drawArc(rectF, startAngle, (float) progressSize, false, progressPaint);

        thumbImage.setBounds(thumbPoint.x - thumbSize / 2, thumbPoint.y - thumbSize / 2,
                thumbPoint.x + thumbSize / 2, thumbPoint.y + thumbSize / 2);

        thumbImage.draw(canvas);

        if (sliderListener != null) {
            sliderListener.onCustomSliderProgressChanged(getContext(), sliderStateController.getCurrentPot());
        }
    }

    @Override
    protected void updateSliderState(int x, int y) {
        consumedEvent = false;
        // The hit box extends thumbSize on every side of the thumb centre, twice the drawn
        // half-size. A move that lands outside it clears consumedEvent, and onTouchEvent then
        // ignores the rest of that gesture.
        if (thumbPoint.x + thumbSize >= x && thumbPoint.x - thumbSize <= x
                && thumbPoint.y + thumbSize >= y && thumbPoint.y - thumbSize <= y) {

            consumedEvent = true;
            int deltaX = x - circleCenter.x;
            // Flipping the y difference makes atan2 return a math angle, given here in degrees
            // between -180 and 180.
            double result = Math.atan2(circleCenter.y - y, deltaX) * 180 / Math.PI;
            // Shifted by whole turns to lie within 180 degrees of the arc's midpoint.
            double mid = degreesFromZero + sizeInDegrees / 2.0;
            while (result < mid - 180) {
                result += 360;
            }
            while (result >= mid + 180) {
                result -= 360;
            }
            // ret is the number of degrees from the arc's start along its sweep. With start 180
            // and size 180, so mid is 90: a touch above the centre gives 90 and 50 percent, a
            // touch to the left gives 0 and 0 percent, and a touch to the right gives 180, which
            // is 100 percent.
            double ret = sizeInDegrees - result + degreesFromZero;

            // A touch beyond either end of the arc clamps to that end, because the wrap above puts
            // such angles on the side of the nearer end.
            if (ret < 0) {
                ret = 0;
            } else if (ret > sizeInDegrees) {
                ret = sizeInDegrees;
            }

            double resultProgress = ret * 100 / sizeInDegrees;
            setProgress(resultProgress);
            invalidate();
        }
    }
}
