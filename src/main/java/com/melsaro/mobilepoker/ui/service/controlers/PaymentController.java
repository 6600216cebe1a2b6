/*
 * Reports purchase verification results to each registered PaymentCallback, passing the purchase
 * token on both the success path and the failure path.
 */
package com.melsaro.mobilepoker.ui.service.controlers;

import com.melsaro.mobilepoker.googlePay.PaymentCallback;
import com.melsaro.mobilepoker.googlePay.VerifyPurchaseResponse;

public class PaymentController extends DefaultController<PaymentCallback> {

    @Override
    protected void handlePaymentVerified(VerifyPurchaseResponse verifyPurchaseResponse) {
        PaymentCallback callback;
        while ((callback = super.iterate()) != null) {
            // Only a status exactly equal to "success" counts as verified; the comparison is
            // case-sensitive. Any other status string goes to onPaymentVerificationFailure.
            if (verifyPurchaseResponse.getStatus().equals("success"))
                callback.onPaymentVerified(verifyPurchaseResponse.getPurchaseToken());
            else
                callback.onPaymentVerificationFailure(verifyPurchaseResponse.getPurchaseToken());
        }
    }
}
