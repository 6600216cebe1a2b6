/*
 * Pairs Play Billing SkuDetails with the chip image and amount label looked up from the product
 * id.
 */
package com.melsaro.mobilepoker.googlePay;

import com.android.billingclient.api.SkuDetails;

public class SkuData {
    private String amount;
    private SkuDetails skuDetails;
    private int imageId;

    /**
     * The image and amount come from SkuDataHelper, so an unknown skuId makes construction throw
     * IllegalArgumentException.
     */
    SkuData(SkuDetails skuDetails, String skuId) {
        this.skuDetails = skuDetails;
        this.imageId = SkuDataHelper.getSkuImageIdForId(skuId);
        this.amount = SkuDataHelper.getSkuAmountIdForId(skuId);
    }

    int getImageId() {
        return imageId;
    }

    String getPrice() {
        return skuDetails.getPrice();
    }

    public SkuDetails getSkuDetails() {
        return skuDetails;
    }

    public String getAmount() {
        return amount;
    }
}
