/*
 * Shows the poker table image for a screen orientation and swaps to a strip picture when the
 * custom is_tip_2_strip drawable state is on. setImage loads both pictures into a state list keyed
 * on that attribute. setTip2StripEnabled stores a flag and refreshes the drawable state.
 * onCreateDrawableState then adds the custom state while the flag is set, and the state list picks
 * the matching picture.
 */
package com.melsaro.mobilepoker.ui.views;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.theme.ThemeManager;
import com.melsaro.mobilepoker.ui.stockUI.ScreenOrientation;

public class TwoStateTable extends AppCompatImageView {
    private static final int[] STATE_TIP_2_STRIP = {R.attr.is_tip_2_strip};

    private boolean tip2StripEnabled = false;

    public TwoStateTable(Context context) {
        super(context);
    }

    public TwoStateTable(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TwoStateTable(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    public void setImage(ScreenOrientation orientation) {
        // The cast requires the context's Resources to be a ThemeManager; any other Resources
        // throws ClassCastException here.
        ThemeManager resources = (ThemeManager) (getContext().getResources());

        StateListDrawable imageState =
                makeStateList(
                        resources,
                        resources.getDrawableId(resources.getPokerTableStrip(orientation)),
                        resources.getDrawableId(resources.getPokerTable(orientation)));

        setImageDrawable(imageState);
    }

    public void setTip2StripEnabled(boolean tip2StripEnabled) {
        this.tip2StripEnabled = tip2StripEnabled;
        onCreateDrawableState(0);
        // Makes the framework rebuild the state through onCreateDrawableState and hand it to the
        // current drawable.
        refreshDrawableState();
    }

    @Override
    public int[] onCreateDrawableState(int extraSpace) {

        // The extra slot gives mergeDrawableStates room for the one custom state; without it the
        // merge could run past the array.
        final int[] drawableState = super.onCreateDrawableState(extraSpace + 1);

        if (tip2StripEnabled) {
            mergeDrawableStates(drawableState, STATE_TIP_2_STRIP);
        }

        return drawableState;
    }

    public StateListDrawable makeStateList(ThemeManager resources, int disabledDrawableId, int enabledDrawableId) {

        Drawable enabledDrawable = resources.getDrawable(enabledDrawableId);

        StateListDrawable stateListDrawable = new StateListDrawable();

        // The negated attribute matches only while is_tip_2_strip is absent from the view's state.
        stateListDrawable.addState(new int[] {-R.attr.is_tip_2_strip}, enabledDrawable);

        // A zero id adds no entry for the strip state, so while the flag is on no entry matches.
        if (disabledDrawableId != 0) {
            Drawable disabledDrawable = resources.getDrawable(disabledDrawableId);
            stateListDrawable.addState(new int[] {R.attr.is_tip_2_strip}, disabledDrawable);
        }

        return stateListDrawable;
    }
}
