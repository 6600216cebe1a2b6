/*
 * Gson model of the purchase-verification reply, holding a status string, an optional error object
 * and the purchase token. The SUCCESS and FAIL constants give the status values this class names.
 */
package com.melsaro.mobilepoker.googlePay;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class VerifyPurchaseResponse implements Serializable {
    public static final String SUCCESS = "success";
    public static final String FAIL = "fail";
    /**
     * SerializedName ties each field to its JSON key, while Expose only matters when Gson is
     * configured to skip fields without that annotation.
     */
    @SerializedName("status")
    @Expose
    private String status;

    @SerializedName("error")
    @Expose
    private VerifyPurchaseError verifyPurchaseError;

    @SerializedName("purchaseToken")
    @Expose
    private String purchaseToken;


    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public VerifyPurchaseError getVerifyPurchaseError() {
        return verifyPurchaseError;
    }

    public void setVerifyPurchaseError(VerifyPurchaseError verifyPurchaseError) {
        this.verifyPurchaseError = verifyPurchaseError;
    }

    public String getPurchaseToken() {
        return purchaseToken;
    }

    public void setPurchaseToken(String purchaseToken) {
        this.purchaseToken = purchaseToken;
    }
}
