/*
 * Relays shop SKU data messages to each registered ShopDialogCallback.
 */
package com.melsaro.mobilepoker.googlePay;

import com.melsaro.mobilepoker.communication.local.messages.data.LocalShopSkuData;
import com.melsaro.mobilepoker.ui.service.controlers.DefaultController;

public class ShopDialogController extends DefaultController<ShopDialogCallback> {


    @Override
    protected void handleShopSkuData(LocalShopSkuData localShopSkuData) {
        ShopDialogCallback callback;
        // Walks the callbacks returned by iterate until it yields null, giving each the same
        // SkuData list.
        while((callback = super.iterate())!=null){
            callback.onShopItemsFetched(localShopSkuData.getSkuData());
        }
    }
}
