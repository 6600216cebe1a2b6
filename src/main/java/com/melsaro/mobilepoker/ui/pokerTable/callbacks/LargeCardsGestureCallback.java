/*
 * Callback contract for taps on the enlarged player cards: a double click receives only the table
 * data, while a single click also receives the card configuration.
 */
package com.melsaro.mobilepoker.ui.pokerTable.callbacks;

import com.melsaro.mobilepoker.ui.pokerTable.CardConfig;
import com.melsaro.mobilepoker.ui.pokerTable.data.TableData;
import com.melsaro.mobilepoker.ui.service.controlers.Callback;

/**
 * User input gesture callback for large player cards.
 */

public interface LargeCardsGestureCallback extends Callback {

    void onCardsDoubleClick(TableData tableData);
    void onCardsClick(TableData tableData, CardConfig cardConfig);
}
