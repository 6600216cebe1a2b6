/*
 * Receives the list of shop offers once it has been fetched.
 */
package com.melsaro.mobilepoker.googlePay;

import com.melsaro.mobilepoker.ui.service.controlers.Callback;

import java.util.List;

public interface ShopDialogCallback extends Callback {

    void onShopItemsFetched(List<SkuData> list);
}
