/*
 * One callback: a buy request for the shop offer at an adapter position.
 */
package com.melsaro.mobilepoker.googlePay;

/**
 * Told which shop offer was tapped, by its adapter position.
 */
public interface OnShopItemClicked {

    void onBuy(int position);
}
