/*
 * Button whose background is one cancel image in every state, set in each constructor.
 */
package com.melsaro.mobilepoker.ui.views;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;
import androidx.core.content.res.ResourcesCompat;

import com.melsaro.mobilepoker.R;

public class PokerCancelButton extends AppCompatButton {

    public PokerCancelButton(Context context) {
        super(context);
        init();
    }

    public PokerCancelButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PokerCancelButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Runs after the superclass constructor, so it replaces any background given in the XML
        // layout.
        setBackground(makeStateList(getResources()));
    }

    public StateListDrawable makeStateList(Resources res) {
        Drawable drawable = ResourcesCompat.getDrawable(res, R.drawable.add_chips_button_cancel, getContext().getTheme());

        StateListDrawable sld = new StateListDrawable();
        // An empty state set matches every state, so enabled, disabled and pressed all show the
        // same image.
        sld.addState(new int[]{}, drawable);

        return sld;
    }
}
