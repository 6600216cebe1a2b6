/*
 * Gift tab that keeps every gift except rake-back ones, including gifts whose type `GiftType`
 * doesn't know.
 */
package com.melsaro.mobilepoker.ui.dialogs.gifts;

import com.melsaro.mobilepoker.communication.server.messages.data.GiftData;

import java.util.ArrayList;
import java.util.List;

public class BonusesFragment extends GiftsFragment {

    @Override
    protected List<GiftData> getFilteredGifts(List<GiftData> gifts) {
        List<GiftData> filteredGifts = new ArrayList<>();
        for (GiftData gift : gifts) {
            if (gift.getType() != GiftType.RAKE_BACK.getValue()) {
                filteredGifts.add(gift);
            }
        }
        return filteredGifts;
    }
}
