/*
 * Shows a table's event log by passing log events to a TableLogViewController. As with the chat
 * screen, the controller starts as a Null placeholder, is replaced in createControllers and is
 * bound to the fragment's view in initControllers. The table's full log is passed in on service
 * connection when there is an active table and again on table information, while single events
 * arrive through logTableEvent.
 */
package com.melsaro.mobilepoker.ui.pokerTable.history;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.server.messages.data.SettingsData;
import com.melsaro.mobilepoker.model.LogEvent;
import com.melsaro.mobilepoker.ui.pokerTable.controllers.TableLogViewController;
import com.melsaro.mobilepoker.ui.pokerTable.data.TableData;
import com.melsaro.mobilepoker.ui.service.controlers.TableHistoryCallback;
import com.melsaro.mobilepoker.ui.service.data.PokerData;
import com.melsaro.mobilepoker.ui.stockUI.ScreenOrientation;
import com.melsaro.mobilepoker.ui.stockUI.StockFragment;

public class TableHistoryFragment extends StockFragment implements TableHistoryCallback {

    /**
     * Placeholder that receives calls until createControllers replaces it.
     */
    TableLogViewController logViewController = new TableLogViewController.Null();

    @Override
    protected void onGameServiceConnected(PokerData pokerData) {
        super.onGameServiceConnected(pokerData);
        if (pokerData.getActiveTable() != null) {
            logViewController.restoreLogEvents(pokerData.getActiveTable().getLogEvents());
        }
    }

    @Override
    public void createControllers(ScreenOrientation orientation, SettingsData settingsData) {
        super.createControllers(orientation, settingsData);
        logViewController = new TableLogViewController();
    }

    @Override
    public void initControllers(ScreenOrientation orientation, PokerData pokerData) {
        super.initControllers(orientation, pokerData);
        // Binds the controller to the fragment's current view, inflated from the layout returned
        // by getLayout.
        logViewController.init(getView());
    }

    @Override
    protected int getLayout(ScreenOrientation orientation) {
        return R.layout.fragment_table_history;
    }

    @Override
    public void logTableEvent(LogEvent logEvent) {
        logViewController.addLogEvent(logEvent);
    }

    @Override
    public void tableInformation(TableData tableData) {
        // Passes the table's full list of log events, as is also done on service connection.
        logViewController.restoreLogEvents(tableData.getLogEvents());
    }
}
