package com.melsaro.mobilepoker.communication.server.retrofit;

/**
 * Enum representing type of request.
 *
 */
public enum RetrofitRequestType {

    /**
     * Only request type, so any dispatch on this enum has a single branch.
     */
    VERIFY_GOOGLE_PAY

}
