/*
 * Holds one Google Play purchase as BillingController reports it, together with the buyer's
 * username, in an immutable message. Its request type and Retrofit request type mark it as an HTTP
 * call. getAPIService supplies the Retrofit service that the getter values are sent through.
 */
package com.melsaro.mobilepoker.googlePay;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.melsaro.mobilepoker.communication.server.messages.RequestType;
import com.melsaro.mobilepoker.communication.server.retrofit.RetrofitMessageRequest;
import com.melsaro.mobilepoker.communication.server.retrofit.RetrofitRequestType;
import com.melsaro.mobilepoker.communication.server.websocket.WebSocketClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Purchase to check on the server over HTTP (RETROFIT, VERIFY_GOOGLE_PAY); the getters give the
 * query values of VerifyPurchaseAPIService.
 */
public class VerifyPurchaseRequest extends RetrofitMessageRequest {

    private final String orderId;
    private final String packageName;
    private final String productId;
    private final String purchaseToken;
    private final String username;

    public VerifyPurchaseRequest(String orderId, String packageName, String productId, String purchaseToken, String username) {
        // The two types passed to the base class are what make this message an HTTP verification
        // call and not a websocket message.
        super(RequestType.RETROFIT.getValue(), RetrofitRequestType.VERIFY_GOOGLE_PAY);
        this.orderId = orderId;
        this.packageName = packageName;
        this.productId = productId;
        this.purchaseToken = purchaseToken;
        this.username = username;
    }

    /**
     * Built on the server's HTTP address; kept out of the JSON that logs the request.
     */
    @JsonIgnore
    public VerifyPurchaseAPIService getAPIService() {
        // A new Retrofit instance is built on every call. The base URL is read at that moment, so
        // it follows whatever server address WebSocketClient holds then. The Gson converter turns
        // the JSON answer into the response type the service declares.
        return new Retrofit.Builder()
                .baseUrl(WebSocketClient.getServerHttp())
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(VerifyPurchaseAPIService.class);
    }

    public String getOrderId() {
        return orderId;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getProductId() {
        // Holds only the first SKU of the purchase, as BillingController passes it.
        return productId;
    }

    public String getPurchaseToken() {
        // Also identifies the purchase in PaymentCallback and is the value consume needs
        // afterwards.
        return purchaseToken;
    }

    public String getUsername() {
        return username;
    }
}
