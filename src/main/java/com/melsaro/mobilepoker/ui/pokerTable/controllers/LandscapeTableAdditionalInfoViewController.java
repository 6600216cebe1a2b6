/*
 * Adds a landscape tournament-info view on top of the base additional-info controller. super.init
 * runs first, then this view is found, shown or hidden by the button hooks, and given a click
 * handler. That handler opens ring details for RING tables and the tournament dialog for any other
 * table type.
 */
package com.melsaro.mobilepoker.ui.pokerTable.controllers;

import android.view.View;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.ui.pokerTable.data.TableType;
import com.melsaro.mobilepoker.ui.stockUI.StockActivity;
import com.melsaro.mobilepoker.util.AndroidUtil;

public class LandscapeTableAdditionalInfoViewController extends TableAdditionalInfoViewController {

    private View tournamentInfoView;

    @Override
    public void init(StockActivity activity) {
        super.init(activity);
        tournamentInfoView = activity.findViewById(R.id.tournamentInfoView);
    }

    @Override
    public void showButtons(boolean show) {
        AndroidUtil.showView(tournamentInfoView);
    }

    @Override
    public void hideButtons() {
        AndroidUtil.hideView(tournamentInfoView);
    }

    /**
     * The base listener setup runs first. The handler captures the final arguments, so a later
     * call replaces it with the new ids and type.
     */
    @Override
    public void setButtonListener(final int tourneyId, final int ringId, final TableType type) {
        super.setButtonListener(tourneyId, ringId, type);
        tournamentInfoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (type == TableType.RING) {
                    displayRingDetails(ringId);
                } else {
                    displayTourneyDialog(tournamentInfoView);
                }
            }
        });
    }
}
