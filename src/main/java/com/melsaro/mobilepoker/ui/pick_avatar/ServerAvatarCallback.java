/*
 * A Callback sub-interface whose single method carries the AvatarUploadData of the upload.
 */
package com.melsaro.mobilepoker.ui.pick_avatar;

import com.melsaro.mobilepoker.communication.server.messages.data.AvatarUploadData;
import com.melsaro.mobilepoker.ui.service.controlers.Callback;

/**
 * Told that the server accepted a new avatar.
 */
public interface ServerAvatarCallback extends Callback {

    void onAvatarUploaded(AvatarUploadData avatarUploadData);
}
