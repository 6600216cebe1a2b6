/*
 * Abstract contract for a hand-id view. It is set up with init, filled through populateData from a
 * hand number, player id, card set and an all-hands-hidden flag, and shown or hidden with
 * setVisibility. Null implements all three as empty methods.
 */
package com.melsaro.mobilepoker.ui.pokerTable.controllers;

import android.content.Context;

import com.melsaro.mobilepoker.ui.stockUI.StockActivity;

public abstract class HandIdViewController {
  public abstract void init(StockActivity activity);

  public abstract void populateData(Context context, int handNumber, int playerId, String cardSet, boolean allHandsHidden);

  public abstract void setVisibility(boolean isVisible);

  public static class Null extends HandIdViewController {
    @Override
    public void init(StockActivity activity) {

    }

    @Override
    public void populateData(Context context, int handNumber, int playerId, String cardSet, boolean allHandsHidden) {

    }

    @Override
    public void setVisibility(boolean isVisible) {

    }
  }
}
