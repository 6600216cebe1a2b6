package com.android.billingclient.api;

/**
 * Stand-in for Google Play billing's product details (see BillingClient): one offer of its
 * catalogue, with its title and shown price.
 */
public class SkuDetails {

    private final String sku;
    /**
     * Kept but, unlike Google Play's, has no getter.
     */
    private final String title;
    private final String price;

    SkuDetails(String sku, String title, String price) {
        this.sku = sku;
        this.title = title;
        this.price = price;
    }

    public String getSku() {
        return sku;
    }

    public String getPrice() {
        return price;
    }

    @Override
    public String toString() {
        return sku + " (" + title + ", " + price + ")";
    }
}
