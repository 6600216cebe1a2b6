/*
 * Keeps the table header texts (name, variant, blinds with ante, limit) in line with the table
 * data, and flashes a banner when a mixed table rotates to a new game. init must run first to look
 * up the views. The banner is shown by announceChangingVariant and hidden by a delayed runnable on
 * the handler. resetState removes that runnable and ends running animations, so a pending hide
 * cannot fire against a reset table.
 */
package com.melsaro.mobilepoker.ui.pokerTable.controllers;

import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.server.messages.data.MixVariantTableData;
import com.melsaro.mobilepoker.communication.server.messages.data.TournamentSummaries;
import com.melsaro.mobilepoker.ui.pokerTable.data.TableData;
import com.melsaro.mobilepoker.ui.stockUI.StockActivity;
import com.melsaro.mobilepoker.util.PokerUtil;
import com.melsaro.mobilepoker.util.TableAnimationUtil;

public class TableInfoController {

    /**
     * Milliseconds between showing the banner and the delayed hide; entering and leaving
     * animations use the two durations below.
     */
    private static final long VARIANT_DURATION_TO_SHOW = 2500;
    public static final int VARIANT_ENTERING_ANIMATION_DURATION = 400;
    public static final int VARIANT_LEAVING_ANIMATION_DURATION = 200;
    private TextView tableNameTextView;
    private TextView blindsAnteTextView;
    private TextView variantTextView;
    private TextView limitTextView;
    private ViewGroup variantChangeContainer;
    private ViewGroup tableContainer;
    private TextView variantChangingTextView;
    /**
     * Created on the constructing thread's looper; it carries the delayed banner hide.
     */
    Handler handler = new Handler();


    public static final int FIRST_HAND = 1;

    public void init(StockActivity activity) {
        tableNameTextView = activity.findViewById(R.id.tableNameTextView);
        blindsAnteTextView = activity.findViewById(R.id.blindsAnteTextView);
        variantTextView = activity.findViewById(R.id.variantTextView);
        limitTextView = activity.findViewById(R.id.limitTextView);
        variantChangeContainer = activity.findViewById(R.id.variantChangeContainer);
        variantChangingTextView = variantChangeContainer.findViewById(R.id.informationTextView);
        tableContainer = activity.findViewById(R.id.table_activity_container);
    }

    /**
     * Offline, the four header texts are removed from the layout with GONE rather than only made
     * invisible.
     */
    public void updateVisibility(boolean isOnline){
        tableNameTextView.setVisibility(isOnline ? View.VISIBLE : View.GONE);
        blindsAnteTextView.setVisibility(isOnline ? View.VISIBLE : View.GONE);
        variantTextView.setVisibility(isOnline ? View.VISIBLE : View.GONE);
        limitTextView.setVisibility(isOnline ? View.VISIBLE : View.GONE);
    }



    public void updateData(TableData tableData) {
        tableNameTextView.setText(tableData.getTableSummariesData().getName());

        StringBuilder titleBuilder = new StringBuilder(PokerUtil.getVariantTitle(tableNameTextView.getContext(), tableData.getVariant()));
        MixVariantTableData mixVariantTableData = tableData.getMixVariantTableData();

        // Mixed tables with a running rotation get the game's position and the hand count, e.g.
        // rotateIndex 0, hand 3, rotateEvery 8 gives "1. <variant title> (3/8)"; the index is
        // added to 1 before string concatenation starts.
        if (mixVariantTableData != null && mixVariantTableData.getHandNumber() != 0 && mixVariantTableData.getRotateEvery() != 0) {
            titleBuilder.insert(0, mixVariantTableData.getRotateIndex() + 1 + ". ");
            titleBuilder.append(" (");
            titleBuilder.append(mixVariantTableData.getHandNumber());
            titleBuilder.append("/");
            titleBuilder.append(mixVariantTableData.getRotateEvery());
            titleBuilder.append(")");
        }

        variantTextView.setText(titleBuilder.toString());

        // bigBlind is filled with a small-blind amount: the table information's value when
        // non-zero, else the summaries' blind, and tournaments replace it with the current blind
        // level's small blind.
        long ante;
        long bigBlind;

        if(tableData.getTableInformation() != null && tableData.getTableInformation().getSmallBlind() != 0){
            bigBlind = tableData.getTableInformation().getSmallBlind();
        }else{
            bigBlind = tableData.getTableSummariesData().getBlind();
        }

        int type = tableData.getTableSummariesData().getType();

        if (tableData.isTournament()) {
            bigBlind = ((TournamentSummaries) tableData.getTableSummariesData()).getBlindLevelData().getSmallBlindAmount();
            ante = ((TournamentSummaries) tableData.getTableSummariesData()).getBlindLevelData().getAnteAmount();
        } else {
            ante = tableData.getTableSummariesData().getAnte();
        }
        // Builds small/big/ante text, for example 50 with an ante of 10 gives 50/100/10; the ante
        // part is left out when it is zero.
        String blinds = tableData.getCurrencyData().getUserFriendlyValueWitRespectToTournament(bigBlind) + "/" + tableData.getCurrencyData().getUserFriendlyValueWitRespectToTournament(bigBlind * 2);
        if (ante > 0) {
            blinds += ("/" + tableData.getCurrencyData().getUserFriendlyValueWitRespectToTournament(ante));
        }
        blindsAnteTextView.setText(blindsAnteTextView.getContext().getString(R.string.blinds_with_amount, blinds));

        limitTextView.setText(PokerUtil.getLimitTitle(limitTextView.getContext(),tableData.getTableSummariesData().getLimit()));
    }


    public void announceChangingVariant(TableData tableData) {
        MixVariantTableData mixVariantTableData = tableData.getMixVariantTableData();
        // Only the first hand of a rotation shows the banner; it enters over 400 ms and is hidden
        // over 200 ms, starting 2500 ms after it was shown.
        if (mixVariantTableData != null && mixVariantTableData.getHandNumber() == FIRST_HAND) {
            variantChangingTextView.setText(PokerUtil.getVariantTitle(variantChangingTextView.getContext(), tableData.getVariant()));
            animateVariantVisibility(true);
            handler.postDelayed(() -> animateVariantVisibility(false), VARIANT_DURATION_TO_SHOW);
        }
    }


    private void animateVariantVisibility(boolean show) {
        TableAnimationUtil.animateInformation(show, variantChangeContainer, tableContainer, show ? VARIANT_ENTERING_ANIMATION_DURATION : VARIANT_LEAVING_ANIMATION_DURATION);
    }

    public void resetState() {
        // Passing null removes every pending callback on this handler, including a queued banner
        // hide.
        handler.removeCallbacksAndMessages(null);
        variantChangeContainer.setVisibility(View.GONE);
        TableAnimationUtil.endAnimations(tableContainer);
    }
}
