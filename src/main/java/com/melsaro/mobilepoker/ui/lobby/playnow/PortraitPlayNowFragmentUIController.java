/*
 * Portrait play-now controller that builds one filter popup sized to the layout width and opens
 * every filter list anchored to the same container view.
 */
package com.melsaro.mobilepoker.ui.lobby.playnow;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.view.WindowManager;

import com.melsaro.mobilepoker.R;

class PortraitPlayNowFragmentUIController extends PlayNowFragmentUIController {

    private View container;

    @Override
    public void init(Context context, View layout) {
        super.init(context, layout);
        container = layout.findViewById(R.id.play_now_anchor);
        // Converts 32 dp to pixels; at density 2.0 this is 64 px.
        int margin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 32, context.getResources().getDisplayMetrics());
        // Leaves a margin on each side: a layout 1080 px wide gives a popup 952 px wide, and
        // margin / 2 (32 px) is passed for both offsets.
        int popupWidth = layout.getMeasuredWidth() - margin * 2;
        playNowFilterDetails = new PlayNowFilterDetails(context, popupWidth, WindowManager.LayoutParams.WRAP_CONTENT, margin / 2, margin / 2);
    }

    @Override
    protected void onGameTypeCardClick(View clickedView) {
        // All three handlers ignore the clicked card and anchor the popup to the shared container,
        // so it always opens at the same spot.
        playNowFilterDetails.showGameTypeValues(container, true);
    }

    @Override
    protected void onBuyInCardClick(View clickedView) {
        playNowFilterDetails.showBuyInValues(container, true);
    }

    @Override
    protected void onNumOfPlayersClickClick(View clickedView) {
        playNowFilterDetails.showPossibleNumberOfPlayers(container, true);
    }
}
