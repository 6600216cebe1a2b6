/*
 * Tells each callback from iterate() whether to show muck commands, and passes the active table
 * with the flag.
 */
package com.melsaro.mobilepoker.ui.service.controlers;

import com.melsaro.mobilepoker.ui.service.data.PokerData;

public class ShowMackCommandsController extends DefaultController<ShowMackCommandsCallback> {

	private final PokerData pokerData;
	
    public ShowMackCommandsController(PokerData pokerData) {
    	this.pokerData = pokerData;
	}

	@Override
	protected void handleShowMackCommands() {
		
		ShowMackCommandsCallback callback = null;
		while((callback = iterate()) != null) {
			// The flag is the inverse of the auto-muck preference: with auto-muck on, the commands
			// are hidden.
			boolean showMuckCommands = !(pokerData.getMemberProfilePreferences().isAutoMuck());
			callback.onShowMackCommands(showMuckCommands, pokerData.getActiveTable());
		}
	}
}
