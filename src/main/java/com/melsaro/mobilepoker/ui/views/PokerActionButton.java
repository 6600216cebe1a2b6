package com.melsaro.mobilepoker.ui.views;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;
import androidx.core.content.res.ResourcesCompat;

import com.melsaro.mobilepoker.R;

/**
 * Button with a fixed buy-style background that swaps to the disabled image when disabled.
 */
public class PokerActionButton extends AppCompatButton {

    public PokerActionButton(Context context) {
        super(context);
        init();
    }

    public PokerActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PokerActionButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setBackground(makeStateList(getResources()));
    }

    /**
     * StateListDrawable takes the first matching state in order added.
     */
    public StateListDrawable makeStateList(Resources res) {
        Drawable drawable1 = ResourcesCompat.getDrawable(res, R.drawable.add_chips_button_buy, getContext().getTheme());
        Drawable drawable2 = ResourcesCompat.getDrawable(res, R.drawable.add_chips_button_buy_disabled, getContext().getTheme());

        StateListDrawable sld = new StateListDrawable();
        // The disabled entry comes first; the empty state set matches any other state, so the
        // not-pressed entry after it is never chosen.
        sld.addState(new int[]{-android.R.attr.state_enabled}, drawable2);
        sld.addState(new int[]{}, drawable1);
        sld.addState(new int[]{-android.R.attr.state_pressed}, drawable2);

        return sld;
    }
}
