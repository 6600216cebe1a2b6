/*
 * Binds one ring-table summary into a portrait lobby row: first the shared fields from the base
 * controller, then a combined variant-and-limit line, a buy-in range and the feature icons. Money
 * values go through the inherited currencyData, so setCurrency must have run before rows are
 * bound.
 */
package com.melsaro.mobilepoker.ui.lobby.ring;

import android.content.Context;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.server.messages.data.RingSummariesData;
import com.melsaro.mobilepoker.ui.adapter.ItemHolderFactory;
import com.melsaro.mobilepoker.ui.lobby.Filters;
import com.melsaro.mobilepoker.util.PokerUtil;

class PortraitRingGameFragmentUIController extends RingGameFragmentUIController {

    @Override
    protected ItemHolderFactory getItemHolderFactory() {
        return new PortraitRingItemHolderFactory();
    }

    @Override
    protected void onBindItem(RingItemHolderFactory.CommonItemViewHolder holder, RingSummariesData tableSummariesData) {
        RingItemHolderFactory.PortraitItemViewHolder viewHolder = (RingItemHolderFactory.PortraitItemViewHolder) holder;
        setCommonFields(viewHolder, tableSummariesData);
        Context context = viewHolder.itemContainer.getContext();

        String limitTitle = PokerUtil.getLimitTitle(context, tableSummariesData.getLimit());

        int variantValue = tableSummariesData.getVariant();
        int resourceVariantId = Filters.getResIdForFilterValue(variantValue, 4);
        String gameTypeTitle = context.getString(resourceVariantId);

        // The variant title and the limit title fill the two placeholders of the
        // portrait_buy_in_with_variant_and_limit string.
        viewHolder.gameVariantAndLimit.setText(
                context.getString(R.string.portrait_buy_in_with_variant_and_limit, gameTypeTitle, limitTitle));

        // Seat limits are multiples of the big blind: with takeSeatMin 40, takeSeatMax 100 and a
        // big blind of 2, the raw values are 80 and 200, each formatted by the currency and then
        // joined as "min - max".
        String takeSeatMin = currencyData.getUserFriendlyValue(
                tableSummariesData.getTakeSeatMin() * tableSummariesData.calculateBigBlind());
        String takeSeatMax = currencyData.getUserFriendlyValue(
                tableSummariesData.getTakeSeatMax() * tableSummariesData.calculateBigBlind());

        viewHolder.buyInRange.setText(String.format("%s - %s", takeSeatMin, takeSeatMax));

        setupIcons(tableSummariesData, viewHolder.gameIconsContainer);
    }
}
