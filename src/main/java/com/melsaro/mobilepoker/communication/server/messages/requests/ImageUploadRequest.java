/*
 * Builds an image-upload request from an image string and a VerifyImageType. It stores the type as
 * its integer code, so the flattened JSON carries a number rather than the enum.
 */
package com.melsaro.mobilepoker.communication.server.messages.requests;

import com.fasterxml.jackson.annotation.JsonUnwrapped;
import com.melsaro.mobilepoker.communication.server.MessageRequest;
import com.melsaro.mobilepoker.communication.server.messages.RequestType;
import com.melsaro.mobilepoker.communication.server.messages.data.ImageUploadData;
import com.melsaro.mobilepoker.ui.lobby.cashier.VerifyImageType;

public class ImageUploadRequest extends MessageRequest {

    @JsonUnwrapped
    private ImageUploadData data;

    public static MessageRequest create(String image, VerifyImageType imageType) {
        return new ImageUploadRequest(RequestType.IMAGE_UPLOAD.getValue(), image, imageType);
    }

    public ImageUploadRequest(int requestType, String image, VerifyImageType imageType) {
        super(requestType);

        // A null imageType throws NullPointerException here, before any data is stored.
        data = new ImageUploadData(image, imageType.getValue());
    }
}
