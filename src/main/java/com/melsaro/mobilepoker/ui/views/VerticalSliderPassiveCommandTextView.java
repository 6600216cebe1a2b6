/*
 * Gives the text view a background built in code from three themed drawables: active while
 * pressed, disabled when not enabled, and a default. Each constructor calls init after the
 * superclass constructor, so this background replaces any set by XML attributes or style.
 */
package com.melsaro.mobilepoker.ui.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.res.ResourcesCompat;

import com.melsaro.mobilepoker.R;

public class VerticalSliderPassiveCommandTextView extends AppCompatTextView {
    public VerticalSliderPassiveCommandTextView(Context context) {
        super(context);
        init();
    }

    public VerticalSliderPassiveCommandTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public VerticalSliderPassiveCommandTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setBackground(makeStateList(getResources()));
    }

    public StateListDrawable makeStateList(Resources resources) {

        @SuppressLint("UseCompatLoadingForDrawables")
        Drawable selectedDrawable = ResourcesCompat.getDrawable(resources, R.drawable.vertical_slider_button_active, getContext().getTheme());
        @SuppressLint("UseCompatLoadingForDrawables")
        Drawable disabledDrawable = ResourcesCompat.getDrawable(resources, R.drawable.vertical_slider_button_disabled, getContext().getTheme());
        @SuppressLint("UseCompatLoadingForDrawables")
        Drawable defaultDrawable = ResourcesCompat.getDrawable(resources, R.drawable.vertical_slider_button, getContext().getTheme());

        StateListDrawable stateListDrawable = new StateListDrawable();

        // The first matching entry wins, so pressed is checked before disabled; a view that is
        // both pressed and disabled shows the active image.
        stateListDrawable.addState(new int[] {android.R.attr.state_pressed}, selectedDrawable);
        stateListDrawable.addState(new int[] {-android.R.attr.state_enabled}, disabledDrawable);
        // An empty state set matches everything and must stay last, or it would shadow the entries
        // below it.
        stateListDrawable.addState(new int[] {}, defaultDrawable);

        return stateListDrawable;
    }

}
