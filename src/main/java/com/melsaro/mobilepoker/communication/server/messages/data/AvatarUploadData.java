/*
 * Result of an avatar upload: Jackson fills the only field from AvatarFilename, and it is null
 * when the key is absent.
 */
package com.melsaro.mobilepoker.communication.server.messages.data;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

/**
 * The file name the server stored an uploaded avatar under.
 */
public class AvatarUploadData implements Serializable {

    @JsonProperty("AvatarFilename")
    private String avatarFilename;

    public String getAvatarFilename() {
        return avatarFilename;
    }
}
