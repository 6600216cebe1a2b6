/*
 * Declares the listener notified when a table's straddle status may have changed.
 */
package com.melsaro.mobilepoker.ui.service.controlers;

import com.melsaro.mobilepoker.ui.pokerTable.data.TableData;

public interface StraddleCallback extends Callback {
    void onStraddleStatusChanged(TableData tableData);
}
