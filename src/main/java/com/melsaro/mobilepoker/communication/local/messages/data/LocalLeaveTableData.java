/*
 * Carries the integer id of the table to leave as a serializable local payload, set once at
 * construction.
 */
package com.melsaro.mobilepoker.communication.local.messages.data;

import com.melsaro.mobilepoker.model.BaseObject;

import java.io.Serializable;

public class LocalLeaveTableData extends BaseObject implements Serializable {
  private int tableId;

  public LocalLeaveTableData(int tableId) {
    this.tableId = tableId;
  }

  public int getTableId() {
    return tableId;
  }
}
