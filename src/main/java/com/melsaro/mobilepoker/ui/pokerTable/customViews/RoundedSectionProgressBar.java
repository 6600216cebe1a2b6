/*
 * Draws a ring split into equal arcs with small gaps between them, starting at the top and running
 * clockwise. The first fullSections arcs use the occupied colour and the rest the empty colour. A
 * second ring, inset by a different padding, draws waitingSections arcs at the same angles in the
 * waiting colour. Section counts change only through the setters, and each setter invalidates.
 */
package com.melsaro.mobilepoker.ui.pokerTable.customViews;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.melsaro.mobilepoker.R;

public class RoundedSectionProgressBar extends View {

    public static final float DEGREES_IN_CIRCLE = 360;

    private static final float DIVIDER_ANGLE = 7;

    /**
     * These are static, so all instances share them, and each construction overwrites them from
     * dimension resources. Each is a pixel inset from every edge of the view.
     */
    public static int PADDING_INNER_CIRCLE;
    public static int PADDING_OUTER_CIRCLE;

    protected final Paint foregroundPaint = new Paint();
    protected final Paint waitingPaint = new Paint();
    protected final Paint backgroundPaint = new Paint();

    private int totalSections = 5;
    private int fullSections = 2;
    private int waitingSections = 3;

    private RectF rect = new RectF();

    public RoundedSectionProgressBar(Context context) {
        super(context);
        init(context, null);
    }

    public RoundedSectionProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public RoundedSectionProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        // All three paints share a 3-pixel stroke and differ only in colour.
        setupPaint(context, 3, foregroundPaint, R.color.lobby_occupied_seat_color);
        setupPaint(context, 3, waitingPaint, R.color.lobby_waiting_seat_color);
        setupPaint(context, 3, backgroundPaint, R.color.lobby_empty_seat_color);
        PADDING_INNER_CIRCLE = (int) context.getResources().getDimension(R.dimen.padding_inner_circle);
        PADDING_OUTER_CIRCLE = (int) context.getResources().getDimension(R.dimen.padding_outer_circle);
    }

    private void setupPaint(Context context, int strokeWidth, Paint paint, int colorResource) {
        // A square cap extends each stroke past its arc's ends by half the stroke width, which
        // slightly narrows the visible gaps between sections.
        paint.setStrokeCap(Paint.Cap.SQUARE);
        paint.setColor(context.getResources().getColor(colorResource));
        paint.setAntiAlias(true);
        paint.setStrokeWidth(strokeWidth);
        paint.setStyle(Paint.Style.STROKE);
    }

    public int getTotalSections() {
        return totalSections;
    }

    public void setTotalSections(int totalSections) {
        this.totalSections = totalSections;
        invalidate();
    }

    public int getFullSections() {
        return fullSections;
    }

    public void setNumberOfSections(int fullSections, int totalSections, int waitingSections) {
        this.fullSections = fullSections;
        this.totalSections = totalSections;
        this.waitingSections = waitingSections;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Uses the view's own width and height, matching the canvas, which uses the view's own
        // coordinates.
        rect.set(PADDING_INNER_CIRCLE,
                PADDING_INNER_CIRCLE,
                getWidth() - PADDING_INNER_CIRCLE,
                getHeight() - PADDING_INNER_CIRCLE);

        // Canvas angles run clockwise from three o'clock, so -90 is the top, and the half-divider
        // shift centres the first gap there. With 5 sections the sweep is 360 / 5 - 7 = 65, and
        // section i starts at -86.5 + 72 * i, so section 0 spans -86.5 to -21.5.
        float startAngle = -90 + DIVIDER_ANGLE / 2;
        float sweepAngle = DEGREES_IN_CIRCLE / totalSections - DIVIDER_ANGLE;

        for (int i = 0; i < totalSections; i++) {
            float angleSite = startAngle + i * (sweepAngle + DIVIDER_ANGLE);
            // When fullSections is at least totalSections, every section is drawn with the
            // occupied paint.
            if (i < fullSections) {
                canvas.drawArc(rect, angleSite, sweepAngle, false, foregroundPaint);
            } else {
                canvas.drawArc(rect, angleSite, sweepAngle, false, backgroundPaint);
            }
        }

        rect.set(PADDING_OUTER_CIRCLE,
                PADDING_OUTER_CIRCLE,
                getWidth() - PADDING_OUTER_CIRCLE,
                getHeight() - PADDING_OUTER_CIRCLE);

        // Waiting arcs reuse the first ring's start angle and sweep, so they line up with sections
        // 0 to waitingSections - 1.
        for (int i = 0; i < waitingSections; i++) {
            float angleSite = startAngle + i * (sweepAngle + DIVIDER_ANGLE);
            canvas.drawArc(rect, angleSite, sweepAngle, false, waitingPaint);
        }
    }
}
