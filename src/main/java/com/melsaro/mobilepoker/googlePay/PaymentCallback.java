/*
 * A Callback told, per purchase token, whether the server accepted or rejected a purchase check.
 */
package com.melsaro.mobilepoker.googlePay;

import com.melsaro.mobilepoker.ui.service.controlers.Callback;

/**
 * Receives the result of the server's check of a purchase, by purchase token.
 */
public interface PaymentCallback extends Callback {

    void onPaymentVerified(String purchaseToken);

    void onPaymentVerificationFailure(String purchaseToken);
}
