/*
 * Wraps a list of SkuData into a local message of kind LOCAL_SHOP_SKU_DATA_MESSAGE. Callers must
 * go through create, which fixes the kind, because the constructor is private and boxes the list
 * in a LocalShopSkuData payload.
 */
package com.melsaro.mobilepoker.communication.local.messages.request;

import com.melsaro.mobilepoker.communication.local.LocalMessageRequest;
import com.melsaro.mobilepoker.communication.local.messages.data.LocalShopSkuData;
import com.melsaro.mobilepoker.communication.server.messages.ResponseType;
import com.melsaro.mobilepoker.googlePay.SkuData;

import java.util.List;

public class LocalShopSkuDataRequest extends LocalMessageRequest {

    public static LocalMessageRequest create(List<SkuData> skuData) {
        return new LocalShopSkuDataRequest(ResponseType.LOCAL_SHOP_SKU_DATA_MESSAGE, skuData);
    }

    private LocalShopSkuDataRequest(ResponseType responseType, List<SkuData> skuData) {
        super(responseType, new LocalShopSkuData(skuData));
    }
}
