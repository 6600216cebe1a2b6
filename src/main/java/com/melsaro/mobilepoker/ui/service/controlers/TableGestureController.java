/*
 * Relays table gesture events to gesture callbacks: the swipe direction when a table is swiped,
 * and the enabled flag when swipe-to-move status changes. It keeps no state of its own.
 */
package com.melsaro.mobilepoker.ui.service.controlers;

import com.melsaro.mobilepoker.communication.local.messages.data.LocalSwipeToMoveData;
import com.melsaro.mobilepoker.communication.local.messages.data.LocalTableSwipedData;
import com.melsaro.mobilepoker.ui.pokerTable.callbacks.GestureCallback;

public class TableGestureController extends DefaultController<GestureCallback> {

	@Override
	protected void handleTableSwiped(LocalTableSwipedData localTableSwipedData) {

		GestureCallback callback = null;
		while((callback = iterate()) != null) {
			callback.swiped(localTableSwipedData.getSwipeDirection());
		}
	}
	
    /**
     * Each callback from iterate() gets only the boolean, not the whole message.
     */
    @Override	
	protected void handleTableSwipeStatus(LocalSwipeToMoveData localSwipeToMoveData) {
		GestureCallback callback = null;
		while((callback = iterate()) != null) {
			callback.swipeStatus(localSwipeToMoveData.isEnabled());
		}
	}
}
