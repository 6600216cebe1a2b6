/*
 * Shows a chip icon with a balance label in one of two layouts, chosen by a boolean styleable
 * attribute. The chip can also slide toward or in from another view. The attribute is read before
 * inflation because initializeViews uses the inverse flag to pick the layout. The one-argument
 * constructor never reads attributes, so it always uses the normal layout. Both slides are
 * TranslateAnimations built from on-screen position differences, and they leave the view's layout
 * position unchanged.
 */
package com.melsaro.mobilepoker.ui.pokerTable.customViews;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.res.ResourcesCompat;

import com.melsaro.mobilepoker.R;

public class ChipsView extends LinearLayout {

    /**
     * Length in ms of both slide animations.
     */
    private static final long ANIMATION_DURATION = 500;

    private AppCompatTextView balance;

    /**
     * Selects chips_layout_inverse when true. It must be set before initializeViews runs.
     */
    private boolean inverse;

    /**
     * Optional listener, attached only to animations started after it is set.
     */
    private Animation.AnimationListener animationListener;

    private final long animationDuration = 500;

    public ChipsView(Context context) {
        super(context);
        initializeViews(context);
    }

    public ChipsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        obtainAttributes(context, attrs);
        initializeViews(context);
    }

    public ChipsView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        obtainAttributes(context, attrs);
        initializeViews(context);
    }

    /**
     * Inflates into this view as the root and then uses the returned root to find the balance text
     * and the chip view. The chip's background is set in code from R.drawable.chip with the
     * context's theme.
     */
    private void initializeViews(Context context) {
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View root = null;
        if (!inverse) {
            root = inflater.inflate(R.layout.chips_layout, this);
        } else {
            root = inflater.inflate(R.layout.chips_layout_inverse, this);
        }
        balance = root.findViewById(R.id.chipsBalance);

        View chipsView = root.findViewById(R.id.chipsChip);
        chipsView.setBackground(ResourcesCompat.getDrawable(context.getResources(), R.drawable.chip, context.getTheme()));

    }

    /**
     * Reads index 0 of the ChipsView styleable as the inverse flag, defaulting to false. recycle
     * releases the TypedArray after that single read.
     */
    private void obtainAttributes(Context context, AttributeSet attrs) {
        TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.ChipsView);

        inverse = attributes.getBoolean(0, false);

        attributes.recycle();
    }

    public void setBalance(String balance) {
        this.balance.setText(balance);
    }

    /**
     * Moves from the current position to the target by the difference of the two screen positions.
     * For example, a source at (100, 200) and a destination at (300, 50) give an end offset of
     * (200, -150). setFillAfter(false) means that after 500 ms the view is drawn back at its own
     * position.
     */
    public void moveToViewAnimation(View destView) {
        int[] destinationLocation = new int[2];
        int[] sourceLocation = new int[2];
        destView.getLocationOnScreen(destinationLocation);
        getLocationOnScreen(sourceLocation);

        TranslateAnimation translateAnimation = new TranslateAnimation(0, destinationLocation[0]
                - sourceLocation[0], 0, destinationLocation[1] - sourceLocation[1]);
        translateAnimation.setDuration(ANIMATION_DURATION);
        translateAnimation.setFillAfter(false);
        if (animationListener != null) {
            translateAnimation.setAnimationListener(animationListener);
        }
        startAnimation(translateAnimation);
    }

    /**
     * The reverse slide starts at the offset source minus destination and ends at 0, so the chip
     * seems to arrive from sourceView. For example, a source at (300, 50) and this view at (100,
     * 200) start it at (200, -150).
     */
    public void moveFromViewAnimation(View sourceView) {
        int[] sourceLocation = new int[2];
        int[] destinationLocation = new int[2];
        sourceView.getLocationOnScreen(sourceLocation);
        getLocationOnScreen(destinationLocation);

        TranslateAnimation translateAnimation = new TranslateAnimation(sourceLocation[0]
                - destinationLocation[0], 0, sourceLocation[1] - destinationLocation[1], 0);
        translateAnimation.setDuration(ANIMATION_DURATION);
        translateAnimation.setFillAfter(false);
        if (animationListener != null) {
            translateAnimation.setAnimationListener(animationListener);
        }
        startAnimation(translateAnimation);
    }

    /**
     * Passing null stops later animations from getting a listener. Animations already started keep
     * the one they had.
     */
    public void setAnimationListener(Animation.AnimationListener animationListener) {
        this.animationListener = animationListener;
    }
}
