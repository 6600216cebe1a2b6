/*
 * Receives the active table and the check flag taken from the local check/raise action.
 */
package com.melsaro.mobilepoker.ui.service.controlers;

import com.melsaro.mobilepoker.ui.pokerTable.data.TableData;

public interface CheckRaiseCallback extends Callback {
  public void onCheckRaise(TableData activeTable, boolean check);
}
