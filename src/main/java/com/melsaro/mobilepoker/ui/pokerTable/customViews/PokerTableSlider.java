/*
 * Base for touch-driven bet sliders. It holds the drawing state that subclasses share: two stroke
 * paints, the arc bounds, and the thumb drawable with its size and position. All value bookkeeping
 * goes to a SliderStateController, and only the progress and pot setters request a redraw. On
 * touch it calls the subclass's updateSliderState on press, and on each move only while
 * consumedEvent says the press was accepted. Subclasses call init from their constructors, so the
 * paints and thumb are ready before the first draw.
 */
package com.melsaro.mobilepoker.ui.pokerTable.customViews;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.res.ResourcesCompat;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.ui.pokerTable.controllers.GameControlsController;

public abstract class PokerTableSlider extends View {

    /**
     * Mirrors View's enabled flag and is kept in step by setEnabled. When it is false, touches are
     * refused before any hit test.
     */
    private boolean enabled = true;
    /**
     * Set by the subclass's updateSliderState to say whether the last press or move hit the thumb.
     * It is also what onTouchEvent returns.
     */
    protected boolean consumedEvent = false;
    protected Drawable thumbImage;
    protected final RectF rectF = new RectF();
    protected int thumbSize;
    protected final Paint progressPaint = new Paint();
    protected final Paint backgroundPaint = new Paint();
    protected final Point thumbPoint = new Point();
    protected SliderStateController sliderStateController = new SliderStateController();
    protected GameControlsController.GameCommandsSeekBarListener sliderListener;

    public PokerTableSlider(Context context) {
        super(context);
    }

    public PokerTableSlider(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PokerTableSlider(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setMax(long max) {
        sliderStateController.setMax(max);
    }

    public void setMin(long min) {
        sliderStateController.setMin(min);
    }

    public void setSegmentValue(long segmentValue) {
        sliderStateController.setSegmentValue(segmentValue);
    }

    public void setProgress(double progress) {
        sliderStateController.setProgress(progress);
        invalidate();
    }

    public void setCurrentPot(long currentPot) {
        // An unchanged pot returns without invalidating. RoundedTableSlider reports the pot to the
        // listener on every draw, so this skips a redundant redraw and callback.
        if (currentPot == sliderStateController.getCurrentPot()) {
            return;
        }

        sliderStateController.setCurrentPot(currentPot);
        invalidate();
    }

    protected abstract void updateSliderState(int x, int y);

    public void setOnSeekBarChangeListener(GameControlsController.GameCommandsSeekBarListener sliderListener) {
        this.sliderListener = sliderListener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!enabled) {
            return false;
        }

        // Returning false for ACTION_DOWN stops Android from delivering the rest of that gesture,
        // so a press that misses the thumb ignores the moves that follow. ACTION_UP and other
        // actions only return the current flag.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                updateSliderState((int) event.getX(), (int) event.getY());
                break;
            case MotionEvent.ACTION_MOVE:
                if (consumedEvent) {
                    updateSliderState((int) event.getX(), (int) event.getY());
                }
                break;
        }

        return consumedEvent;
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        this.enabled = enabled;
    }

    protected void init(Context context, AttributeSet attrs) {
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.PokerTableSlider);

        // Values are read by index from the PokerTableSlider styleable. An absent value falls back
        // to -1, or to null for the drawable.
        thumbImage = ta.getDrawable(7);
        thumbSize = ta.getInteger(8, -1);
        int backgroundColor = ta.getColor(0, -1);
        int progressColor = ta.getColor(5, -1);
        int strokeWidth = ta.getInteger(6, -1);

        // The TypedArray is recycled once all values are copied out, before the paints are
        // configured.
        ta.recycle();

        backgroundPaint.setAntiAlias(true);
        backgroundPaint.setColor(backgroundColor);
        backgroundPaint.setStrokeWidth(strokeWidth);
        backgroundPaint.setStyle(Paint.Style.STROKE);

        progressPaint.setAntiAlias(true);
        progressPaint.setColor(progressColor);
        progressPaint.setStrokeWidth(strokeWidth);
        progressPaint.setStyle(Paint.Style.STROKE);

        // With no thumb drawable in the attributes, the default is picked by subclass type:
        // FlatTableSlider gets the bottom-bar pointer, and any other subclass gets the portrait
        // pointer.
        if (thumbImage == null) {
            if (this instanceof FlatTableSlider) {
                thumbImage = ResourcesCompat.getDrawable(context.getResources(), R.drawable.bottom_bar_slider_pointer, context.getTheme());
            } else {
                thumbImage = ResourcesCompat.getDrawable(context.getResources(), R.drawable.portrait_bottom_bar_slider_pointer, context.getTheme());
            }
        }
    }
}
