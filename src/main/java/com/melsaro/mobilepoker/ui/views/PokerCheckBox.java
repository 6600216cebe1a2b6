/*
 * Check box whose check mark is replaced by on and off images, chosen by checked state in each
 * constructor.
 */
package com.melsaro.mobilepoker.ui.views;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.core.content.res.ResourcesCompat;

import com.melsaro.mobilepoker.R;

public class PokerCheckBox extends AppCompatCheckBox {

    public PokerCheckBox(Context context) {
        super(context);
        init();
    }

    public PokerCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PokerCheckBox(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // setButtonDrawable swaps the check mark itself; the view's background is left alone.
        setButtonDrawable(makeStateList(getResources()));
    }

    public StateListDrawable makeStateList(Resources res) {
        Drawable drawable1 = ResourcesCompat.getDrawable(res, R.drawable.login_checkbox_on, getContext().getTheme());
        Drawable drawable2 = ResourcesCompat.getDrawable(res, R.drawable.login_checkbox_off, getContext().getTheme());

        StateListDrawable sld = new StateListDrawable();
        // StateListDrawable uses the first entry that matches. The focused pairs come first, but
        // they pick the same images as the plain pairs below, so focus never changes the look:
        // checked shows on, unchecked shows off.
        sld.addState(new int[]{android.R.attr.state_checked, android.R.attr.state_focused}, drawable1);
        sld.addState(new int[]{-android.R.attr.state_checked, android.R.attr.state_focused}, drawable2);
        sld.addState(new int[]{-android.R.attr.state_checked}, drawable2);
        sld.addState(new int[]{android.R.attr.state_checked}, drawable1);

        return sld;
    }
}
