/*
 * Wraps an incoming MessageResponse whose payload Jackson binds into one AvatarUploadData field;
 * getData hands back that same object, with no copy or check.
 */
package com.melsaro.mobilepoker.communication.server.messages.response;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsaro.mobilepoker.communication.server.MessageResponse;
import com.melsaro.mobilepoker.communication.server.messages.data.AvatarUploadData;

/**
 * Read from the "AvatarUploadResponse" property; stays null if that property is absent.
 */
public class AvatarUploadResponse extends MessageResponse {

    @JsonProperty("AvatarUploadResponse")
    private AvatarUploadData data;

    public AvatarUploadData getData() {
        return data;
    }
}
