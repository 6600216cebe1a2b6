/*
 * Collects table filter values that are set one by one through setters, plus the TableType they
 * apply to. The three boolean filters are stored as ints so that they can hold a third, unset
 * state besides true and false.
 */
package com.melsaro.mobilepoker.communication.local.messages.data;

import com.melsaro.mobilepoker.model.BaseObject;
import com.melsaro.mobilepoker.ui.pokerTable.data.TableType;

import java.io.Serializable;

public class LocalUpdateFilterData extends BaseObject implements Serializable {

  // -1 marks a filter that was not set; the boolean filters hold 1 or 0 once set
  private int limit = -1;
  private int stake = -1;
  private int hideFull = -1;
  private int hideEmpty = -1;
  private int showPrivate = -1;
  private int speed = -1;
  private int variant = -1;
  private TableType tableType;

  public int getLimit() {
    return limit;
  }

  public void setLimit(int limit) {
    this.limit = limit;
  }

  public int getStake() {
    return stake;
  }

  public void setStake(int stake) {
    this.stake = stake;
  }

  /**
   * Returns an int, not a boolean, despite the is prefix: 1 after setHideFull(true), 0 after
   * setHideFull(false), and -1 if never set.
   */
  public int isHideFull() {
    return hideFull;
  }

  /**
   * Converts the flag to 1 or 0; once this is called, no setter can return the field to -1.
   */
  public void setHideFull(boolean hideFull) {
    this.hideFull = hideFull ? 1 : 0;
  }

  public int isHideEmpty() {
    return hideEmpty;
  }

  public void setHideEmpty(boolean hideEmpty) {
    this.hideEmpty = hideEmpty ? 1 : 0;
  }

  public int isShowPrivate() {
    return showPrivate;
  }

  public void setShowPrivate(boolean showPrivate) {
    this.showPrivate = showPrivate ? 1 : 0;
  }

  public int getSpeed() {
    return speed;
  }

  public void setSpeed(int speed) {
    this.speed = speed;
  }

  public int getVariant() {
    return variant;
  }

  public void setVariant(int variant) {
    this.variant = variant;
  }

  public TableType getTableType() {
    return tableType;
  }

  public void setTableType(TableType tableType) {
    this.tableType = tableType;
  }
}
