/*
 * Upload request whose create converts the bitmap to text with ImageUtil before construction, so
 * the request keeps only the encoded string and never the Bitmap.
 */
package com.melsaro.mobilepoker.communication.server.messages.requests;

import android.graphics.Bitmap;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsaro.mobilepoker.communication.server.MessageRequest;
import com.melsaro.mobilepoker.communication.server.messages.RequestType;
import com.melsaro.mobilepoker.util.ImageUtil;

/**
 * Uploads a new avatar; the bitmap goes out as the Base64 JPEG of ImageUtil under Str1.
 */
public class AvatarUploadRequest extends MessageRequest {

    @JsonProperty("Str1")
    private final String image;

    public static MessageRequest create(Bitmap bitmap) {
        // The encoding runs inside this call, on the calling thread.
        return new AvatarUploadRequest(ImageUtil.getBase64FromImage(bitmap));
    }

    private AvatarUploadRequest(String image) {
        super(RequestType.AVATAR_UPLOAD.getValue());
        this.image = image;
    }
}
