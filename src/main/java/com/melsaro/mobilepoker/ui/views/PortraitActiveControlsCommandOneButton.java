/*
 * Text view used as a button whose background swaps between the active and inactive images of set
 * 1 according to enabled state. It is built in each constructor and replaces any XML background.
 */
package com.melsaro.mobilepoker.ui.views;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.res.ResourcesCompat;

import com.melsaro.mobilepoker.R;

public class PortraitActiveControlsCommandOneButton extends AppCompatTextView {

    public PortraitActiveControlsCommandOneButton(Context context) {
        super(context);
        init();
    }

    public PortraitActiveControlsCommandOneButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PortraitActiveControlsCommandOneButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setBackground(makeStateList(getResources()));
    }

    public StateListDrawable makeStateList(Resources res) {
        Drawable drawable1 = ResourcesCompat.getDrawable(res, R.drawable.portrait_bottom_bar_betting_active_1, getContext().getTheme());
        Drawable drawable2 = ResourcesCompat.getDrawable(res, R.drawable.portrait_bottom_bar_betting_inactive_1, getContext().getTheme());

        StateListDrawable sld = new StateListDrawable();
        // The enabled and not-enabled sets are complementary, so every state matches exactly one
        // entry; pressed or focused states do not change the image.
        sld.addState(new int[]{android.R.attr.state_enabled}, drawable1);
        sld.addState(new int[]{-android.R.attr.state_enabled}, drawable2);

        return sld;
    }
}
