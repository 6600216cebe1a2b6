/*
 * Carries the TableType that a local fetch-tables message is about; the value is set only in the
 * constructor and is stored as given, even if null.
 */
package com.melsaro.mobilepoker.communication.local.messages.data;

import com.melsaro.mobilepoker.model.BaseObject;
import com.melsaro.mobilepoker.ui.pokerTable.data.TableType;

import java.io.Serializable;

public class LocalFetchTablesData extends BaseObject implements Serializable {

  private TableType tableType;

  public LocalFetchTablesData(TableType tableType) {
    this.tableType = tableType;
  }

  public TableType getTableType() {
    return tableType;
  }
}
