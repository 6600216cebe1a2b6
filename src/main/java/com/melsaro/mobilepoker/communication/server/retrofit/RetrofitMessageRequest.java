/*
 * Pairs a request id, handed to the MessageRequest constructor, with a RetrofitRequestType that is
 * fixed at construction and read back through getRetrofitMessageType.
 */
package com.melsaro.mobilepoker.communication.server.retrofit;

import com.melsaro.mobilepoker.communication.server.MessageRequest;

/**
 * Class representing request to next Retrofit send.
 *
 */
public class RetrofitMessageRequest extends MessageRequest {

    private final RetrofitRequestType retrofitMessageType;

    /**
     * The type is stored as given, without a null check.
     */
    public RetrofitMessageRequest(final int requestId, final RetrofitRequestType retrofitMessageType) {
        super(requestId);
        this.retrofitMessageType = retrofitMessageType;
    }

    public RetrofitRequestType getRetrofitMessageType() {
        return retrofitMessageType;
    }
}
