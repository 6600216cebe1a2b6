/*
 * Displays the table's shared cards and pots with its own layout and a fixed card configuration.
 * setCards hides the total pot container whenever a second or third card subset is supplied, then
 * hands all three subsets to the parent. addSharedCards ignores the configuration the caller
 * passes and always uses the one built by getPublicCardConfig.
 */
package com.melsaro.mobilepoker.ui.pokerTable.customViews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.CardData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.GameStatusChangedData;
import com.melsaro.mobilepoker.ui.pokerTable.CardConfig;

import java.util.List;

public class BigChipTableCardsAndPotsView extends TableCardsAndPotsView {

    public BigChipTableCardsAndPotsView(Context context) {
        super(context);
    }

    public BigChipTableCardsAndPotsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BigChipTableCardsAndPotsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Inflates big_chip_table_cards_layout with this view as the root, so the layout's children
     * become this view's own children.
     */
    @Override
    protected void initializeViews(Context context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.big_chip_table_cards_layout, this);
    }

    @Override
    public void setCards(List<CardData> firstSubset, List<CardData> secondSubset, List<CardData> thirdSubset) {
        // If either the second or the third subset is non-null, the total pot container is hidden
        // before delegating. Nothing here makes it visible again, so a later call with only a
        // first subset leaves it hidden.
        if (null != secondSubset || null != thirdSubset) {
            totalPotContainer.setVisibility(GONE);
        }
        super.setCards(firstSubset, secondSubset, thirdSubset);
    }

    /**
     * Builds a new config on each call with smaller cards on, enlargement off and side-by-side
     * placement off. In CardView, the smaller-cards flag makes table cards use the r2t_card_width
     * and r2t_card_height dimensions.
     */
    @Override
    protected CardConfig getPublicCardConfig() {
        CardConfig cardConfig = new CardConfig();
        cardConfig.setR2tSmallerCards(true);
        cardConfig.setEnlargeCards(false);
        cardConfig.setCardsNextToEachOther(false);
        return cardConfig;
    }

    /**
     * The cardConfig argument is discarded and replaced by getPublicCardConfig, so callers cannot
     * change how shared cards are sized in this view.
     */
    @Override
    public void addSharedCards(GameStatusChangedData message, int currentNumberOfCards, CardConfig cardConfig) {
        super.addSharedCards(message, currentNumberOfCards, getPublicCardConfig());
    }
}
