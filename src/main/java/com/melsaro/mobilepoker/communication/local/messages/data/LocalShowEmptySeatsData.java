/*
 * Holds one boolean, read through shouldShowEmptySeats, telling the receiver whether empty seats
 * are displayed.
 */
package com.melsaro.mobilepoker.communication.local.messages.data;

import com.melsaro.mobilepoker.model.BaseObject;

import java.io.Serializable;

public class LocalShowEmptySeatsData extends BaseObject implements Serializable {

  private boolean show;

  public LocalShowEmptySeatsData(boolean show) {
    this.show = show;
  }

  public boolean shouldShowEmptySeats() {
    return show;
  }
}
