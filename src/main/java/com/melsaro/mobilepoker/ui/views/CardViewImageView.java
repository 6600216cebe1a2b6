/*
 * Image view for a card that shows either a themed drawable looked up by name or a plain resource
 * id.
 */
package com.melsaro.mobilepoker.ui.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.melsaro.mobilepoker.theme.ThemeManager;

/**
 * Card face or back. Named images come from the ThemeManager, so the context's Resources must be
 * one, as in CardView.
 */
public class CardViewImageView extends AppCompatImageView {

    public CardViewImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setImage(String drawableName) {
        // The cast throws ClassCastException when the context's Resources are not a ThemeManager.
        setImageDrawable(((ThemeManager) getContext().getResources()).getDrawable(drawableName));
    }

    public void setImage(int drawableResId) {
        setImageResource(drawableResId);
    }
}
