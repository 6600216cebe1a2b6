package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.UUID;

/**
 * Stand-in for Google Play billing's client (com.android.billingclient:billing, a billing service
 * not rebuilt here). It connects at once, answers a product query from its own catalogue
 * (billing-catalogue.properties: each offer's title and price), and ends every purchase flow
 * unpaid, with no purchase, unless a test's own call to markPaid has marked that purchase paid.
 * A paid purchase is owned until consumed. Answers come on the main thread, as Google Play's do.
 */
public class BillingClient {

    public interface BillingResponseCode {
        int OK = 0;
        int USER_CANCELED = 1;
        int ITEM_NOT_OWNED = 8;
    }

    public interface SkuType {
        String INAPP = "inapp";
    }

    /** Offer id to the token of its next purchase, for the purchases marked paid. */
    private static final Map<String, String> PAID = new HashMap<>();

    private final Handler main = new Handler(Looper.getMainLooper());
    private final Set<String> owned = Collections.synchronizedSet(new HashSet<>());
    private final Context context;
    private final PurchasesUpdatedListener listener;

    private BillingClient(Context context, PurchasesUpdatedListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /**
     * Not in Google Play's library: a test's own call that makes the next purchase flow of the
     * offer end paid. Returns the purchase token that purchase will carry.
     */
    public static String markPaid(String sku) {
        String token = UUID.randomUUID().toString();
        synchronized (PAID) {
            PAID.put(sku, token);
        }
        return token;
    }

    public static Builder newBuilder(Context context) {
        return new Builder(context);
    }

    /**
     * Always reports OK, and onBillingServiceDisconnected is never called, whereas Google Play's
     * client calls it when the connection to the Play service is lost.
     */
    public void startConnection(BillingClientStateListener stateListener) {
        main.post(() -> stateListener.onBillingSetupFinished(new BillingResult(BillingResponseCode.OK)));
    }

    public void endConnection() {
        main.removeCallbacksAndMessages(null);
    }

    public void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener responseListener) {
        Properties catalogue = new Properties();
        try (InputStream in = BillingClient.class.getResourceAsStream("/billing-catalogue.properties")) {
            catalogue.load(new InputStreamReader(in, StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        List<SkuDetails> found = new ArrayList<>();
        for (String sku : params.getSkusList()) {
            if (catalogue.containsKey(sku + ".price")) {
                found.add(new SkuDetails(sku, catalogue.getProperty(sku + ".title"), catalogue.getProperty(sku + ".price")));
            }
        }
        main.post(() -> responseListener.onSkuDetailsResponse(new BillingResult(BillingResponseCode.OK), found));
    }

    /**
     * The activity is ignored and no purchase screen opens; the returned result is OK even when
     * the flow then ends cancelled, where Google Play's result reports whether the purchase screen
     * could be launched.
     */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        String sku = params.getSkuDetails().getSku();
        String token;
        synchronized (PAID) {
            token = PAID.remove(sku);
        }
        if (token == null) {
            main.post(() -> listener.onPurchasesUpdated(new BillingResult(BillingResponseCode.USER_CANCELED), null));
        } else {
            owned.add(token);
            Purchase purchase = new Purchase("GPA." + token, context.getPackageName(), sku, token);
            main.post(() -> listener.onPurchasesUpdated(new BillingResult(BillingResponseCode.OK),
                    Collections.singletonList(purchase)));
        }
        return new BillingResult(BillingResponseCode.OK);
    }

    public void consumeAsync(ConsumeParams params, ConsumeResponseListener responseListener) {
        String token = params.getPurchaseToken();
        int code = owned.remove(token) ? BillingResponseCode.OK : BillingResponseCode.ITEM_NOT_OWNED;
        main.post(() -> responseListener.onConsumeResponse(new BillingResult(code), token));
    }

    public static final class Builder {
        private final Context context;
        private PurchasesUpdatedListener listener;

        private Builder(Context context) {
            this.context = context;
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder enablePendingPurchases() {
            return this;
        }

        /**
         * Nothing is checked here, whereas Google Play's build throws when no purchases listener
         * was set or pending purchases were not enabled.
         */
        public BillingClient build() {
            return new BillingClient(context, listener);
        }
    }
}
