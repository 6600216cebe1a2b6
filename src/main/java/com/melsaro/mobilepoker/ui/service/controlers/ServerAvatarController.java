/*
 * Passes each avatar upload result, unchanged, to every callback that iterate() yields, looping
 * until it returns null.
 */
package com.melsaro.mobilepoker.ui.service.controlers;

import com.melsaro.mobilepoker.communication.server.messages.data.AvatarUploadData;
import com.melsaro.mobilepoker.ui.pick_avatar.ServerAvatarCallback;

public class ServerAvatarController extends DefaultController<ServerAvatarCallback> {

    @Override
    protected void handleAvatarUpload(AvatarUploadData data) {
        ServerAvatarCallback callback;
        while ((callback = iterate()) != null) {
            callback.onAvatarUploaded(data);
        }
    }

}
