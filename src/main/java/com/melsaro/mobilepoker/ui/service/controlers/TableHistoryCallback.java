/*
 * Declares the listener for table history: one call supplies table information, the other logs
 * single events.
 */
package com.melsaro.mobilepoker.ui.service.controlers;

import com.melsaro.mobilepoker.model.LogEvent;
import com.melsaro.mobilepoker.ui.pokerTable.data.TableData;

public interface TableHistoryCallback extends Callback {

	public void tableInformation(TableData tableData);

	public void logTableEvent(LogEvent logEvent);
}
