/*
 * Big Chip portrait variant of the table info buttons. On top of the inherited behaviour, init
 * finds a secondary info view and a themed primary info view. setButtonListener wires the
 * secondary view to request table details, and the primary view to show ring details or a
 * tournament dialog depending on the table type.
 */
package com.melsaro.mobilepoker.ui.pokerTable.controllers;

import android.view.View;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.MessageHandlerProvider;
import com.melsaro.mobilepoker.communication.local.messages.request.LocalOpenTableDetailsRequest;
import com.melsaro.mobilepoker.ui.pokerTable.data.TableType;
import com.melsaro.mobilepoker.ui.stockUI.StockActivity;
import com.melsaro.mobilepoker.util.AndroidUtil;

/**
 * Extension of the portrait mode table additional info view controller for Big Chip theme
 */

public class BigChipPortraitTableAdditionalInfoViewController extends TableAdditionalInfoViewController {

    private View secondaryTournamentInfoView;
    private View tournamentInfoView;

    @Override
    public void init(StockActivity activity) {
        super.init(activity);

        secondaryTournamentInfoView = activity.findViewById(R.id.tournamentInfoSecondaryView);
        tournamentInfoView = activity.findViewById(R.id.tournamentInfoView);
        tournamentInfoView.setBackground(activity.getResources().getDrawable(R.drawable.portrait_info));
    }

    @Override
    public void setButtonListener(final int tableId, final int ringId, final TableType tableType) {
        super.setButtonListener(tableId, ringId, tableType);

        // Captures tableId and tableType, so the request always describes the table passed in the
        // latest call.
        secondaryTournamentInfoView.setOnClickListener((v) -> MessageHandlerProvider.getLocalMessageHandler().sendMessage(LocalOpenTableDetailsRequest.create(tableId, tableType)));

        // Only RING tables open the ring details; every other table type falls through to the
        // tournament dialog anchored on this view.
        tournamentInfoView.setOnClickListener((v) -> {
            if (tableType == TableType.RING) {
                displayRingDetails(ringId);
            } else {
                displayTourneyDialog(tournamentInfoView);
            }
        });
    }

    /**
     * The secondary view appears only for tournaments, while the primary info view is shown in
     * both cases.
     */
    @Override
    public void showButtons(boolean isTournament) {
        secondaryTournamentInfoView.setVisibility(isTournament ? View.VISIBLE : View.GONE);
        AndroidUtil.showView(tournamentInfoView);
    }

    @Override
    public void hideButtons() {
        AndroidUtil.hideView(secondaryTournamentInfoView);
        AndroidUtil.hideView(tournamentInfoView);
    }
}
