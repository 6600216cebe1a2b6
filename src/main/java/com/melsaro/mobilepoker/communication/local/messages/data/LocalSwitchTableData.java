/*
 * Carries the integer id of the table to switch to, set once at construction and read by
 * getTableId.
 */
package com.melsaro.mobilepoker.communication.local.messages.data;

import com.melsaro.mobilepoker.model.BaseObject;

import java.io.Serializable;

public class LocalSwitchTableData extends BaseObject implements Serializable {

  private int tableId;

  public LocalSwitchTableData(int tableId) {
    this.tableId = tableId;
  }

  public int getTableId() {
    return tableId;
  }
}
