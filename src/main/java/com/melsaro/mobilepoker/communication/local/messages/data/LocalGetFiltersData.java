/*
 * Holds a single final TableType for a local get-filters payload; because the field is final, the
 * type cannot change after construction.
 */
package com.melsaro.mobilepoker.communication.local.messages.data;

import com.melsaro.mobilepoker.model.BaseObject;
import com.melsaro.mobilepoker.ui.pokerTable.data.TableType;

import java.io.Serializable;

public class LocalGetFiltersData extends BaseObject implements Serializable {

  private final TableType tableType;

  public LocalGetFiltersData(TableType tableType) {
    this.tableType = tableType;
  }

  public TableType getTableType() {
    return tableType;
  }
}
