/*
 * Binds one ring-table summary into a landscape lobby row, on top of the shared fields that the
 * base controller sets. The base class's viewBinder calls onBindItem for every
 * CommonItemViewHolder, so the cast below depends on getItemHolderFactory producing landscape
 * holders.
 */
package com.melsaro.mobilepoker.ui.lobby.ring;

import android.content.Context;

import com.melsaro.mobilepoker.communication.server.messages.data.RingSummariesData;
import com.melsaro.mobilepoker.ui.adapter.ItemHolderFactory;
import com.melsaro.mobilepoker.ui.lobby.Filters;
import com.melsaro.mobilepoker.util.PokerUtil;

class LandscapeRingGameFragmentUIController extends RingGameFragmentUIController {

    @Override
    protected ItemHolderFactory getItemHolderFactory() {
        return new LandscapeRingItemHolderFactory();
    }

    @Override
    protected void onBindItem(RingItemHolderFactory.CommonItemViewHolder holder, RingSummariesData tableSummariesData) {
        // The cast holds only while rows come from LandscapeRingItemHolderFactory; any other
        // CommonItemViewHolder subclass would throw ClassCastException here.
        RingItemHolderFactory.LandscapeItemViewHolder viewHolder = (RingItemHolderFactory.LandscapeItemViewHolder) holder;
        setCommonFields(viewHolder, tableSummariesData);
        Context context = viewHolder.itemContainer.getContext();

        // findViewById leaves this field null when the inflated row has no such view, so the
        // waiting count is written only where the layout provides it.
        if (viewHolder.playersWaitingNumber != null) {
            viewHolder.playersWaitingNumber.setText(String.valueOf(tableSummariesData.getWaitingList()));
        }
        int title = Filters.getResIdForFilterValue(tableSummariesData.getVariant(), 4);
        String gameTitle = viewHolder.itemView.getContext()
                .getResources()
                .getString(title);

        viewHolder.gameType.setText(gameTitle);
        viewHolder.gameSpeed.setText(PokerUtil.getSpeedTitle(context, tableSummariesData.isFast()));
        viewHolder.gameLimit.setText(PokerUtil.getLimitTitle(context, tableSummariesData.getLimit()));
    }
}
