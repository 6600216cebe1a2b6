/*
 * Edit text whose background is the chips-field image in each constructor, replacing any
 * background from the XML layout.
 */
package com.melsaro.mobilepoker.ui.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.res.ResourcesCompat;

import com.melsaro.mobilepoker.R;

public class PokerEditText extends AppCompatEditText {

    public PokerEditText(Context context) {
        super(context);
        init();
    }

    public PokerEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PokerEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Loaded with the context theme, so theme attributes referenced by the drawable resolve.
        setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.add_chips_field, getContext().getTheme()));
    }
}
