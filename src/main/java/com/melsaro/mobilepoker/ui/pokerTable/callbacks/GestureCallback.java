/*
 * Callback contract for table swipe gestures: reports the direction of a completed swipe and,
 * through a boolean, when swiping starts or stops.
 */
package com.melsaro.mobilepoker.ui.pokerTable.callbacks;

import com.melsaro.mobilepoker.communication.local.messages.data.LocalTableSwipedData;
import com.melsaro.mobilepoker.ui.service.controlers.Callback;

public interface GestureCallback extends Callback {

    void swiped(LocalTableSwipedData.SwipeDirection direction);

    void swipeStatus(boolean started);

}
