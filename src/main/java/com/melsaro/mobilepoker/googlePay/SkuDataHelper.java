/*
 * Holds the six shop product ids and maps each one to a drawable and an amount label. Both lookups
 * share the same id constants and throw IllegalArgumentException for any id outside them.
 */
package com.melsaro.mobilepoker.googlePay;

import com.melsaro.mobilepoker.R;

import java.util.ArrayList;
import java.util.List;

public class SkuDataHelper {
    /**
     * Filled once by the static block in offer order one to six and shared by every caller of
     * getSkuList.
     */
    private static List<String> skuList = new ArrayList<>();
    private static final String SKU_1_ID = "shop_offer_1";
    private static final String SKU_2_ID = "shop_offer_2";
    private static final String SKU_3_ID = "shop_offer_3";
    private static final String SKU_4_ID = "shop_offer_4";
    private static final String SKU_5_ID = "shop_offer_5";
    private static final String SKU_6_ID = "shop_offer_6";
    static {
        skuList.add(SKU_1_ID);
        skuList.add(SKU_2_ID);
        skuList.add(SKU_3_ID);
        skuList.add(SKU_4_ID);
        skuList.add(SKU_5_ID);
        skuList.add(SKU_6_ID);
    }

    /**
     * Each id maps to the drawable of the same name.
     */
    static int getSkuImageIdForId(String skuId) {
        switch (skuId) {
            case SKU_1_ID:
                return R.drawable.shop_offer_1;
            case SKU_2_ID:
                return R.drawable.shop_offer_2;
            case SKU_3_ID:
                return R.drawable.shop_offer_3;
            case SKU_4_ID:
                return R.drawable.shop_offer_4;
            case SKU_5_ID:
                return R.drawable.shop_offer_5;
            case SKU_6_ID:
                return R.drawable.shop_offer_6;
            default:
                throw new IllegalArgumentException("Wrong sku image id!");
        }
    }

    /**
     * Amounts rise with the offer number, from "100K" for offer 1 to "155M" for offer 6.
     */
    public static String getSkuAmountIdForId(String skuId) {
        switch (skuId) {
            case SKU_1_ID:
                return "100K";
            case SKU_2_ID:
                return "1M";
            case SKU_3_ID:
                return "3.5M";
            case SKU_4_ID:
                return "20M";
            case SKU_5_ID:
                return "85M";
            case SKU_6_ID:
                return "155M";
            default:
                throw new IllegalArgumentException("Wrong sku image id!");
        }
    }

    /**
     * Returns the shared static list, in the order the static block added the ids.
     */
    static List<String> getSkuList() {
        return skuList;
    }
}
