/*
 * Keeps the two text parts in fields and rebuilds the shown text from both whenever either setter
 * runs.
 */
package com.melsaro.mobilepoker.ui.pokerTable.customViews;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Command bar button with two centred lines: the action (primary) over its amount (secondary).
 */
public class ControlButton extends AppCompatTextView {

    /**
     * Both parts start empty, so updateText never meets null.
     */
    private CharSequence primaryText = "";
    private CharSequence secondaryText = "";

    public ControlButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setTextColor(Color.WHITE);
    }

    public void setTextPrimary(int textResId) {
        primaryText = getContext().getString(textResId);
        updateText();
    }

    public void setTextSecondary(String text) {
        // Null is stored as empty, which makes the button show the primary line alone.
        secondaryText = text == null ? "" : text;
        updateText();
    }

    private void updateText() {
        // Example: primary Raise and secondary 40 show Raise over 40; an empty secondary leaves
        // out the line break.
        setText(secondaryText.length() == 0 ? primaryText : primaryText + "\n" + secondaryText);
    }
}
