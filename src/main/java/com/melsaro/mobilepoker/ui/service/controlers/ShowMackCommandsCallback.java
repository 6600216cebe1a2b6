/*
 * Declares the listener told whether muck commands should be shown for a table.
 */
package com.melsaro.mobilepoker.ui.service.controlers;

import com.melsaro.mobilepoker.ui.pokerTable.data.TableData;

public interface ShowMackCommandsCallback extends Callback {

	public void onShowMackCommands(boolean showMuckCommands, TableData tableData);
}
