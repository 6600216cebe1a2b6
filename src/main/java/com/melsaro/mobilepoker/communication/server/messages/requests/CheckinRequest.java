/*
 * Builds the check-in request from an Android Context, a version number and a build key. All three
 * go into CheckinMessageData, whose fields @JsonUnwrapped flattens into the request JSON.
 */
package com.melsaro.mobilepoker.communication.server.messages.requests;

import android.content.Context;

import com.fasterxml.jackson.annotation.JsonUnwrapped;
import com.melsaro.mobilepoker.communication.server.MessageRequest;
import com.melsaro.mobilepoker.communication.server.messages.RequestType;
import com.melsaro.mobilepoker.communication.server.messages.data.CheckinMessageData;

public class CheckinRequest extends MessageRequest {

    @JsonUnwrapped
    CheckinMessageData data;

    public static MessageRequest create(Context context, int version, String buildKey) {
        return new CheckinRequest(context, RequestType.CHECKIN.getValue(), version, buildKey);
    }

    public CheckinRequest(Context context, int requestType, int version, String buildKey) {
        super(requestType);

        data = new CheckinMessageData(context, version, buildKey);
    }

    public CheckinMessageData getData() {
        return data;
    }

    public void setData(CheckinMessageData data) {
        this.data = data;
    }
}
