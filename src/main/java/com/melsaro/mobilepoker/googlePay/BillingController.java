/*
 * Connects to Google Play billing on init and, once the connection is ready, asks for the details
 * of the catalogue SKUs and sends them to the shop in catalogue order. When the user buys, the
 * purchase flow is launched on the stored activity. Google Play reports the result to
 * onPurchasesUpdated, which forwards each paid purchase to the server for checking. After the
 * server accepts a purchase, consume releases it so it can be bought again. The client, activity
 * and username are all set by the last init, and destroy drops the client.
 */
package com.melsaro.mobilepoker.googlePay;

import android.app.Activity;
import android.widget.Toast;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.MessageHandlerProvider;
import com.melsaro.mobilepoker.communication.local.messages.request.LocalShopSkuDataRequest;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Google Play billing for the shop: fetches the shop_offer SKUs and hands them to the shop as a
 * LocalShopSkuDataRequest, starts a purchase, and sends every bought item to the server as a
 * VerifyPurchaseRequest. Where Google Play billing is unavailable the user is told so and the
 * shop stays empty.
 */
public class BillingController implements PurchasesUpdatedListener {

    /**
     * Null before the first init and after destroy; consume checks for this, while fetchSkus and
     * purchaseFlowStarted expect a live client.
     */
    private BillingClient billingClient;
    /**
     * Used for the billing flow and for the "billing unavailable" toast, so it must be the
     * activity passed to the last init.
     */
    private Activity activity;
    /**
     * Sent with every purchase so the server can credit the right account.
     */
    private String username;

    public void init(Activity activity, String username) {
        // Ends any earlier connection first, so calling init twice leaves only one client
        // registered as the purchases listener.
        destroy();
        this.activity = activity;
        this.username = username;
        // enablePendingPurchases lets Google Play report purchases that are not paid yet;
        // onPurchasesUpdated then skips them by state.
        billingClient = BillingClient.newBuilder(activity).setListener(this).enablePendingPurchases().build();
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    // SKU details can only be queried once setup has succeeded, so the fetch is
                    // started from this callback and not straight after startConnection.
                    fetchSkus();
                } else {
                    showBillingUnavailable();
                }
            }

            @Override
            public void onBillingServiceDisconnected() {
                // Nothing to do: a new connection is made the next time the shop connects.
            }
        });
    }

    private void fetchSkus() {
        // The catalogue order in this list is also the display order that is restored after the
        // query.
        final List<String> skuIds = SkuDataHelper.getSkuList();
        SkuDetailsParams params = SkuDetailsParams.newBuilder()
                .setSkusList(skuIds).setType(BillingClient.SkuType.INAPP).build();
        billingClient.querySkuDetailsAsync(params, (billingResult, skuDetailsList) -> {
            // Any error, or a null list, leaves the shop without offers and shows the toast
            // instead.
            if (billingResult.getResponseCode() != BillingClient.BillingResponseCode.OK || skuDetailsList == null) {
                showBillingUnavailable();
                return;
            }
            // The list is then sorted by each SKU's index in skuIds. For example, skuIds [a, b, c]
            // and an answer [c, a] give indices 2 and 0, so the result is [a, c]. A SKU that is
            // not in skuIds would get index -1 and sort first.
            List<SkuData> skuData = new ArrayList<>();
            for (SkuDetails skuDetails : skuDetailsList) {
                skuData.add(new SkuData(skuDetails, skuDetails.getSku()));
            }
            // Shown in catalogue order, whatever order Google Play answers in.
            Collections.sort(skuData, (a, b) -> skuIds.indexOf(a.getSkuDetails().getSku())
                    - skuIds.indexOf(b.getSkuDetails().getSku()));
            // Goes through the local message handler, so the shop screen gets the offers as a
            // LocalShopSkuDataRequest and never calls the billing client itself.
            MessageHandlerProvider.getLocalMessageHandler().sendMessage(LocalShopSkuDataRequest.create(skuData));
        });
    }

    /**
     * skuData must come from the list fetchSkus sent, because its SkuDetails are what Google Play
     * needs to start the flow.
     */
    public void purchaseFlowStarted(SkuData skuData) {
        BillingFlowParams params = BillingFlowParams.newBuilder().setSkuDetails(skuData.getSkuDetails()).build();
        // This only reports whether the flow could start; the purchase outcome arrives later in
        // onPurchasesUpdated.
        if (billingClient.launchBillingFlow(activity, params).getResponseCode() != BillingClient.BillingResponseCode.OK) {
            showBillingUnavailable();
        }
    }

    /**
     * Only completed purchases go to the server; pending ones are not paid yet.
     */
    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
        // A cancel or an error from Google Play sends nothing to the server.
        if (billingResult.getResponseCode() != BillingClient.BillingResponseCode.OK || purchases == null) {
            return;
        }
        for (Purchase purchase : purchases) {
            if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                // Only the first SKU of the purchase is sent, as the product id; consume is
                // expected to follow once the server has accepted the token.
                MessageHandlerProvider.getMessageHandler().sendMessage(new VerifyPurchaseRequest(purchase.getOrderId(),
                        purchase.getPackageName(), purchase.getSkus().get(0), purchase.getPurchaseToken(), username));
            }
        }
    }

    /**
     * Consumes a purchase the server has verified, so that the offer can be bought again.
     */
    public void consume(String purchaseToken) {
        // After destroy, or before init, there is no client and the token is left unconsumed.
        if (billingClient != null) {
            billingClient.consumeAsync(ConsumeParams.newBuilder().setPurchaseToken(purchaseToken).build(), (result, token) -> {
            });
        }
    }

    /**
     * Safe to call without a prior init.
     */
    public void destroy() {
        if (billingClient != null) {
            // Ends the connection before dropping the reference, so the listener receives no more
            // updates.
            billingClient.endConnection();
            billingClient = null;
        }
    }

    private void showBillingUnavailable() {
        // Shown with the activity from the last init; before any init, activity is null.
        Toast.makeText(activity, R.string.billing_unavailable, Toast.LENGTH_LONG).show();
    }
}
