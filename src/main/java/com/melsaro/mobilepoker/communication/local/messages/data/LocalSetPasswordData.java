/*
 * Carries a password string with the table id and TableType it applies to, as a serializable local
 * payload.
 */
package com.melsaro.mobilepoker.communication.local.messages.data;

import com.melsaro.mobilepoker.model.BaseObject;
import com.melsaro.mobilepoker.ui.pokerTable.data.TableType;

import java.io.Serializable;

public class LocalSetPasswordData extends BaseObject implements Serializable {

  private String password;
  private int tableId;
  private TableType tableType;

  /**
   * Parameters come as type, id, password, unlike the field order, so callers must pass them in
   * that sequence.
   */
  public LocalSetPasswordData(TableType tableType, int tableId, String password) {
    this.password = password;
    this.tableId = tableId;
    this.tableType = tableType;
  }


  public String getPassword() {
    return password;
  }

  public int getTableId() {
    return tableId;
  }

  public TableType getTableType() {
    return tableType;
  }
}
