/*
 * Text view that sets its text and link colors to the accent color in each constructor. This runs
 * after the superclass has applied any XML attributes, so the accent overrides a textColor set in
 * the layout.
 */
package com.melsaro.mobilepoker.ui.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.melsaro.mobilepoker.R;

public class PokerAccentTextView extends AppCompatTextView {
    public PokerAccentTextView(Context context) {
        super(context);
        init(context);
    }

    public PokerAccentTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public PokerAccentTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        int color = context.getResources().getColor(R.color.accent);
        setTextColor(color);
        setLinkTextColor(color);
    }
}
