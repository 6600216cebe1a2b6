/*
 * Gives the button a background built in code from three themed drawables: one for disabled, one
 * for pressed or selected, and one default. Every constructor calls init after the superclass
 * constructor. The background set here therefore replaces any background the XML attributes or
 * style applied.
 */
package com.melsaro.mobilepoker.ui.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;
import androidx.core.content.res.ResourcesCompat;

import com.melsaro.mobilepoker.R;

public class VerticalBettingButton extends AppCompatButton {
    public VerticalBettingButton(Context context) {
        super(context);
        init();
    }

    public VerticalBettingButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public VerticalBettingButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setBackground(makeStateList(getResources()));
    }

    public StateListDrawable makeStateList(Resources resources) {

        @SuppressLint("UseCompatLoadingForDrawables")
        Drawable selectedDrawable= ResourcesCompat.getDrawable(resources, R.drawable.vertical_betting_active, getContext().getTheme());
        @SuppressLint("UseCompatLoadingForDrawables")
        Drawable disabledDrawable = ResourcesCompat.getDrawable(resources, R.drawable.vertical_betting_disabled, getContext().getTheme());
        @SuppressLint("UseCompatLoadingForDrawables")
        Drawable defaultDrawable = ResourcesCompat.getDrawable(resources, R.drawable.vertical_betting_default, getContext().getTheme());

        StateListDrawable stateListDrawable = new StateListDrawable();

        // StateListDrawable uses the first entry whose states all match, so disabled is listed
        // first and wins over pressed or selected; a disabled, selected button shows the disabled
        // image.
        stateListDrawable.addState(new int[] {-android.R.attr.state_enabled}, disabledDrawable);
        stateListDrawable.addState(new int[] {android.R.attr.state_pressed}, selectedDrawable);
        stateListDrawable.addState(new int[] {android.R.attr.state_selected}, selectedDrawable);
        // An empty state set matches any state, so it must stay last as the fallback; placed
        // earlier it would hide every entry after it.
        stateListDrawable.addState(new int[] {}, defaultDrawable);

        return stateListDrawable;
    }
}
