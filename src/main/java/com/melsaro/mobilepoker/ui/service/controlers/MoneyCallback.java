/*
 * Balance listener that is told either the new amount or that no money remains.
 */
package com.melsaro.mobilepoker.ui.service.controlers;

public interface MoneyCallback extends Callback {

    void onMoneyChanged(long currentMoney);

    void onNoMoney();

}
