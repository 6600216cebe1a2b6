/*
 * Write-only payload: the constructor sets both fields and there are no getters, so Jackson finds
 * them only through their annotations, as Str1 and Value.
 */
package com.melsaro.mobilepoker.communication.server.messages.data;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

/**
 * Image and image type of a verification upload, sent unwrapped beside the request type.
 */
public class ImageUploadData implements Serializable {

    @JsonProperty("Str1")
    private String image;
    @JsonProperty("Value")
    private int imageType;

    public ImageUploadData(String image, int imageType) {
        this.image = image;
        this.imageType = imageType;
    }
}
