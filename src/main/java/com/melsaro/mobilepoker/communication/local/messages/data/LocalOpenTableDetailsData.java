/*
 * Pairs a table id with its TableType for a local open-table-details payload; both values are set
 * in the constructor and only read afterwards, since no setters exist.
 */
package com.melsaro.mobilepoker.communication.local.messages.data;

import com.melsaro.mobilepoker.model.BaseObject;
import com.melsaro.mobilepoker.ui.pokerTable.data.TableType;

import java.io.Serializable;

public class LocalOpenTableDetailsData extends BaseObject implements Serializable {

  private int tableId;
  private TableType tableType;

  public LocalOpenTableDetailsData(int tableId, TableType tableType) {
    this.tableId = tableId;
    this.tableType = tableType;
  }

  public int getTableId() {
    return tableId;
  }

  public TableType getTableType() {
    return tableType;
  }
}
