/*
 * Holds one table id; it is read through getRecentTableId, not getTableId as in the sibling
 * payload classes.
 */
package com.melsaro.mobilepoker.communication.local.messages.data;

import com.melsaro.mobilepoker.model.BaseObject;

import java.io.Serializable;

public class LocalOpenRecentTableData extends BaseObject implements Serializable {

  private int tableId;

  public LocalOpenRecentTableData(int tableId) {
    this.tableId = tableId;
  }

  public int getRecentTableId() {
    return tableId;
  }
}
