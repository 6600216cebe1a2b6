/*
 * Receives lobby filters together with the play-now setting.
 */
package com.melsaro.mobilepoker.ui.service.controlers;

import com.melsaro.mobilepoker.ui.lobby.Filters;

public interface FilterCallback extends Callback {

    void onFilterChanged(Filters filters, boolean shouldHavePlayNow);

}
