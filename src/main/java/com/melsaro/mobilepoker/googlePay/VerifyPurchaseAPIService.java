/*
 * Retrofit interface that checks a purchase with a GET request to gateway/GooglePay, sending the
 * order, package, product, purchase token and username as query parameters. The response body is
 * deserialized into VerifyPurchaseResponse.
 */
package com.melsaro.mobilepoker.googlePay;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface VerifyPurchaseAPIService {
    @GET("gateway/GooglePay")
    Call<VerifyPurchaseResponse> verify(@Query("orderId") String orderId,
                                        @Query("packageName") String packageName,
                                        @Query("productId") String productId,
                                        @Query("purchaseToken") String purchaseToken,
                                        @Query("username") String username);
}
