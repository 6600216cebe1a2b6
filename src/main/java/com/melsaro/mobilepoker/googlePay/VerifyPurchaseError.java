package com.melsaro.mobilepoker.googlePay;

import java.io.Serializable;

/**
 * The "error" object of a purchase check answer; no caller reads its contents, so none are kept.
 */
public class VerifyPurchaseError implements Serializable {
}
